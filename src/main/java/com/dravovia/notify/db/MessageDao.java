/*
 * Room access to the messages table: reads by channel, lookups of single messages, and writes that
 * replace rows on a primary-key conflict.
 */
package com.dravovia.notify.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dravovia.notify.model.MessageModel;

import java.util.Date;
import java.util.List;

@Dao
public interface MessageDao {
    /**
     * Returns messages newest first by createdAt. A limit of 20 yields at most the 20 latest, and
     * in SQLite a negative limit removes the cap.
     */
    @Query("SELECT * FROM messages  WHERE channel_id IN (:channelId)  ORDER BY createdAt DESC LIMIT (:limit) ")
    List<MessageModel> getMessages(String channelId, int limit);

    @Query("SELECT * FROM messages WHERE channel_id IN (:channelId) ")
    List<MessageModel> getAllMessageWithChannelId(String channelId);

    /**
     * Newest first, and it includes rows whose createdAt equals the given time.
     */
    @Query("SELECT * FROM messages  WHERE channel_id IN (:channelId)  AND  createdAt <= (:createdAt) ORDER BY createdAt DESC")
    List<MessageModel> getMessageFilterCreated(String channelId, Date createdAt);

    @Query("DELETE  FROM messages")
    void deleteAll();

    @Query("Select * FROM messages WHERE channel_id IN (:channelId) AND id IN (:messageId)")
    MessageModel getMessage(String channelId, String messageId);

    /**
     * Returns null when the channel has no messages. Rows with a NULL createdAt sort last here.
     */
    @Query("Select * FROM messages WHERE channel_id IN (:channelId) ORDER BY createdAt DESC LIMIT 1")
    MessageModel getLastMessage(String channelId);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void Update(MessageModel... messages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MessageModel messages);

    @Delete
    void deleteMessageModels(MessageModel... messages);

    /**
     * Matches on id only, so rows with that id in any channel are changed.
     */
    @Query("UPDATE messages SET file =:file WHERE id = :id")
    void updateMessageFilepath(String id, String file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void sigleUpdate(MessageModel messages);

}
