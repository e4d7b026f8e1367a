/*
 * Serializable record of one chat channel as seen by one owner, with a Gson name on each field.
 * The main constructor copies channel data from an IMChannelModel and adds the owner, unread count
 * and last view time that the caller supplies. refresh later overwrites that same data in place
 * and keeps the channel's identity and owner.
 */
package com.dravovia.notify.db.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.chat.IMChannelModel;

import java.io.Serializable;

public class ChannelEntity implements Serializable {

    /**
     * No constructor sets primaryId, so it stays 0 unless setPrimaryId is called.
     */
    @Expose
    @SerializedName("primary_id")
    private int primaryId;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("owner")
    private String owner;

    @Expose
    @SerializedName("channel_type")
    private int channelType;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("last_message_id")
    private String lastMessageId;

    // ID time de lx ultima vez que se vio el mensaje
    @Expose
    @SerializedName("last_view_time")
    private String lastViewTime;

    // Numero de mensajes no leidos
    @Expose
    @SerializedName("un_read_count")
    private int unReadCount;

    /**
     * The copying constructor sets it to false and refresh never touches it, so only setDelete can
     * flip it.
     */
    @Expose
    @SerializedName("is_delete")
    private boolean isDelete;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * channelId, owner and the delete flag are fixed here, and primaryId stays 0. The unread count
     * and last view time come from the caller rather than from the model.
     */
    public ChannelEntity(IMChannelModel channelModel, String owner, int unreadCount, String lastViewTime) {
        channelId = channelModel.getChannelId();
        isDelete = false;
        userId = channelModel.getUserId();
        this.owner = owner;
        channelType = channelModel.getChannelType();
        displayName = channelModel.getDisplayName();
        lastMessageId = channelModel.getLastMessageId();
        this.lastViewTime = lastViewTime;
        unReadCount = unreadCount;
    }

    /**
     * Leaves every field at its default of null, 0 or false, giving reflective creators such as
     * Gson an empty instance to fill.
     */
    public ChannelEntity() {
    }

    /**
     * Unlike the constructor, refresh leaves channelId, owner, primaryId and isDelete alone, so a
     * channel already flagged as deleted stays flagged after a refresh with fresh model data.
     */
    public void refresh(IMChannelModel newModel, int unreadCount, String lastViewTime) {
        userId = newModel.getUserId();
        channelType = newModel.getChannelType();
        displayName = newModel.getDisplayName();
        lastMessageId = newModel.getLastMessageId();
        this.lastViewTime = lastViewTime;
        unReadCount = unreadCount;
    }

}
