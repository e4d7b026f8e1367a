/*
 * Gson serializes this class into the POC login body under the five keys named below.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the POC login (/addapi/login); same fields as LoginRequest.
 */
public class POCLoginRequest {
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

    /**
     * The key is app_version, while the field is appVersion.
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;

    /**
     * Takes the push token before the handset id, the same order as LoginRequest but the reverse
     * of ForceLoginRequest.
     */
    public POCLoginRequest(String username, String password, String pushToken, String handsetID, String appVersion) {
        this.username = username;
        this.password = password;
        this.pushToken = pushToken;
        this.handsetID = handsetID;
        this.appVersion = appVersion;
    }
}
