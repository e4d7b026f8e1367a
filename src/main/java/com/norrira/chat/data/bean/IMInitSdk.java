package com.norrira.chat.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the SDK init call; it carries the app id.
 */
public class IMInitSdk {

    @SerializedName("app_id")
    @Expose
    private String appId;

    public IMInitSdk(String appId) {
        this.appId = appId;
    }
}
