/*
 * Gson model with three ID strings written under channel_id, user_id and peer_id; any field not
 * set stays null and is handled by Gson's own null rules.
 */
package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMChannelInRequest {

    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("peer_id")
    @Expose
    private String peerId;

    public String getChannelId() {
        return channelId;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
