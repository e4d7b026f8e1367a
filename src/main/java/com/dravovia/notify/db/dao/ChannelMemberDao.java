/*
 * Declares the Room data access contract for channel membership rows: writes by entity that abort
 * on conflict, a list of every member of a channel, and a lookup of one member by channel and
 * user.
 */
package com.dravovia.notify.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dravovia.notify.db.entity.ChannelMemberEntity;

import java.util.List;

@Dao
public interface ChannelMemberDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ChannelMemberEntity task);

    @Delete
    void delet(ChannelMemberEntity... task);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(ChannelMemberEntity... task);

    @Query("select C.* from channel_member C where C.channel_id = :channelId")
    List<ChannelMemberEntity> getChannelMembers(String channelId);

    /**
     * Returns null when no row matches; a null channelId or userId never matches, because SQL
     * equality with NULL is never true.
     */
    @Query("select C.* from channel_member C where C.channel_id = :channelId and C.user_id = :userId")
    ChannelMemberEntity getChannelMemberById(String channelId, String userId);
}
