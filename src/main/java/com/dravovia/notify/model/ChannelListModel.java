/*
 * Maps one channel list entry from JSON with Gson, adding a voice message autoplay flag to the
 * channel, members, last message, view time and unread count. It has accessors only and no logic.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;

import java.util.List;

/**
 * Channel list entry with IMChannelMemberModel members. It uses the same keys as
 * ChannelListAllModel apart from the extra autoplay flag and the member type.
 */
public class ChannelListModel {

    /**
     * Declared ahead of the other fields, but Gson matches fields by key, so field order does not
     * affect parsing. A missing key leaves it false.
     */
    @Expose
    @SerializedName("autoplay_voice_message")
    private boolean autoplay_voice_message;

    public boolean isAutoplay_voice_message() {
        return autoplay_voice_message;
    }

    public void setAutoplay_voice_message(boolean autoplay_voice_message) {
        this.autoplay_voice_message = autoplay_voice_message;
    }

    /**
     * Null when the key is absent. The getter returns this same list, not a copy.
     */
    @Expose
    @SerializedName("channel_members")
    private List<IMChannelMemberModel> channelMembers;

    @Expose
    @SerializedName("channel")
    private IMChannelModel channelModel;

    /**
     * Parsed with the same MessageModel type as in ChannelListAllModel, so one message shape
     * serves both list models.
     */
    @Expose
    @SerializedName("last_message")
    private MessageModel messageModel;

    /**
     * Raw string, with no parsing here.
     */
    @Expose
    @SerializedName("last_view_time")
    private String lastViewTime;


    /**
     * Primitive, so a missing key reads as zero rather than null.
     */
    @Expose
    @SerializedName("un_read_count")
    private int unReadCount;

    public List<IMChannelMemberModel> getChannelMembers() {
        return channelMembers;
    }

    public void setChannelMembers(List<IMChannelMemberModel> channelMembers) {
        this.channelMembers = channelMembers;
    }

    public IMChannelModel getChannelModel() {
        return channelModel;
    }

    public void setChannelModel(IMChannelModel channelModel) {
        this.channelModel = channelModel;
    }

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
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
}
