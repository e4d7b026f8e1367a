/*
 * Registers the two message DAOs under schema version 1 and builds sessions over one database. The
 * static helpers create or drop both tables together. BaseOpenHelper creates them when the
 * database is first made. DevOpenHelper handles a version change by dropping both tables and
 * recreating them, so stored rows are lost on upgrade. Every session shares this master's database
 * and DAO config map but gets its own identity scope.
 */
package com.norrira.chat.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ChatDaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        IMMessageListDao.createTable(db, ifNotExists);
        IMMessageModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        IMMessageListDao.dropTable(db, ifExists);
        IMMessageModelDao.dropTable(db, ifExists);
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The fixed version 1 must match the version passed to super in the ChatDaoMaster
            // constructor, because the open helper compares it with the stored version to decide
            // whether onUpgrade runs.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // ifNotExists is false because onCreate only runs on a database that has no schema
            // yet, so the tables cannot already exist.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends BaseOpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with ifExists true so a half-built schema does not make the drop
            // fail; onCreate then rebuilds both tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public ChatDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public ChatDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(IMMessageListDao.class);
        registerDaoClass(IMMessageModelDao.class);
    }

    @Override
    public ChatDaoSession newSession() {
        // The default Session scope means loading the same key twice within one session returns
        // the same cached entity object.
        return new ChatDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ChatDaoSession newSession(IdentityScopeType type) {
        return new ChatDaoSession(db, type, daoConfigMap);
    }

}
