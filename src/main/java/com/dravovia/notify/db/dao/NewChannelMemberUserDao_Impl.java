/*
 * Stores and reads NewChannelMemberModel rows in the `channelmembers` table through Room's
 * statement helpers on one shared RoomDatabase. The constructor builds four statements: insert,
 * delete by longid, update by longid, and delete every row. Each write method runs its statement
 * inside a transaction on __db, which is committed only when the call returns normally. The three
 * read methods bind one string argument, run a query and rebuild each model column by column, with
 * AreaConverter turning the channelmember list into a string and back. Insert and update bind the
 * same 19 columns in the same order, so adding or renaming a column means changing the SQL text,
 * both binders and all three readers together.
 */
package com.dravovia.notify.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovia.notify.db.AreaConverter;
import com.dravovia.notify.model.NewChannelMember;
import com.dravovia.notify.model.NewChannelMemberModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewChannelMemberUserDao_Impl implements NewChannelMemberUserDao {
  // Database shared by every adapter and query here; each transaction begins and ends on it.
  private final RoomDatabase __db;

  // Insert statement for a single model; its SQL uses INSERT OR ABORT, so a row that breaks a
  // table constraint raises an exception instead of replacing the stored row.
  private final EntityInsertionAdapter __insertionAdapterOfNewChannelMemberModel;

  // Deletes one row per model, matched only on longid.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNewChannelMemberModel;

  // Rewrites every column of the row whose longid equals the model's longid.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNewChannelMemberModel;

  // Pooled DELETE statement with no arguments; deleteAll must pair each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewChannelMemberUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewChannelMemberModel = new EntityInsertionAdapter<NewChannelMemberModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound longid of 0 into NULL, so a new model with longid 0 inserts
        // NULL in that column, while longid 7 inserts 7. The 19 placeholders follow the column
        // list exactly: 1 is longid and 19 is selected.
        return "INSERT OR ABORT INTO `channelmembers`(`longid`,`id`,`username`,`devicename`,`avatar`,`channelid`,`channelmember`,`channeltype`,`lastmessagetype`,`lastmessagefile`,`lastmessagetext`,`lastmessagedate`,`lastviewat`,`userId`,`online`,`isread`,`unread`,`autoplay_voice_message`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewChannelMemberModel value) {
        // longid is bound first and without a null check because the getter yields a primitive
        // number.
        stmt.bindLong(1, value.getLongid());
        // Each nullable string field goes through this null check so that a missing value is
        // stored as SQL NULL; the readers get it back as null from getString.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getDevicename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevicename());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getChannelid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelid());
        }
        final String _tmp;
        // The member list is flattened to one string by AreaConverter.converter; when that string
        // is null the column is stored as NULL.
        _tmp = AreaConverter.converter(value.getChannelmember());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // channeltype, online, isread, unread and autoplay_voice_message are primitive ints, so
        // they are bound directly and never written as NULL.
        stmt.bindLong(8, value.getChanneltype());
        if (value.getLastmessagetype() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastmessagetype());
        }
        if (value.getLastmessagefile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastmessagefile());
        }
        if (value.getLastmessagetext() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastmessagetext());
        }
        if (value.getLastmessagedate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastmessagedate());
        }
        if (value.getLastviewat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastviewat());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        stmt.bindLong(15, value.getOnline());
        stmt.bindLong(16, value.getIsread());
        stmt.bindLong(17, value.getUnread());
        stmt.bindLong(18, value.getAutoplay_voice_message());
        final int _tmp_1;
        // selected is stored as 1 or 0; the readers treat any nonzero value as true, so a stored 2
        // would also read back as true.
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
      }
    };
    this.__deletionAdapterOfNewChannelMemberModel = new EntityDeletionOrUpdateAdapter<NewChannelMemberModel>(__db) {
      @Override
      public String createQuery() {
        // Only longid decides which row goes; the other fields of the passed model are ignored.
        return "DELETE FROM `channelmembers` WHERE `longid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewChannelMemberModel value) {
        // A model whose longid matches no row deletes nothing, and no error is raised.
        stmt.bindLong(1, value.getLongid());
      }
    };
    this.__updateAdapterOfNewChannelMemberModel = new EntityDeletionOrUpdateAdapter<NewChannelMemberModel>(__db) {
      @Override
      public String createQuery() {
        // The SET list has 19 placeholders in the same order as the insert; the 20th placeholder
        // is the WHERE key. OR ABORT makes a constraint failure throw instead of being skipped.
        return "UPDATE OR ABORT `channelmembers` SET `longid` = ?,`id` = ?,`username` = ?,`devicename` = ?,`avatar` = ?,`channelid` = ?,`channelmember` = ?,`channeltype` = ?,`lastmessagetype` = ?,`lastmessagefile` = ?,`lastmessagetext` = ?,`lastmessagedate` = ?,`lastviewat` = ?,`userId` = ?,`online` = ?,`isread` = ?,`unread` = ?,`autoplay_voice_message` = ?,`selected` = ? WHERE `longid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewChannelMemberModel value) {
        // Positions 1 to 19 repeat the insert binder exactly; a change to one binder has to be
        // mirrored in the other.
        stmt.bindLong(1, value.getLongid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getDevicename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevicename());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getChannelid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannelid());
        }
        final String _tmp;
        _tmp = AreaConverter.converter(value.getChannelmember());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getChanneltype());
        if (value.getLastmessagetype() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastmessagetype());
        }
        if (value.getLastmessagefile() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastmessagefile());
        }
        if (value.getLastmessagetext() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastmessagetext());
        }
        if (value.getLastmessagedate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastmessagedate());
        }
        if (value.getLastviewat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastviewat());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        stmt.bindLong(15, value.getOnline());
        stmt.bindLong(16, value.getIsread());
        stmt.bindLong(17, value.getUnread());
        stmt.bindLong(18, value.getAutoplay_voice_message());
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // The same longid fills both the SET and WHERE slots, so the key is written back
        // unchanged; a model whose longid is absent from the table updates no row.
        stmt.bindLong(20, value.getLongid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "DELETE FROM  channelmembers";
        return _query;
      }
    };
  }

  @Override
  public void insert(NewChannelMemberModel event) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewChannelMemberModel.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delet(NewChannelMemberModel... event) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewChannelMemberModel.handleMultiple(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NewChannelMemberModel... event) {
    __db.beginTransaction();
    try {
      // Every model in the array is updated in one transaction; models that match no row are
      // passed over without error, and a throw rolls back the whole batch.
      __updateAdapterOfNewChannelMemberModel.handleMultiple(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<NewChannelMemberModel> getUser(String id) {
    // The pattern '%' || ? || '%' matches the argument anywhere in username: "ann" matches
    // "Joanna". An empty string matches every non-null username. A null argument makes the pattern
    // NULL, which matches nothing. A % or _ inside the argument acts as a wildcard.
    final String _sql = "select C.* from channelmembers C where C.username  LIKE '%' || ?  || '%'";
    // The pooled query object is sized for one argument and is released in the finally block once
    // the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once before the loop; getColumnIndexOrThrow throws if
      // the result has no column of that name.
      final int _cursorIndexOfLongid = _cursor.getColumnIndexOrThrow("longid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfDevicename = _cursor.getColumnIndexOrThrow("devicename");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelid");
      final int _cursorIndexOfChannelmember = _cursor.getColumnIndexOrThrow("channelmember");
      final int _cursorIndexOfChanneltype = _cursor.getColumnIndexOrThrow("channeltype");
      final int _cursorIndexOfLastmessagetype = _cursor.getColumnIndexOrThrow("lastmessagetype");
      final int _cursorIndexOfLastmessagefile = _cursor.getColumnIndexOrThrow("lastmessagefile");
      final int _cursorIndexOfLastmessagetext = _cursor.getColumnIndexOrThrow("lastmessagetext");
      final int _cursorIndexOfLastmessagedate = _cursor.getColumnIndexOrThrow("lastmessagedate");
      final int _cursorIndexOfLastviewat = _cursor.getColumnIndexOrThrow("lastviewat");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfIsread = _cursor.getColumnIndexOrThrow("isread");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfAutoplayVoiceMessage = _cursor.getColumnIndexOrThrow("autoplay_voice_message");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      // The list is presized to the cursor's row count, so an empty result gives an empty list,
      // never null.
      final List<NewChannelMemberModel> _result = new ArrayList<NewChannelMemberModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewChannelMemberModel _item;
        _item = new NewChannelMemberModel();
        final int _tmpLongid;
        // longid is read with getInt to match the model's int setter.
        _tmpLongid = _cursor.getInt(_cursorIndexOfLongid);
        _item.setLongid(_tmpLongid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpDevicename;
        _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
        _item.setDevicename(_tmpDevicename);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        _item.setChannelid(_tmpChannelid);
        final List<NewChannelMember> _tmpChannelmember;
        final String _tmp;
        // The stored string goes back through AreaConverter.revert, the counterpart of the
        // converter call used when writing.
        _tmp = _cursor.getString(_cursorIndexOfChannelmember);
        _tmpChannelmember = AreaConverter.revert(_tmp);
        _item.setChannelmember(_tmpChannelmember);
        final int _tmpChanneltype;
        _tmpChanneltype = _cursor.getInt(_cursorIndexOfChanneltype);
        _item.setChanneltype(_tmpChanneltype);
        final String _tmpLastmessagetype;
        _tmpLastmessagetype = _cursor.getString(_cursorIndexOfLastmessagetype);
        _item.setLastmessagetype(_tmpLastmessagetype);
        final String _tmpLastmessagefile;
        _tmpLastmessagefile = _cursor.getString(_cursorIndexOfLastmessagefile);
        _item.setLastmessagefile(_tmpLastmessagefile);
        final String _tmpLastmessagetext;
        _tmpLastmessagetext = _cursor.getString(_cursorIndexOfLastmessagetext);
        _item.setLastmessagetext(_tmpLastmessagetext);
        final String _tmpLastmessagedate;
        _tmpLastmessagedate = _cursor.getString(_cursorIndexOfLastmessagedate);
        _item.setLastmessagedate(_tmpLastmessagedate);
        final String _tmpLastviewat;
        _tmpLastviewat = _cursor.getString(_cursorIndexOfLastviewat);
        _item.setLastviewat(_tmpLastviewat);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpIsread;
        _tmpIsread = _cursor.getInt(_cursorIndexOfIsread);
        _item.setIsread(_tmpIsread);
        final int _tmpUnread;
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmpUnread);
        final int _tmpAutoplay_voice_message;
        _tmpAutoplay_voice_message = _cursor.getInt(_cursorIndexOfAutoplayVoiceMessage);
        _item.setAutoplay_voice_message(_tmpAutoplay_voice_message);
        final boolean _tmpSelected;
        final int _tmp_1;
        // Any nonzero stored value becomes true; 0 becomes false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      // One model per matching row, in the order the query returns them; no ORDER BY is given.
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewChannelMemberModel> getUserByChannelId(String channelId) {
    // Also a substring match rather than equality: a channelId of "12" returns rows whose
    // channelid is "12", "112" or "1234". A null argument returns an empty list.
    final String _sql = "select C.* from channelmembers C where C.channelid  LIKE '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Row reading below repeats getUser field for field, so a change to the table has to be made
    // in every reader.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLongid = _cursor.getColumnIndexOrThrow("longid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfDevicename = _cursor.getColumnIndexOrThrow("devicename");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelid");
      final int _cursorIndexOfChannelmember = _cursor.getColumnIndexOrThrow("channelmember");
      final int _cursorIndexOfChanneltype = _cursor.getColumnIndexOrThrow("channeltype");
      final int _cursorIndexOfLastmessagetype = _cursor.getColumnIndexOrThrow("lastmessagetype");
      final int _cursorIndexOfLastmessagefile = _cursor.getColumnIndexOrThrow("lastmessagefile");
      final int _cursorIndexOfLastmessagetext = _cursor.getColumnIndexOrThrow("lastmessagetext");
      final int _cursorIndexOfLastmessagedate = _cursor.getColumnIndexOrThrow("lastmessagedate");
      final int _cursorIndexOfLastviewat = _cursor.getColumnIndexOrThrow("lastviewat");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfIsread = _cursor.getColumnIndexOrThrow("isread");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfAutoplayVoiceMessage = _cursor.getColumnIndexOrThrow("autoplay_voice_message");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final List<NewChannelMemberModel> _result = new ArrayList<NewChannelMemberModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewChannelMemberModel _item;
        _item = new NewChannelMemberModel();
        final int _tmpLongid;
        _tmpLongid = _cursor.getInt(_cursorIndexOfLongid);
        _item.setLongid(_tmpLongid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpDevicename;
        _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
        _item.setDevicename(_tmpDevicename);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        _item.setChannelid(_tmpChannelid);
        final List<NewChannelMember> _tmpChannelmember;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChannelmember);
        _tmpChannelmember = AreaConverter.revert(_tmp);
        _item.setChannelmember(_tmpChannelmember);
        final int _tmpChanneltype;
        _tmpChanneltype = _cursor.getInt(_cursorIndexOfChanneltype);
        _item.setChanneltype(_tmpChanneltype);
        final String _tmpLastmessagetype;
        _tmpLastmessagetype = _cursor.getString(_cursorIndexOfLastmessagetype);
        _item.setLastmessagetype(_tmpLastmessagetype);
        final String _tmpLastmessagefile;
        _tmpLastmessagefile = _cursor.getString(_cursorIndexOfLastmessagefile);
        _item.setLastmessagefile(_tmpLastmessagefile);
        final String _tmpLastmessagetext;
        _tmpLastmessagetext = _cursor.getString(_cursorIndexOfLastmessagetext);
        _item.setLastmessagetext(_tmpLastmessagetext);
        final String _tmpLastmessagedate;
        _tmpLastmessagedate = _cursor.getString(_cursorIndexOfLastmessagedate);
        _item.setLastmessagedate(_tmpLastmessagedate);
        final String _tmpLastviewat;
        _tmpLastviewat = _cursor.getString(_cursorIndexOfLastviewat);
        _item.setLastviewat(_tmpLastviewat);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _item.setOnline(_tmpOnline);
        final int _tmpIsread;
        _tmpIsread = _cursor.getInt(_cursorIndexOfIsread);
        _item.setIsread(_tmpIsread);
        final int _tmpUnread;
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmpUnread);
        final int _tmpAutoplay_voice_message;
        _tmpAutoplay_voice_message = _cursor.getInt(_cursorIndexOfAutoplayVoiceMessage);
        _item.setAutoplay_voice_message(_tmpAutoplay_voice_message);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NewChannelMemberModel getById(String uid) {
    // Exact match on id. Binding null yields no row, because `= NULL` is never true in SQL, so the
    // method returns null.
    final String _sql = "select C.* from channelmembers C where C.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLongid = _cursor.getColumnIndexOrThrow("longid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfDevicename = _cursor.getColumnIndexOrThrow("devicename");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfChannelid = _cursor.getColumnIndexOrThrow("channelid");
      final int _cursorIndexOfChannelmember = _cursor.getColumnIndexOrThrow("channelmember");
      final int _cursorIndexOfChanneltype = _cursor.getColumnIndexOrThrow("channeltype");
      final int _cursorIndexOfLastmessagetype = _cursor.getColumnIndexOrThrow("lastmessagetype");
      final int _cursorIndexOfLastmessagefile = _cursor.getColumnIndexOrThrow("lastmessagefile");
      final int _cursorIndexOfLastmessagetext = _cursor.getColumnIndexOrThrow("lastmessagetext");
      final int _cursorIndexOfLastmessagedate = _cursor.getColumnIndexOrThrow("lastmessagedate");
      final int _cursorIndexOfLastviewat = _cursor.getColumnIndexOrThrow("lastviewat");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfIsread = _cursor.getColumnIndexOrThrow("isread");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfAutoplayVoiceMessage = _cursor.getColumnIndexOrThrow("autoplay_voice_message");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
      final NewChannelMemberModel _result;
      // Only the first row is read. If several rows share the id, the query has no ORDER BY, so
      // which one comes back is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new NewChannelMemberModel();
        final int _tmpLongid;
        _tmpLongid = _cursor.getInt(_cursorIndexOfLongid);
        _result.setLongid(_tmpLongid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpDevicename;
        _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
        _result.setDevicename(_tmpDevicename);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpChannelid;
        _tmpChannelid = _cursor.getString(_cursorIndexOfChannelid);
        _result.setChannelid(_tmpChannelid);
        final List<NewChannelMember> _tmpChannelmember;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChannelmember);
        _tmpChannelmember = AreaConverter.revert(_tmp);
        _result.setChannelmember(_tmpChannelmember);
        final int _tmpChanneltype;
        _tmpChanneltype = _cursor.getInt(_cursorIndexOfChanneltype);
        _result.setChanneltype(_tmpChanneltype);
        final String _tmpLastmessagetype;
        _tmpLastmessagetype = _cursor.getString(_cursorIndexOfLastmessagetype);
        _result.setLastmessagetype(_tmpLastmessagetype);
        final String _tmpLastmessagefile;
        _tmpLastmessagefile = _cursor.getString(_cursorIndexOfLastmessagefile);
        _result.setLastmessagefile(_tmpLastmessagefile);
        final String _tmpLastmessagetext;
        _tmpLastmessagetext = _cursor.getString(_cursorIndexOfLastmessagetext);
        _result.setLastmessagetext(_tmpLastmessagetext);
        final String _tmpLastmessagedate;
        _tmpLastmessagedate = _cursor.getString(_cursorIndexOfLastmessagedate);
        _result.setLastmessagedate(_tmpLastmessagedate);
        final String _tmpLastviewat;
        _tmpLastviewat = _cursor.getString(_cursorIndexOfLastviewat);
        _result.setLastviewat(_tmpLastviewat);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final int _tmpOnline;
        _tmpOnline = _cursor.getInt(_cursorIndexOfOnline);
        _result.setOnline(_tmpOnline);
        final int _tmpIsread;
        _tmpIsread = _cursor.getInt(_cursorIndexOfIsread);
        _result.setIsread(_tmpIsread);
        final int _tmpUnread;
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _result.setUnread(_tmpUnread);
        final int _tmpAutoplay_voice_message;
        _tmpAutoplay_voice_message = _cursor.getInt(_cursorIndexOfAutoplayVoiceMessage);
        _result.setAutoplay_voice_message(_tmpAutoplay_voice_message);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        // Callers must handle null when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
