/*
 * Room-style data access for the usersmodel table: inserting, deleting, updating and looking up
 * UsersModel rows through one RoomDatabase. The constructor builds three entity adapters and one
 * shared DELETE statement once. Each write method reuses them inside its own transaction and
 * commits only when every row succeeds. The two read methods bind their argument into a pooled
 * RoomSQLiteQuery and map each cursor row by column name to a new UsersModel. They close the
 * cursor and release the query in finally. The columns id, username, sip-name and sip-caller-name
 * are bound and read in that same order throughout.
 */
package com.dravovia.notify.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovia.notify.model.UsersModel;

import java.util.ArrayList;
import java.util.List;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUsersModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUsersModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUsersModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsersModel = new EntityInsertionAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set inserts
        // with no explicit id, while an id of 7 is stored as 7. OR ABORT makes a constraint
        // conflict fail the statement; insert then never reaches setTransactionSuccessful, so
        // endTransaction rolls back.
        return "INSERT OR ABORT INTO `usersmodel`(`id`,`username`,`sip-name`,`sip-caller-name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getId());
        // A nullable string needs bindNull rather than bindString, and the three text columns all
        // follow this pattern.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getSipname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSipname());
        }
        if (value.getSipcallername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSipcallername());
        }
      }
    };
    this.__deletionAdapterOfUsersModel = new EntityDeletionOrUpdateAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `usersmodel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUsersModel = new EntityDeletionOrUpdateAdapter<UsersModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice. Slot 1 rewrites the id column with the same value and slot 5
        // selects the row, so an entity whose id has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `usersmodel` SET `id` = ?,`username` = ?,`sip-name` = ?,`sip-caller-name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getSipname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSipname());
        }
        if (value.getSipcallername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSipcallername());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    // The statement has no WHERE clause and no arguments, so it removes every row and one compiled
    // statement can be shared across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  usersmodel";
        return _query;
      }
    };
  }

  @Override
  public void insert(UsersModel userEntity) {
    // Because the single insert runs in a transaction, a failure inside the adapter skips
    // setTransactionSuccessful and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsersModel.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delet(UsersModel... userEntity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity, matching only on id. All the runs share
      // one transaction, so either every listed row goes or none does; an empty array deletes
      // nothing.
      __deletionAdapterOfUsersModel.handleMultiple(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UsersModel... userEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUsersModel.handleMultiple(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even if the delete throws.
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
  public List<UsersModel> getUser(String username) {
    // The argument is wrapped in % on both sides, so 'ann' matches 'joanne', and any % or _ inside
    // the argument acts as a wildcard too. A null argument makes the whole pattern NULL, so no row
    // matches and an empty list comes back.
    final String _sql = "select C.* from usersmodel C where C.username  LIKE '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfSipname = _cursor.getColumnIndexOrThrow("sip-name");
      final int _cursorIndexOfSipcallername = _cursor.getColumnIndexOrThrow("sip-caller-name");
      final List<UsersModel> _result = new ArrayList<UsersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsersModel _item;
        _item = new UsersModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setSipname(_cursor.getString(_cursorIndexOfSipname));
        _item.setSipcallername(_cursor.getString(_cursorIndexOfSipcallername));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UsersModel getById(int id) {
    final String _sql = "select C.* from usersmodel C where C.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfSipname = _cursor.getColumnIndexOrThrow("sip-name");
      final int _cursorIndexOfSipcallername = _cursor.getColumnIndexOrThrow("sip-caller-name");
      final UsersModel _result;
      // Only the first row is read. No match gives null, not an exception.
      if (_cursor.moveToFirst()) {
        _result = new UsersModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setSipname(_cursor.getString(_cursorIndexOfSipname));
        _result.setSipcallername(_cursor.getString(_cursorIndexOfSipcallername));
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
