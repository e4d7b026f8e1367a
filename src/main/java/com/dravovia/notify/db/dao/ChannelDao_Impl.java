/*
 * Implements ChannelDao on a RoomDatabase by binding ChannelEntity fields into SQLite statements
 * and mapping cursor rows back into entities. The constructor builds three statement adapters
 * (insert, delete, update) that follow the channel table's column order. Each write method wraps
 * its adapter call in a transaction, so a failure rolls back every row in that call. Each read
 * acquires a pooled query, binds arguments by position, maps columns by name, and closes the
 * cursor and releases the query in a finally block.
 */
package com.dravovia.notify.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovia.notify.db.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChannelDao_Impl implements ChannelDao {
  /**
   * Every read and write goes through this database, and the write methods open their transactions
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChannelEntity;

  /**
   * Matches rows by primaryId alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChannelEntity;

  /**
   * Rewrites all ten columns of the row whose primaryId equals the entity's.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChannelEntity;

  /**
   * Only stores the database and defines the adapters; nothing touches the database until a write
   * method calls one of them.
   */
  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity =
        new EntityInsertionAdapter<ChannelEntity>(__db) {
          @Override
          public String createQuery() {
            // nullif(?, 0) writes NULL in place of a primaryId of 0, leaving SQLite to assign the
            // key if the column is an integer primary key. A nonzero primaryId is inserted as
            // given, and OR ABORT makes a clash fail instead of replacing the row.
            return "INSERT OR ABORT INTO `channel`(`primaryId`,`owner`,`channel_id`,`is_delete`,`user_id`,`channel_type`,`display_name`,`last_message_id`,`last_view_time`,`un_read_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
          }

          // Positions 1 to 10 must follow the column list in createQuery exactly; reordering
          // either side writes values into the wrong columns. A string getter that returns null
          // binds NULL.
          @Override
          public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
            stmt.bindLong(1, value.getPrimaryId());
            if (value.getOwner() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getOwner());
            }
            if (value.getChannelId() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getChannelId());
            }
            final int _tmp;
            // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat
            // any nonzero value as true.
            _tmp = value.isDelete() ? 1 : 0;
            stmt.bindLong(4, _tmp);
            if (value.getUserId() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getUserId());
            }
            stmt.bindLong(6, value.getChannelType());
            if (value.getDisplayName() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, value.getDisplayName());
            }
            if (value.getLastMessageId() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, value.getLastMessageId());
            }
            if (value.getLastViewTime() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, value.getLastViewTime());
            }
            stmt.bindLong(10, value.getUnReadCount());
          }
        };
    this.__deletionAdapterOfChannelEntity =
        new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
          @Override
          public String createQuery() {
            // An entity whose primaryId has no row deletes nothing and raises no error.
            return "DELETE FROM `channel` WHERE `primaryId` = ?";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
            stmt.bindLong(1, value.getPrimaryId());
          }
        };
    this.__updateAdapterOfChannelEntity =
        new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
          @Override
          public String createQuery() {
            // The same primaryId is bound in both the SET list and the WHERE clause, so this
            // update never changes a row's key. OR ABORT fails the statement if the new values
            // break a table constraint.
            return "UPDATE OR ABORT `channel` SET `primaryId` = ?,`owner` = ?,`channel_id` = ?,`is_delete` = ?,`user_id` = ?,`channel_type` = ?,`display_name` = ?,`last_message_id` = ?,`last_view_time` = ?,`un_read_count` = ? WHERE `primaryId` = ?";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
            stmt.bindLong(1, value.getPrimaryId());
            if (value.getOwner() == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindString(2, value.getOwner());
            }
            if (value.getChannelId() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getChannelId());
            }
            final int _tmp;
            _tmp = value.isDelete() ? 1 : 0;
            stmt.bindLong(4, _tmp);
            if (value.getUserId() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getUserId());
            }
            stmt.bindLong(6, value.getChannelType());
            if (value.getDisplayName() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, value.getDisplayName());
            }
            if (value.getLastMessageId() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, value.getLastMessageId());
            }
            if (value.getLastViewTime() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, value.getLastViewTime());
            }
            stmt.bindLong(10, value.getUnReadCount());
            // Position 11 fills the WHERE clause; a primaryId that matches no row updates nothing.
            stmt.bindLong(11, value.getPrimaryId());
          }
        };
  }

  /**
   * If the adapter throws, for example on an aborted conflict, setTransactionSuccessful is
   * skipped, and endTransaction rolls the insert back before the exception reaches the caller.
   */
  @Override
  public void insert(ChannelEntity task) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so no transaction is left open; the transaction commits only if the
      // success mark above was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by primaryId in one transaction, so either every delete in the call
   * lands or none does.
   */
  @Override
  public void delet(ChannelEntity... task) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChannelEntity.handleMultiple(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same all-or-nothing transaction as delet: if one entity's update aborts, rows already
   * updated in this call are rolled back too.
   */
  @Override
  public void update(ChannelEntity... task) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChannelEntity.handleMultiple(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the owner's channels whose is_delete flag equals isDelete, as a new list that is
   * empty, not null, when nothing matches. For example, owner "a" with isDelete false binds ("a",
   * 0) and keeps only rows stored with 0. Row order is whatever SQLite yields, since there is no
   * ORDER BY.
   */
  @Override
  public List<ChannelEntity> getAllChannel(String owner, boolean isDelete) {
    final String _sql = "select C.* from channel C where C.owner = ? and C.is_delete = ?";
    // Takes a pooled query object with two argument slots; the finally block releases it after
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null owner binds NULL, which never equals anything in SQL, so the result is an empty list
    // and does not contain rows with a null owner.
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isDelete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are resolved by name once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column, so a schema mismatch fails here instead of misreading data.
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("is_delete");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channel_type");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfLastMessageId = _cursor.getColumnIndexOrThrow("last_message_id");
      final int _cursorIndexOfLastViewTime = _cursor.getColumnIndexOrThrow("last_view_time");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("un_read_count");
      final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChannelEntity _item;
        _item = new ChannelEntity();
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.setOwner(_cursor.getString(_cursorIndexOfOwner));
        _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        final boolean _tmpIsDelete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDelete);
        // Any nonzero stored value counts as true, matching the 1/0 the adapters write.
        _tmpIsDelete = _tmp_1 != 0;
        _item.setDelete(_tmpIsDelete);
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
        _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item.setLastMessageId(_cursor.getString(_cursorIndexOfLastMessageId));
        _item.setLastViewTime(_cursor.getString(_cursorIndexOfLastViewTime));
        _item.setUnReadCount(_cursor.getInt(_cursorIndexOfUnReadCount));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws; the returned list
      // holds no reference to the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the channel for this owner and channelId, or null when no row matches, including when
   * either argument is null. It maps rows the same way as getAllChannel.
   */
  @Override
  public ChannelEntity getChannelById(String owner, String channelId) {
    final String _sql = "select C.* from channel C where C.owner = ? and C.channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    _argIndex = 2;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("is_delete");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channel_type");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfLastMessageId = _cursor.getColumnIndexOrThrow("last_message_id");
      final int _cursorIndexOfLastViewTime = _cursor.getColumnIndexOrThrow("last_view_time");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("un_read_count");
      final ChannelEntity _result;
      // Only the first row is read; if several rows share owner and channel_id, the rest are
      // dropped, and with no ORDER BY it is not fixed which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new ChannelEntity();
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setOwner(_cursor.getString(_cursorIndexOfOwner));
        _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        final boolean _tmpIsDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp != 0;
        _result.setDelete(_tmpIsDelete);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setLastMessageId(_cursor.getString(_cursorIndexOfLastMessageId));
        _result.setLastViewTime(_cursor.getString(_cursorIndexOfLastViewTime));
        _result.setUnReadCount(_cursor.getInt(_cursorIndexOfUnReadCount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same filter as getChannelById with the parameters in the opposite order, so
   * getChannel(id, owner) and getChannelById(owner, id) return the same row. Passing the arguments
   * in the wrong order finds nothing, and no error is raised.
   */
  @Override
  public ChannelEntity getChannel(String channelId, String owner) {
    final String _sql = "select C.* from channel C where C.channel_id = ? and C.owner = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfOwner = _cursor.getColumnIndexOrThrow("owner");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("is_delete");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfChannelType = _cursor.getColumnIndexOrThrow("channel_type");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfLastMessageId = _cursor.getColumnIndexOrThrow("last_message_id");
      final int _cursorIndexOfLastViewTime = _cursor.getColumnIndexOrThrow("last_view_time");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("un_read_count");
      final ChannelEntity _result;
      // A miss yields null rather than an exception, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new ChannelEntity();
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setOwner(_cursor.getString(_cursorIndexOfOwner));
        _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        final boolean _tmpIsDelete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelete);
        _tmpIsDelete = _tmp != 0;
        _result.setDelete(_tmpIsDelete);
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setChannelType(_cursor.getInt(_cursorIndexOfChannelType));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setLastMessageId(_cursor.getString(_cursorIndexOfLastMessageId));
        _result.setLastViewTime(_cursor.getString(_cursorIndexOfLastViewTime));
        _result.setUnReadCount(_cursor.getInt(_cursorIndexOfUnReadCount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
