package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the handset test and registration; result is the server's text.
 */
public class ServerResponse extends NewBaseResponse {

    @SerializedName("result")
    @Expose
    private String result;

    public ServerResponse() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
