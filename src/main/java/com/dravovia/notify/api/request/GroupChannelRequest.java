package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a channel's "channel_members" as the group screens read it: id, display name and
 * avatar.
 */
public class GroupChannelRequest {

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("avatar_path")
    @Expose
    private String avatar_path;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar_path() {
        return avatar_path;
    }
}
