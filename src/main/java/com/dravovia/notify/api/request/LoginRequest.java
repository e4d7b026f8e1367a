package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/login: the chosen user name and password with this handset's push token, id and app
 * version.
 */
public class LoginRequest {
    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    @SerializedName("handsetID")
    @Expose
    private String handsetID;

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    public LoginRequest(String username, String password, String pushToken, String handsetID, String appVersion) {
        this.username = username;
        this.password = password;
        this.pushToken = pushToken;
        this.handsetID = handsetID;
        this.appVersion = appVersion;
    }
}
