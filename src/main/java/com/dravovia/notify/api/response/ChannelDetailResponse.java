/*
 * Reads the "data" key into a single ChannelListModel; status and message go through BaseResponse,
 * and only Gson or the three-argument constructor sets the model.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.ChannelListModel;

public class ChannelDetailResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private ChannelListModel channelModel;

    public ChannelListModel getChannelModel() {
        return channelModel;
    }

    public ChannelDetailResponse() {
    }

    public ChannelDetailResponse(String status, String message, ChannelListModel data) {
        super(status, message);
        channelModel = data;
    }
}
