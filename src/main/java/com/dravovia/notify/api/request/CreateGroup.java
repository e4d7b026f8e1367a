package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the create-channel call: the channel type, the creating user and the member ids.
 */
public class CreateGroup {
    @SerializedName("channel_type")
    @Expose
    private int channelType;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("members")
    @Expose
    private List<String> members;

    public CreateGroup(int channelType, String userId, List<String> members) {
        this.channelType = channelType;
        this.userId = userId;
        this.members = members;
    }
}
