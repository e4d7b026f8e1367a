/*
 * Stores and reads rows of the channel_members table for ChannelMemberEntity through Room. The
 * constructor builds three statement adapters (insert, delete, update) over the shared
 * RoomDatabase, and each write method runs its adapter inside a transaction on that database. The
 * two queries bind their arguments into a pooled RoomSQLiteQuery, walk the resulting Cursor and
 * copy 26 columns into entity setters and public fields. Each SQL column list, its bind index and
 * its cursor read must stay aligned one to one, since adding or reordering a column means editing
 * the insert, update and both read paths together.
 */
package com.dravovia.notify.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovia.notify.db.entity.ChannelMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calling insert and handleMultiple on them is
 * an unchecked call; the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class ChannelMemberDao_Impl implements ChannelMemberDao {
  /**
   * The single database all adapters and queries run against; the write methods open and close
   * their transactions on it, so nested calls from a caller's own transaction join that outer one.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 26 columns of one entity into the INSERT statement; the adapter reuses its prepared
   * statement across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChannelMemberEntity;

  /**
   * Binds only primaryId, so deletion matches rows by that key alone and ignores every other field
   * of the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChannelMemberEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChannelMemberEntity;

  /**
   * All three adapters must be built before any DAO method is called, because each method uses its
   * adapter without a null check.
   */
  public ChannelMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelMemberEntity = new EntityInsertionAdapter<ChannelMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryId of 0 into SQL NULL instead of storing a literal 0 key, so
        // an entity whose id was never set leaves the key to the column's own definition. OR ABORT
        // makes a constraint conflict, such as a duplicate key, throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `channel_members`(`primaryId`,`user_id`,`channel_id`,`head`,`first_name`,`last_name`,`role`,`mrn`,`online`,`birthday`,`gender`,`preferred_language`,`phone`,`specialties`,`price`,`interval`,`npi`,`accept_language`,`validated`,`is_active`,`user_specialty_id`,`experience`,`description`,`advisor`,`state_id`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelMemberEntity value) {
        // Bind indexes follow the column order in the INSERT text: index 1 is primaryId, and index
        // 26 is selected.
        stmt.bindLong(1, value.getPrimaryId());
        // Nullable strings must use bindNull, because binding a null String directly is rejected
        // by the statement.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getHead() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHead());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        stmt.bindLong(7, value.getRole());
        if (value.getMrn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMrn());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // birthday, gender, preferredLanguage and phone are read and written as public fields
        // rather than through accessors, which makes them the only four columns with direct field
        // access.
        if (value.birthday == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.birthday);
        }
        stmt.bindLong(11, value.gender);
        if (value.preferredLanguage == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.preferredLanguage);
        }
        if (value.phone == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.phone);
        }
        if (value.getSpecialities() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpecialities());
        }
        // price is the only REAL column; it is bound with bindDouble and read back with getDouble.
        stmt.bindDouble(15, value.getPrice());
        stmt.bindLong(16, value.getInterval());
        if (value.getNpi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNpi());
        }
        if (value.getAcceptLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAcceptLanguage());
        }
        final int _tmp_1;
        _tmp_1 = value.isValidated() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        stmt.bindLong(21, value.getSpecialtyId());
        stmt.bindLong(22, value.getExperience());
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        stmt.bindLong(24, value.getAdvisor());
        stmt.bindLong(25, value.getStateId());
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
      }
    };
    this.__deletionAdapterOfChannelMemberEntity = new EntityDeletionOrUpdateAdapter<ChannelMemberEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `channel_members` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelMemberEntity value) {
        stmt.bindLong(1, value.getPrimaryId());
      }
    };
    this.__updateAdapterOfChannelMemberEntity = new EntityDeletionOrUpdateAdapter<ChannelMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // primaryId appears both in SET (index 1) and in WHERE (index 27), and both take the same
        // value, so the key is rewritten to itself and the row is found by the entity's current
        // id. An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `channel_members` SET `primaryId` = ?,`user_id` = ?,`channel_id` = ?,`head` = ?,`first_name` = ?,`last_name` = ?,`role` = ?,`mrn` = ?,`online` = ?,`birthday` = ?,`gender` = ?,`preferred_language` = ?,`phone` = ?,`specialties` = ?,`price` = ?,`interval` = ?,`npi` = ?,`accept_language` = ?,`validated` = ?,`is_active` = ?,`user_specialty_id` = ?,`experience` = ?,`description` = ?,`advisor` = ?,`state_id` = ?,`selected` = ? WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelMemberEntity value) {
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getHead() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHead());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        stmt.bindLong(7, value.getRole());
        if (value.getMrn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMrn());
        }
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.birthday == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.birthday);
        }
        stmt.bindLong(11, value.gender);
        if (value.preferredLanguage == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.preferredLanguage);
        }
        if (value.phone == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.phone);
        }
        if (value.getSpecialities() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpecialities());
        }
        stmt.bindDouble(15, value.getPrice());
        stmt.bindLong(16, value.getInterval());
        if (value.getNpi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNpi());
        }
        if (value.getAcceptLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAcceptLanguage());
        }
        final int _tmp_1;
        _tmp_1 = value.isValidated() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        stmt.bindLong(21, value.getSpecialtyId());
        stmt.bindLong(22, value.getExperience());
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        stmt.bindLong(24, value.getAdvisor());
        stmt.bindLong(25, value.getStateId());
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        // Index 27 feeds the WHERE clause; omitting it would leave that parameter unbound and
        // match no row.
        stmt.bindLong(27, value.getPrimaryId());
      }
    };
  }

  @Override
  public void insert(ChannelMemberEntity channelMemberEntity) {
    // Wrapping the single insert in a transaction makes a failure roll back cleanly:
    // setTransactionSuccessful is skipped when insert throws, and endTransaction in finally then
    // rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelMemberEntity.insert(channelMemberEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delet(ChannelMemberEntity... channelMemberEntities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChannelMemberEntity.handleMultiple(channelMemberEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChannelMemberEntity... channelMemberEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelMemberEntity.handleMultiple(channelMemberEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelMemberEntity> getChannelMembers(String channelId) {
    // Binding a null channelId produces channel_id = NULL, which SQL never treats as true, so a
    // null argument returns an empty list rather than rows with a null channel.
    final String _sql = "select C.* from channel_members C where C.channel_id = ? ";
    // acquire takes a pooled query object sized for one argument; it must be handed back with
    // release once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // This query runs outside any transaction opened here, so it sees whatever is committed, or
    // the caller's own uncommitted changes when called inside their transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop rather than per row;
      // getColumnIndexOrThrow throws if the table lacks a named column, so a schema rename breaks
      // these reads immediately.
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfMrn = _cursor.getColumnIndexOrThrow("mrn");
      final int _cursorIndexOfIsOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPreferredLanguage = _cursor.getColumnIndexOrThrow("preferred_language");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSpecialities = _cursor.getColumnIndexOrThrow("specialties");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfNpi = _cursor.getColumnIndexOrThrow("npi");
      final int _cursorIndexOfAcceptLanguage = _cursor.getColumnIndexOrThrow("accept_language");
      final int _cursorIndexOfIsValidated = _cursor.getColumnIndexOrThrow("validated");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfSpecialtyId = _cursor.getColumnIndexOrThrow("user_specialty_id");
      final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAdvisor = _cursor.getColumnIndexOrThrow("advisor");
      final int _cursorIndexOfStateId = _cursor.getColumnIndexOrThrow("state_id");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("selected");
      // getCount sizes the list to the number of matching rows, so it never grows while rows are
      // added.
      final List<ChannelMemberEntity> _result = new ArrayList<ChannelMemberEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelMemberEntity _item;
        _item = new ChannelMemberEntity();
        // A NULL primaryId or other integer column reads as 0 through getInt, and a NULL text
        // column reads as null through getString.
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        _item.setHead(_cursor.getString(_cursorIndexOfHead));
        _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _item.setRole(_cursor.getInt(_cursorIndexOfRole));
        _item.setMrn(_cursor.getString(_cursorIndexOfMrn));
        final boolean _tmp;
        // Any stored value other than 0 reads as true, so for example 1 gives true and 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline) != 0;
        _item.setOnline(_tmp);
        _item.birthday = _cursor.getString(_cursorIndexOfBirthday);
        _item.gender = _cursor.getInt(_cursorIndexOfGender);
        _item.preferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.setSpecialities(_cursor.getString(_cursorIndexOfSpecialities));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setInterval(_cursor.getInt(_cursorIndexOfInterval));
        _item.setNpi(_cursor.getString(_cursorIndexOfNpi));
        _item.setAcceptLanguage(_cursor.getString(_cursorIndexOfAcceptLanguage));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidated) != 0;
        _item.setValidated(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _item.setActive(_tmp_2);
        _item.setSpecialtyId(_cursor.getInt(_cursorIndexOfSpecialtyId));
        _item.setExperience(_cursor.getInt(_cursorIndexOfExperience));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setAdvisor(_cursor.getInt(_cursorIndexOfAdvisor));
        _item.setStateId(_cursor.getInt(_cursorIndexOfStateId));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        _item.setSelected(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; both happen in finally, so an
      // exception during mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelMemberEntity getChannelMemberById(String channelId, String userId) {
    // Matches on both channel_id and user_id; a null in either argument binds NULL and can never
    // match, so the method then returns null.
    final String _sql = "select C.* from channel_members C where C.channel_id = ? and C.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The index is set explicitly to 2 because the SQL's second placeholder is user_id, and the
    // binding must follow placeholder order.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfMrn = _cursor.getColumnIndexOrThrow("mrn");
      final int _cursorIndexOfIsOnline = _cursor.getColumnIndexOrThrow("online");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPreferredLanguage = _cursor.getColumnIndexOrThrow("preferred_language");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfSpecialities = _cursor.getColumnIndexOrThrow("specialties");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfNpi = _cursor.getColumnIndexOrThrow("npi");
      final int _cursorIndexOfAcceptLanguage = _cursor.getColumnIndexOrThrow("accept_language");
      final int _cursorIndexOfIsValidated = _cursor.getColumnIndexOrThrow("validated");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfSpecialtyId = _cursor.getColumnIndexOrThrow("user_specialty_id");
      final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAdvisor = _cursor.getColumnIndexOrThrow("advisor");
      final int _cursorIndexOfStateId = _cursor.getColumnIndexOrThrow("state_id");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("selected");
      final ChannelMemberEntity _result;
      // Only the first matching row is mapped. If several rows share the same channel and user,
      // the others are ignored, and which one comes first is not fixed because the SQL has no
      // ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ChannelMemberEntity();
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        _result.setHead(_cursor.getString(_cursorIndexOfHead));
        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _result.setRole(_cursor.getInt(_cursorIndexOfRole));
        _result.setMrn(_cursor.getString(_cursorIndexOfMrn));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOnline) != 0;
        _result.setOnline(_tmp);
        _result.birthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.gender = _cursor.getInt(_cursorIndexOfGender);
        _result.preferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        _result.phone = _cursor.getString(_cursorIndexOfPhone);
        _result.setSpecialities(_cursor.getString(_cursorIndexOfSpecialities));
        _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _result.setInterval(_cursor.getInt(_cursorIndexOfInterval));
        _result.setNpi(_cursor.getString(_cursorIndexOfNpi));
        _result.setAcceptLanguage(_cursor.getString(_cursorIndexOfAcceptLanguage));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsValidated) != 0;
        _result.setValidated(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _result.setActive(_tmp_2);
        _result.setSpecialtyId(_cursor.getInt(_cursorIndexOfSpecialtyId));
        _result.setExperience(_cursor.getInt(_cursorIndexOfExperience));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setAdvisor(_cursor.getInt(_cursorIndexOfAdvisor));
        _result.setStateId(_cursor.getInt(_cursorIndexOfStateId));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        _result.setSelected(_tmp_3);
      } else {
        // No matching row yields null rather than an empty entity, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing returns the query object to the shared pool; using _statement after this line is
      // not allowed, since another query may already reuse it.
      _cursor.close();
      _statement.release();
    }
  }
}
