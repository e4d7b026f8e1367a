/*
 * Gson model of a server reply that adds an untyped data payload to the code and message kept by
 * IMBaseResponse.
 */
package com.norrira.chat.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMCommonResponse extends IMBaseResponse {

    @SerializedName("data")
    @Expose
    private Object data;


    public IMCommonResponse() {
    }

    public IMCommonResponse(String code, String message, Object data) {
        super(code, message);
        this.data = data;
    }


    public Object getData() {
        return data;
    }
}
