/*
 * Stores and reads chat message rows in the messages table on the given RoomDatabase, mapping each
 * row to and from a MessageModel. The constructor builds one reusable statement for each write:
 * insert, delete by primary id, full-row update by primary id, file path update and delete all.
 * Every write method runs its statement inside a transaction that commits only if
 * setTransactionSuccessful is reached, so a failure rolls the change back. Each read method binds
 * its arguments into a pooled RoomSQLiteQuery and copies every returned row field by field into a
 * new MessageModel, turning the stored createdAt long back into a value with DateConverter. Each
 * read method closes its cursor and releases its query in finally.
 */
package com.dravovia.notify.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovia.notify.model.MessageModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Unchecked warnings are suppressed because the adapter fields below are declared with raw types,
 * while their instances are created with MessageModel as the type argument.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * Every statement and query in this class runs against this database, and the write methods
   * begin and end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for whole MessageModel rows, built once in the constructor and reused by
   * every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageModel;

  /**
   * Deletes one row per model, matched only on the model's primary id, so the model's other fields
   * play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageModel;

  /**
   * Rewrites all thirteen columns of the row whose primaryId equals the model's primary id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageModel;

  /**
   * Shared statement that updateMessageFilepath acquires and releases around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageFilepath;

  /**
   * Shared statement that deleteAll acquires and releases around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All statement objects are built against the same database passed in here, which must be the
   * one that holds the messages table.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the bind indexes used in bind below, with primaryId
        // at 10 and createdAt at 12. nullif(?, 0) sends NULL instead of 0 for the key, so a model
        // with primary id 0 writes NULL there and one with primary id 7 writes 7. OR ABORT makes a
        // constraint conflict, such as an existing primaryId, throw and undo this statement.
        return "INSERT OR ABORT INTO `messages`(`receiver`,`additional`,`created_at`,`channel_id`,`id`,`sender`,`seq`,`text`,`type`,`primaryId`,`file`,`createdAt`,`filepath`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageModel value) {
        if (value.receiver == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.receiver);
        }
        if (value.additional == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.additional);
        }
        if (value.created_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_at);
        }
        if (value.channelId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.channelId);
        }
        if (value.id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.id);
        }
        if (value.sender == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sender);
        }
        if (value.seq == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.seq);
        }
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        // The primary id is bound without a null check because it comes from a getter that returns
        // a number, and a value of 0 becomes NULL through nullif in the query.
        stmt.bindLong(10, value.getPrimaryId());
        if (value.file == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.file);
        }
        // createdAt is stored as the long that DateConverter returns. getMessageFilterCreated
        // binds its date through the same converter, so stored values and query arguments are on
        // one scale.
        stmt.bindLong(12, DateConverter.converterDate(value.createdAt));
        if (value.filepath == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.filepath);
        }
      }
    };
    this.__deletionAdapterOfMessageModel = new EntityDeletionOrUpdateAdapter<MessageModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `messages` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageModel value) {
        // Only the key is bound, and a model whose primary id matches no row deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.getPrimaryId());
      }
    };
    this.__updateAdapterOfMessageModel = new EntityDeletionOrUpdateAdapter<MessageModel>(__db) {
      @Override
      public String createQuery() {
        // primaryId appears both in SET and in WHERE, and both take the model's own value, so a
        // matched row keeps its key and only its other columns change. A model with no matching
        // row updates nothing.
        return "UPDATE OR ABORT `messages` SET `receiver` = ?,`additional` = ?,`created_at` = ?,`channel_id` = ?,`id` = ?,`sender` = ?,`seq` = ?,`text` = ?,`type` = ?,`primaryId` = ?,`file` = ?,`createdAt` = ?,`filepath` = ? WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageModel value) {
        if (value.receiver == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.receiver);
        }
        if (value.additional == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.additional);
        }
        if (value.created_at == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.created_at);
        }
        if (value.channelId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.channelId);
        }
        if (value.id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.id);
        }
        if (value.sender == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sender);
        }
        if (value.seq == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.seq);
        }
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        stmt.bindLong(10, value.getPrimaryId());
        if (value.file == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.file);
        }
        stmt.bindLong(12, DateConverter.converterDate(value.createdAt));
        if (value.filepath == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.filepath);
        }
        // This is the same value as index 10, so the SET for primaryId writes back the key the row
        // already has.
        stmt.bindLong(14, value.getPrimaryId());
      }
    };
    this.__preparedStmtOfUpdateMessageFilepath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The second argument is compared against the id column, not channel_id, and
        // updateMessageFilepath binds its chat_id parameter into that slot.
        final String _query = "UPDATE messages SET filepath = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, each run removes every row of messages.
        final String _query = "DELETE FROM  messages";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MessageModel messageModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageModel.insert(messageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessageModels(final MessageModel... messageModels) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageModel.handleMultiple(messageModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Update(final MessageModel... messageModels) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageModel.handleMultiple(messageModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void sigleUpdate(final MessageModel models) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageModel.handle(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessageFilepath(String chat_id, String filepath) {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so the next call can reuse it even when this update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageFilepath.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Passing a null filepath clears the column.
      if (filepath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, filepath);
      }
      _argIndex = 2;
      // A null chat_id binds NULL, and because id = NULL is never true in SQL, no row is updated.
      if (chat_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chat_id);
      }
      // The count of changed rows is discarded, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageFilepath.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Uses the same acquire, transaction and release order as updateMessageFilepath, so the shared
    // statement is returned even if the delete fails.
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
  public List<MessageModel> getMessages(String chat_id, int amout) {
    // With no ORDER BY, SQLite decides which rows fill the limit, and they are not sorted by time.
    final String _sql = "SELECT * FROM messages where channel_id = ? LIMIT ?";
    // The 2 is the number of bind arguments. The query object comes from a pool and must be
    // released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_id);
    }
    _argIndex = 2;
    // amout caps the row count: 20 gives at most 20 messages, 0 gives an empty list, and in SQLite
    // a negative limit removes the cap.
    _statement.bindLong(_argIndex, amout);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // IllegalArgumentException before any row is read. created_at (read as text) and createdAt
      // (read as a long) are separate columns, which is why the second index carries the _1
      // suffix.
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfFilepath = _cursor.getColumnIndexOrThrow("filepath");
      // The capacity comes from getCount, so the list never has to grow while rows are added.
      final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageModel _item;
        _item = new MessageModel();
        _item.receiver = _cursor.getString(_cursorIndexOfReceiver);
        _item.additional = _cursor.getString(_cursorIndexOfAdditional);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sender = _cursor.getString(_cursorIndexOfSender);
        _item.seq = _cursor.getString(_cursorIndexOfSeq);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.type = _cursor.getString(_cursorIndexOfType);
        // primaryId is read as an int to match setPrimaryId.
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.file = _cursor.getString(_cursorIndexOfFile);
        // createdAt is rebuilt from the stored long by DateConverter, reversing the conversion
        // used when binding in insert and update.
        _item.createdAt = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfCreatedAt_1));
        _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on a normal return and on
      // an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageModel getLastMessage(String id) {
    final String _sql = "SELECT * FROM messages where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfFilepath = _cursor.getColumnIndexOrThrow("filepath");
      final MessageModel _result;
      // A false moveToFirst means the query returned no rows, so no model is built.
      if(_cursor.moveToFirst()) {
        _result = new MessageModel();
        _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
        _result.additional = _cursor.getString(_cursorIndexOfAdditional);
        _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.sender = _cursor.getString(_cursorIndexOfSender);
        _result.seq = _cursor.getString(_cursorIndexOfSeq);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.createdAt = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfCreatedAt_1));
        _result.filepath = _cursor.getString(_cursorIndexOfFilepath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageModel getMessage(String chat_id, String uid) {
    final String _sql = "SELECT * From messages where channel_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_id);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfFilepath = _cursor.getColumnIndexOrThrow("filepath");
      final MessageModel _result;
      // Only the first matching row is mapped, and any further rows with the same channel and id
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MessageModel();
        _result.receiver = _cursor.getString(_cursorIndexOfReceiver);
        _result.additional = _cursor.getString(_cursorIndexOfAdditional);
        _result.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.sender = _cursor.getString(_cursorIndexOfSender);
        _result.seq = _cursor.getString(_cursorIndexOfSeq);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.createdAt = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfCreatedAt_1));
        _result.filepath = _cursor.getString(_cursorIndexOfFilepath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageModel> getMessageFilterCreated(String chat_id, Date date) {
    // For example, if the oldest message from an earlier call has createdAt t, passing t returns
    // up to 20 rows with createdAt below t. Rows whose createdAt equals t exactly are left out by
    // the strict less-than.
    final String _sql = "SELECT * From messages where channel_id = ? AND createdAt < ? order by createdAt DESC limit 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_id);
    }
    _argIndex = 2;
    // The date goes through the same converter as the stored createdAt values, so the comparison
    // and the DESC ordering both work on longs of one scale.
    _statement.bindLong(_argIndex, DateConverter.converterDate(date));
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfFilepath = _cursor.getColumnIndexOrThrow("filepath");
      final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
      // Rows arrive already sorted newest first by the query, and the loop keeps that order in the
      // list.
      while(_cursor.moveToNext()) {
        final MessageModel _item;
        _item = new MessageModel();
        _item.receiver = _cursor.getString(_cursorIndexOfReceiver);
        _item.additional = _cursor.getString(_cursorIndexOfAdditional);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sender = _cursor.getString(_cursorIndexOfSender);
        _item.seq = _cursor.getString(_cursorIndexOfSeq);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.createdAt = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfCreatedAt_1));
        _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageModel> getAllMessageWithChannelId(String chat_id) {
    final String _sql = "SELECT * From messages where channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chat_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfReceiver = _cursor.getColumnIndexOrThrow("receiver");
      final int _cursorIndexOfAdditional = _cursor.getColumnIndexOrThrow("additional");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSender = _cursor.getColumnIndexOrThrow("sender");
      final int _cursorIndexOfSeq = _cursor.getColumnIndexOrThrow("seq");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfFilepath = _cursor.getColumnIndexOrThrow("filepath");
      final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
      // Rows are appended in the order SQLite returns them, since this query sets no ORDER BY.
      while(_cursor.moveToNext()) {
        final MessageModel _item;
        _item = new MessageModel();
        _item.receiver = _cursor.getString(_cursorIndexOfReceiver);
        _item.additional = _cursor.getString(_cursorIndexOfAdditional);
        _item.created_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sender = _cursor.getString(_cursorIndexOfSender);
        _item.seq = _cursor.getString(_cursorIndexOfSeq);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.createdAt = DateConverter.revertDate(_cursor.getLong(_cursorIndexOfCreatedAt_1));
        _item.filepath = _cursor.getString(_cursorIndexOfFilepath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
