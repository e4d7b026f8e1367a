package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of the create-channel reply: the id of the channel created (or reused).
 */
public class CreateGroupModel {

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
