/*
 * Declares the Room schema for five entity types and exposes one DAO accessor per table group,
 * which DatabaseModule hands out as singletons. Version 7 is the schema version Room checks when
 * it opens an existing file. The converters listed at class level apply to every entity and DAO in
 * this database.
 */
package com.dravovia.notify.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.db.entity.ChannelEntity;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.MessageModel;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.model.UsersModel;

/**
 * The local cache: messages, channels, channel members, users and contacts. AppDatabase_Impl is
 * its implementation.
 */
@Database(version = 7, entities = {MessageModel.class, ChannelEntity.class, ChannelMemberEntity.class,
        UsersModel.class, NewChannelMemberModel.class})
@TypeConverters({DateConverter.class, AreaConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // MessageDao sits in the db package, while the other four DAOs live in db.dao.
    public abstract MessageDao messageDao();

    public abstract ChannelDao channelDao();

    public abstract ChannelMemberDao channelMemberDao();

    public abstract UserDao userDao();

    public abstract NewChannelMemberUserDao newChannelMemberUserDao();
}
