package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/force-login: the login fields without the app version. Note the handset id comes
 * before the push token in the constructor.
 */
public class ForceLoginRequest {
    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("handsetID")
    @Expose
    private String handsetID;

    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    public ForceLoginRequest(String username, String password, String handsetID, String pushToken) {
        this.username = username;
        this.password = password;
        this.handsetID = handsetID;
        this.pushToken = pushToken;
    }
}
