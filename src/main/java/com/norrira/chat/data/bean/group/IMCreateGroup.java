package com.norrira.chat.data.bean.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for creating a channel: type 0 is a direct chat, 1 a group. user_id is the
 * creator; members lists the user ids to put in the channel.
 */
public class IMCreateGroup {

    @SerializedName("channel_type")
    @Expose
    private int channelType;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("members")
    @Expose
    private List<String> members;
    @SerializedName("display_name")
    @Expose
    private String name;

    public IMCreateGroup(int channelType, String userId, List<String> members, String name) {
        this.channelType = channelType;
        this.userId = userId;
        this.members = members;
        this.name = name;
    }
}
