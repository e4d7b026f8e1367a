/*
 * Declares the Room data access contract for the channel table: inserts, deletes and updates by
 * entity, plus lookups scoped to an owner. Conflicting writes abort rather than replace existing
 * rows.
 */
package com.dravovia.notify.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dravovia.notify.db.entity.ChannelEntity;

import java.util.List;

@Dao
public interface ChannelDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ChannelEntity task);

    @Delete
    void delet(ChannelEntity... task);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ChannelEntity... task);

    /**
     * A null owner matches nothing, since SQL equality with NULL is never true.
     */
    @Query("select C.* from channel C where C.owner = :owner and C.is_delete = :isDelete")
    List<ChannelEntity> getAllChannel(String owner, boolean isDelete);

    @Query("select C.* from channel C where C.owner = :owner and C.channel_id = :channelId")
    ChannelEntity getChannelById(String owner, String channelId);


    @Query("select C.* from channel C where C.channel_id = :channelId and C.owner = :owner")
    ChannelEntity getChannel(String channelId, String owner);
}
