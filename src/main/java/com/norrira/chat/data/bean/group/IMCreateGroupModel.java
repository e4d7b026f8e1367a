package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the create-channel reply: the id of the created channel.
 */
public class IMCreateGroupModel {

    @SerializedName("channel_id")
    @Expose
    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
