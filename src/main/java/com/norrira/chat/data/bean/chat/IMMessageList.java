/*
 * Models one entry of a channel list as Gson reads it: the channel id, last view time, unread
 * count, user, last message, channel, members and a name, each bound to a JSON key. The last
 * message and the channel each have two getter and setter pairs that read and write the same
 * field, so either name may be used.
 */
package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.user.IMUserMajor;

import java.util.List;

public class IMMessageList {
    public Long id;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("last_view_time")
    private String lastViewTime;

    @Expose
    @SerializedName("un_read_count")
    private int  unReadCount;

    @Expose
    @SerializedName("user")
    private IMUserMajor userMajor;

    /**
     * The field shares its type's name; in expressions inside this class the bare name
     * IMMessageModel means this field, while Gson matches it by the key last_message.
     */
    @Expose
    @SerializedName("last_message")
    private IMMessageModel IMMessageModel;

    @Expose
    @SerializedName("channel")
    private IMChannelModel IMChannelModel;

    /**
     * Stays null when the JSON has no channel_members key; the setter and constructor store
     * whatever list reference they are given.
     */
    @Expose
    @SerializedName("channel_members")
    private List<IMChannelMemberModel> channelMembers;

    @Expose
    @SerializedName("name")
    private String name;

    public IMMessageList() {
    }

    /**
     * The parameter order differs from the field order: members come third, the channel fourth and
     * the last message fifth, so callers must pass them in that order.
     */
    public IMMessageList(Long id, String channelId, List<IMChannelMemberModel> channelMembers, IMChannelModel IMChannelModel,
                         IMMessageModel IMMessageModel, IMUserMajor userMajor, String lastViewTime, int unReadCount,
                         String name) {
        this.id = id;
        this.channelId = channelId;
        this.channelMembers = channelMembers;
        this.IMChannelModel = IMChannelModel;
        this.IMMessageModel = IMMessageModel;
        this.userMajor = userMajor;
        this.lastViewTime = lastViewTime;
        this.unReadCount = unReadCount;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    public IMUserMajor getUserMajor() {
        return userMajor;
    }

    public void setUserMajor(IMUserMajor userMajor) {
        this.userMajor = userMajor;
    }

    public IMMessageModel getIMMessageModel() {
        return IMMessageModel;
    }

    public void setIMMessageModel(IMMessageModel IMMessageModel) {
        this.IMMessageModel = IMMessageModel;
    }

    /**
     * Returns the same field as getIMMessageModel.
     */
    public IMMessageModel getMessageModel() {
        return IMMessageModel;
    }

    public IMChannelModel getIMChannelModel() {
        return IMChannelModel;
    }

    public void setIMChannelModel(IMChannelModel IMChannelModel) {
        this.IMChannelModel = IMChannelModel;
    }

    /**
     * Returns the same field as getIMChannelModel.
     */
    public IMChannelModel getChannelModel() {
        return IMChannelModel;
    }

    /**
     * Writes the same field as setIMMessageModel.
     */
    public void setMessageModel(IMMessageModel IMMessageModel) {
        this.IMMessageModel = IMMessageModel;
    }

    public void setChannelModel(IMChannelModel IMChannelModel) {
        this.IMChannelModel = IMChannelModel;
    }

    public List<IMChannelMemberModel> getChannelMembers() {
        return channelMembers;
    }

    public void setChannelMembers(List<IMChannelMemberModel> channelMembers) {
        this.channelMembers = channelMembers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
