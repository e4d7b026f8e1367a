/*
 * Opens the Room database file named by AppConstants.DB_NAME once per component and derives its
 * five DAOs from that single instance. Each DAO provider depends on the database provider, so
 * Dagger builds the database first, and all DAOs share one connection pool.
 */
package com.dravovia.notify.di.module;

import android.app.Application;

import androidx.room.Room;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.util.AppConstants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The Room cache, AppConstants.DB_NAME, and its five DAOs, one of each per component.
 */
@Module
public class DatabaseModule {

    @Provides
    @Singleton
    public AppDatabase provideDatabase(Application app) {
        // The builder sets neither allowMainThreadQueries nor any migration. Queries must
        // therefore run off the main thread, and raising the AppDatabase version needs a migration
        // added here before an older file can be opened.
        return Room.databaseBuilder(app, AppDatabase.class, AppConstants.DB_NAME).build();
    }

    @Provides
    @Singleton
    public ChannelDao providerChannelDao(AppDatabase db) {
        // Each DAO comes from the same singleton database.
        return db.channelDao();
    }

    @Provides
    @Singleton
    public ChannelMemberDao providerChannelMemberDao(AppDatabase db) {
        return db.channelMemberDao();
    }

    @Provides
    @Singleton
    public MessageDao providerMessageDao(AppDatabase db) {
        return db.messageDao();
    }

    @Provides
    @Singleton
    public NewChannelMemberUserDao providerNewChannelMemberUserDao(AppDatabase db) {
        return db.newChannelMemberUserDao();
    }

    @Provides
    @Singleton
    public UserDao providerUserDao(AppDatabase db) {
        return db.userDao();
    }
}
