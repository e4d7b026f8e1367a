/*
 * Concrete Room database that creates, checks and opens the five app tables and hands out their
 * DAOs. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite helper
 * factory. On first creation the delegate builds the tables and stores the identity hash. On an
 * upgrade Room runs the app's migrations, and then validateMigration compares each table's real
 * shape with the expected one. On every open, onOpen stores the database and starts the
 * invalidation tracker for the same five tables. DAO instances are built lazily, one per database
 * object, and shared across threads.
 */
package com.dravovia.notify.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelDao_Impl;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.ChannelMemberDao_Impl;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao_Impl;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
   * instance published by another thread.
   */
  private volatile MessageDao _messageDao;

  private volatile ChannelDao _channelDao;

  private volatile ChannelMemberDao _channelMemberDao;

  private volatile UserDao _userDao;

  private volatile NewChannelMemberUserDao _newChannelMemberUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 7 is passed here, and Room compares it with the file's stored version to
    // choose between create, migrate or plain open. The two trailing strings are the identity hash
    // and a second, legacy hash that is also accepted when checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types, NOT NULL flags and primary keys here must agree with the
        // expected TableInfo in validateMigration; otherwise freshly created and migrated
        // databases disagree. IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`receiver` TEXT, `additional` TEXT, `created_at` TEXT, `channel_id` TEXT, `id` TEXT, `sender` TEXT, `seq` TEXT, `text` TEXT, `type` TEXT, `primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT, `createdAt` INTEGER, `filepath` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner` TEXT, `channel_id` TEXT, `is_delete` INTEGER NOT NULL, `user_id` TEXT, `channel_type` INTEGER NOT NULL, `display_name` TEXT, `last_message_id` TEXT, `last_view_time` TEXT, `un_read_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_members` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `channel_id` TEXT, `head` TEXT, `first_name` TEXT, `last_name` TEXT, `role` INTEGER NOT NULL, `mrn` TEXT, `online` INTEGER NOT NULL, `birthday` TEXT, `gender` INTEGER NOT NULL, `preferred_language` TEXT, `phone` TEXT, `specialties` TEXT, `price` REAL NOT NULL, `interval` INTEGER NOT NULL, `npi` TEXT, `accept_language` TEXT, `validated` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `user_specialty_id` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `description` TEXT, `advisor` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `selected` INTEGER NOT NULL)");
        // The sip-name and sip-caller-name columns contain hyphens, so they only work when quoted
        // with backticks as here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usersmodel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `sip-name` TEXT, `sip-caller-name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channelmembers` (`longid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `username` TEXT, `devicename` TEXT, `avatar` TEXT, `channelid` TEXT, `channelmember` TEXT, `channeltype` INTEGER NOT NULL, `lastmessagetype` TEXT, `lastmessagefile` TEXT, `lastmessagetext` TEXT, `lastmessagedate` TEXT, `lastviewat` TEXT, `userId` TEXT, `online` INTEGER NOT NULL, `isread` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `autoplay_voice_message` INTEGER NOT NULL, `selected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into a single fixed-id row, and OR REPLACE keeps it to one row.
        // On later opens RoomOpenHelper compares the stored value with the hash given to its
        // constructor, to catch a schema change made without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3c273c0b41badafd47b0c2fe87e062fd\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five entity tables but leaves room_master_table in place. Room calls this
        // during destructive fallback, before createAllTables rebuilds them.
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_members`");
        _db.execSQL("DROP TABLE IF EXISTS `usersmodel`");
        _db.execSQL("DROP TABLE IF EXISTS `channelmembers`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, so the loop is guarded, and callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user onOpen callbacks run, so
        // any callback that queries or observes tables already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is given as name, SQLite type, notNull and primary-key position,
        // where 0 means not in the key. So primaryId with true and 1 is the single-column NOT NULL
        // key.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(13);
        _columnsMessages.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0));
        _columnsMessages.put("additional", new TableInfo.Column("additional", "TEXT", false, 0));
        _columnsMessages.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsMessages.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsMessages.put("sender", new TableInfo.Column("sender", "TEXT", false, 0));
        _columnsMessages.put("seq", new TableInfo.Column("seq", "TEXT", false, 0));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMessages.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1));
        _columnsMessages.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsMessages.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        // TableInfo.equals compares columns, foreign keys and indices. Any difference, such as a
        // migration that leaves createdAt as TEXT, aborts opening with both the expected and found
        // shapes in the message.
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(com.dravovia.notify.model.MessageModel).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(10);
        _columnsChannel.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1));
        _columnsChannel.put("owner", new TableInfo.Column("owner", "TEXT", false, 0));
        _columnsChannel.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
        // Marked notNull, so a migrated is_delete must be declared NOT NULL. In SQLite, adding
        // such a column with ALTER TABLE also needs a DEFAULT value.
        _columnsChannel.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0));
        _columnsChannel.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsChannel.put("channel_type", new TableInfo.Column("channel_type", "INTEGER", true, 0));
        _columnsChannel.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0));
        _columnsChannel.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", false, 0));
        _columnsChannel.put("last_view_time", new TableInfo.Column("last_view_time", "TEXT", false, 0));
        _columnsChannel.put("un_read_count", new TableInfo.Column("un_read_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          throw new IllegalStateException("Migration didn't properly handle channel(com.dravovia.notify.db.entity.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelMembers = new HashMap<String, TableInfo.Column>(26);
        _columnsChannelMembers.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1));
        _columnsChannelMembers.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsChannelMembers.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0));
        _columnsChannelMembers.put("head", new TableInfo.Column("head", "TEXT", false, 0));
        _columnsChannelMembers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsChannelMembers.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsChannelMembers.put("role", new TableInfo.Column("role", "INTEGER", true, 0));
        _columnsChannelMembers.put("mrn", new TableInfo.Column("mrn", "TEXT", false, 0));
        _columnsChannelMembers.put("online", new TableInfo.Column("online", "INTEGER", true, 0));
        _columnsChannelMembers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsChannelMembers.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
        _columnsChannelMembers.put("preferred_language", new TableInfo.Column("preferred_language", "TEXT", false, 0));
        _columnsChannelMembers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsChannelMembers.put("specialties", new TableInfo.Column("specialties", "TEXT", false, 0));
        // price is the only REAL column in the schema, so a migration must declare it REAL and not
        // INTEGER or TEXT.
        _columnsChannelMembers.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsChannelMembers.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0));
        _columnsChannelMembers.put("npi", new TableInfo.Column("npi", "TEXT", false, 0));
        _columnsChannelMembers.put("accept_language", new TableInfo.Column("accept_language", "TEXT", false, 0));
        _columnsChannelMembers.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0));
        _columnsChannelMembers.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnsChannelMembers.put("user_specialty_id", new TableInfo.Column("user_specialty_id", "INTEGER", true, 0));
        _columnsChannelMembers.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0));
        _columnsChannelMembers.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChannelMembers.put("advisor", new TableInfo.Column("advisor", "INTEGER", true, 0));
        _columnsChannelMembers.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0));
        _columnsChannelMembers.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelMembers = new TableInfo("channel_members", _columnsChannelMembers, _foreignKeysChannelMembers, _indicesChannelMembers);
        final TableInfo _existingChannelMembers = TableInfo.read(_db, "channel_members");
        if (! _infoChannelMembers.equals(_existingChannelMembers)) {
          throw new IllegalStateException("Migration didn't properly handle channel_members(com.dravovia.notify.db.entity.ChannelMemberEntity).\n"
                  + " Expected:\n" + _infoChannelMembers + "\n"
                  + " Found:\n" + _existingChannelMembers);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersmodel = new HashMap<String, TableInfo.Column>(4);
        // The key column of usersmodel is named id rather than primaryId. Columns are matched by
        // name, so renaming either side breaks validation.
        _columnsUsersmodel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsersmodel.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUsersmodel.put("sip-name", new TableInfo.Column("sip-name", "TEXT", false, 0));
        _columnsUsersmodel.put("sip-caller-name", new TableInfo.Column("sip-caller-name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersmodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersmodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersmodel = new TableInfo("usersmodel", _columnsUsersmodel, _foreignKeysUsersmodel, _indicesUsersmodel);
        final TableInfo _existingUsersmodel = TableInfo.read(_db, "usersmodel");
        if (! _infoUsersmodel.equals(_existingUsersmodel)) {
          throw new IllegalStateException("Migration didn't properly handle usersmodel(com.dravovia.notify.model.UsersModel).\n"
                  + " Expected:\n" + _infoUsersmodel + "\n"
                  + " Found:\n" + _existingUsersmodel);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelmembers = new HashMap<String, TableInfo.Column>(19);
        // Unlike channel_members, channelmembers is keyed on longid and keeps its text id column
        // separate from the key.
        _columnsChannelmembers.put("longid", new TableInfo.Column("longid", "INTEGER", true, 1));
        _columnsChannelmembers.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsChannelmembers.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsChannelmembers.put("devicename", new TableInfo.Column("devicename", "TEXT", false, 0));
        _columnsChannelmembers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsChannelmembers.put("channelid", new TableInfo.Column("channelid", "TEXT", false, 0));
        _columnsChannelmembers.put("channelmember", new TableInfo.Column("channelmember", "TEXT", false, 0));
        _columnsChannelmembers.put("channeltype", new TableInfo.Column("channeltype", "INTEGER", true, 0));
        _columnsChannelmembers.put("lastmessagetype", new TableInfo.Column("lastmessagetype", "TEXT", false, 0));
        _columnsChannelmembers.put("lastmessagefile", new TableInfo.Column("lastmessagefile", "TEXT", false, 0));
        _columnsChannelmembers.put("lastmessagetext", new TableInfo.Column("lastmessagetext", "TEXT", false, 0));
        _columnsChannelmembers.put("lastmessagedate", new TableInfo.Column("lastmessagedate", "TEXT", false, 0));
        _columnsChannelmembers.put("lastviewat", new TableInfo.Column("lastviewat", "TEXT", false, 0));
        _columnsChannelmembers.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsChannelmembers.put("online", new TableInfo.Column("online", "INTEGER", true, 0));
        _columnsChannelmembers.put("isread", new TableInfo.Column("isread", "INTEGER", true, 0));
        _columnsChannelmembers.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0));
        _columnsChannelmembers.put("autoplay_voice_message", new TableInfo.Column("autoplay_voice_message", "INTEGER", true, 0));
        _columnsChannelmembers.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelmembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelmembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelmembers = new TableInfo("channelmembers", _columnsChannelmembers, _foreignKeysChannelmembers, _indicesChannelmembers);
        final TableInfo _existingChannelmembers = TableInfo.read(_db, "channelmembers");
        if (! _infoChannelmembers.equals(_existingChannelmembers)) {
          throw new IllegalStateException("Migration didn't properly handle channelmembers(com.dravovia.notify.model.NewChannelMemberModel).\n"
                  + " Expected:\n" + _infoChannelmembers + "\n"
                  + " Found:\n" + _existingChannelmembers);
        }
      }
    }, "3c273c0b41badafd47b0c2fe87e062fd", "7d06dd4e4789e5eb5f891cea03bf8bef");
    // The helper is named after configuration.name; with a null name the standard SQLite open
    // helpers use an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder makes the real helper, which calls the callback above on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These must be the exact table names, because a table left out here never notifies observers
    // of its changes.
    return new InvalidationTracker(this, "messages","channel","channel_members","usersmodel","channelmembers");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since clearing and
    // vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `channel_members`");
      _db.execSQL("DELETE FROM `usersmodel`");
      _db.execSQL("DELETE FROM `channelmembers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also happens after a failed delete. Under write-ahead logging, the
      // FULL checkpoint copies the log into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method is called within an outer
      // transaction, that transaction is still open here and VACUUM is skipped; otherwise VACUUM
      // shrinks the file by dropping the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking: the fast path returns an already published instance without a lock.
    // Only the first callers lock on this database, and the inner null check ensures that exactly
    // one MessageDao_Impl is built.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ChannelDao channelDao() {
    // Same lazy double-checked pattern, keeping one ChannelDao_Impl per database.
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public ChannelMemberDao channelMemberDao() {
    // Same pattern, keeping one ChannelMemberDao_Impl per database.
    if (_channelMemberDao != null) {
      return _channelMemberDao;
    } else {
      synchronized(this) {
        if(_channelMemberDao == null) {
          _channelMemberDao = new ChannelMemberDao_Impl(this);
        }
        return _channelMemberDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same pattern, keeping one UserDao_Impl per database.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public NewChannelMemberUserDao newChannelMemberUserDao() {
    // Same pattern, keeping one NewChannelMemberUserDao_Impl per database.
    if (_newChannelMemberUserDao != null) {
      return _newChannelMemberUserDao;
    } else {
      synchronized(this) {
        if(_newChannelMemberUserDao == null) {
          _newChannelMemberUserDao = new NewChannelMemberUserDao_Impl(this);
        }
        return _newChannelMemberUserDao;
      }
    }
  }
}
