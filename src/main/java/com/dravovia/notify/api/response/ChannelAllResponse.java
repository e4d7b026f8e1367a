/*
 * Reads the "data" key of a reply into a ChannelListAllModel, with status and message handled by
 * BaseResponse; the field has a getter but no setter, so only Gson or the constructor fills it.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.ChannelListAllModel;

public class ChannelAllResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private ChannelListAllModel channelModel;

    public ChannelListAllModel getChannelModel() {
        return channelModel;
    }

    public ChannelAllResponse() {
    }

    public ChannelAllResponse(String status, String message, ChannelListAllModel data) {
        super(status, message);
        channelModel = data;
    }
}
