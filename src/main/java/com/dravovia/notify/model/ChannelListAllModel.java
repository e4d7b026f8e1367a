/*
 * Maps one channel list entry from JSON with Gson: the channel itself, its members, the last
 * message, the last view time and an unread count. It has plain accessors and no logic of its own.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.norrira.chat.data.bean.chat.IMChannelModel;

import java.util.List;

/**
 * Channel list entry whose members parse as GroupChannelRequest. ChannelListModel reads the same
 * "channel_members" key into IMChannelMemberModel, so the two are not interchangeable for one
 * payload.
 */
public class ChannelListAllModel {

    @Expose
    @SerializedName("channel_members")
    private List<GroupChannelRequest> channelMembers;

    /**
     * Channel and last message are null when the key is absent or set to JSON null.
     */
    @Expose
    @SerializedName("channel")
    private IMChannelModel channelModel;

    @Expose
    @SerializedName("last_message")
    private MessageModel messageModel;

    /**
     * Kept as the raw string, with no parsing here.
     */
    @Expose
    @SerializedName("last_view_time")
    private String lastViewTime;


    /**
     * Primitive, so a missing key reads as 0 unread.
     */
    @Expose
    @SerializedName("un_read_count")
    private int unReadCount;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object.
     */
    public List<GroupChannelRequest> getChannelMembers() {
        return channelMembers;
    }

    public void setChannelMembers(List<GroupChannelRequest> channelMembers) {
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
