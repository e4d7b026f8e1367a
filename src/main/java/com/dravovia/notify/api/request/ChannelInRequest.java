package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the channelin call, naming the channel, the user entering it and the peer.
 */
public class ChannelInRequest {

    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("peer_id")
    @Expose
    private String peerId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }
}
