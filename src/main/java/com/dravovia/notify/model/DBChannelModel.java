/*
 * Groups a stored channel entity, its member entities and the last message into one object that
 * code assembles. Unlike the other models here, it has no JSON annotations.
 */
package com.dravovia.notify.model;

import com.dravovia.notify.db.entity.ChannelEntity;
import com.dravovia.notify.db.entity.ChannelMemberEntity;

import java.util.List;

public class DBChannelModel {

    /**
     * All three fields are null until their setters are called.
     */
    private ChannelEntity channel;
    private List<ChannelMemberEntity> channelMember;
    private MessageModel lastMessage;

    public ChannelEntity getChannel() {
        return channel;
    }

    public void setChannel(ChannelEntity channel) {
        this.channel = channel;
    }

    public List<ChannelMemberEntity> getChannelMember() {
        return channelMember;
    }

    public void setChannelMember(List<ChannelMemberEntity> channelMember) {
        this.channelMember = channelMember;
    }

    public MessageModel getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageModel lastMessage) {
        this.lastMessage = lastMessage;
    }
}
