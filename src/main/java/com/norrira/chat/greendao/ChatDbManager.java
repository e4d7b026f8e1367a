/*
 * Gives process-wide access to the chat message database file. The constructor opens a writable
 * database through DevOpenHelper, builds a master and one Session-scoped session, and caches that
 * session's two DAOs. Every save, delete and load method goes through those cached DAOs. Paging
 * works by calling loadLatestMessages first, then calling loadMessages with the CreatedTime of the
 * oldest row shown.
 */
package com.norrira.chat.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.data.bean.chat.IMMessageModel;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greendao管理类
 */

public class ChatDbManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile ChatDbManager instance = null;
    private IMMessageListDao messageListDao;
    private IMMessageModelDao messageModelDao;
    private Context context;
    private ChatDaoMaster.DevOpenHelper helper;
    private ChatDaoMaster daoMaster;
    private ChatDaoSession daoSession;

    public ChatDbManager(Context context) {
        this.context = context;
        helper = new ChatDaoMaster.DevOpenHelper(context, "norrira_chat.db", null);
        daoMaster = new ChatDaoMaster(openDatabase());
        daoSession = daoMaster.newSession();
        messageListDao = daoSession.getMessageListDao();
        messageModelDao = daoSession.getMessageModelDao();
    }

    public static ChatDbManager getInstance(Context context) {
        // Only the Context from the first call builds the instance; later calls ignore their
        // argument.
        if (instance == null) {
            synchronized (ChatDbManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // opening the database.
                if (instance == null) {
                    instance = new ChatDbManager(context);
                }
            }
        }
        return instance;
    }

    private SQLiteDatabase openDatabase() {
        if (helper == null) {
            helper = new ChatDaoMaster.DevOpenHelper(context, "norrira_chat.db", null);
        }
        // The first call to getWritableDatabase runs the helper's onCreate or onUpgrade before
        // returning.
        return helper.getWritableDatabase();
    }

    public void saveMessageList(IMMessageList messageList) {
        // insertOrReplace matches on the primary key, so saving an entity with an existing key
        // overwrites that row instead of adding a duplicate.
        messageListDao.insertOrReplace(messageList);
    }

    public void saveMessage(IMMessageModel messageModel) {
        messageModelDao.insertOrReplace(messageModel);
    }

    public void deleteMessages(String threadId) {
        // Deletes every message whose ChannelId equals threadId directly in SQL; entities already
        // loaded stay in the session's identity scope.
        messageModelDao.queryBuilder().where(IMMessageModelDao.Properties.ChannelId.eq(threadId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAllMessageLists() {
        messageListDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<IMMessageList> loadMessageLists() {
        QueryBuilder<IMMessageList> builder = messageListDao.queryBuilder();
        // No ordering is applied, so rows come back in whatever order SQLite returns them.
        return builder.list();
    }

    /**
     * At most 20 rows, newest CreatedTime first. Callers showing oldest-first must reverse the list.
     */
    public List<IMMessageModel> loadLatestMessages(String threadId) {
        QueryBuilder<IMMessageModel> builder = messageModelDao.queryBuilder();
        // For example, with 35 messages in the channel this returns the 20 with the highest
        // CreatedTime; distinct adds SELECT DISTINCT.
        return builder.where(IMMessageModelDao.Properties.ChannelId.eq(threadId))
                .limit(20).orderDesc(IMMessageModelDao.Properties.CreatedTime).distinct().build().list();
    }

    /**
     * Paging step: pass the CreatedTime of the oldest message already shown to get up to 20 strictly
     * older ones, newest first. userId carries the channel id and is matched against ChannelId.
     */
    public List<IMMessageModel> loadMessages(String userId, Date localTime) {
        QueryBuilder<IMMessageModel> builder = messageModelDao.queryBuilder();
        // lt is strict, so the boundary message is not returned again, but any other message with
        // exactly that CreatedTime is skipped as well.
        return builder.where(IMMessageModelDao.Properties.ChannelId.eq(userId), IMMessageModelDao.Properties.CreatedTime.lt(localTime))
                .limit(20).orderDesc(IMMessageModelDao.Properties.CreatedTime).distinct().build().list();
    }

    public void resetDatabase() {
        SQLiteDatabase db = openDatabase();
        AbstractDaoMaster daoMaster = new ChatDaoMaster(db);
        // The new master is used only for its Database wrapper; dropping and then recreating with
        // ifNotExists true leaves both tables empty under their same names.
        ChatDaoMaster.dropAllTables(daoMaster.getDatabase(), true);
        ChatDaoMaster.createAllTables(daoMaster.getDatabase(), true);
    }
}
