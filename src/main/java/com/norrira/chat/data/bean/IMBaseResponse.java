package com.norrira.chat.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and message shared by the response beans that extend it.
 */
public class IMBaseResponse {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    public IMBaseResponse() {
    }

    public IMBaseResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
