/*
 * Reads the "result" key into a NewChannelList and inherits code and error from NewBaseResponse;
 * the no-argument constructor starts at code 200 with an empty error until Gson or fillInErrorInfo
 * overwrites them.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.NewChannelList;

public class ChannelListResponse extends NewBaseResponse {

    public ChannelListResponse() {
    }

    public ChannelListResponse(int code, String error, NewChannelList result) {
        super(code, error);
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    private NewChannelList result;

    public NewChannelList getResult() {
        return result;
    }
}
