/*
 * Login request body built in one step from a code, push token, handset id, app version,
 * force-login flag and client id, then serialized by Gson. Several JSON keys differ from the Java
 * field names, so the wire format follows the annotations, not the getter names.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PCCLoginRequest {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    @SerializedName("handsetID")
    @Expose
    private String handsetID;

    /**
     * Sent as "app_version", while the accessors keep the field's spelling, getAppversion and
     * setAppversion.
     */
    @SerializedName("app_version")
    @Expose
    private String appversion;

    /**
     * This is a primitive boolean, so it is written even when false; it cannot be dropped from the
     * body the way a null String field can.
     */
    @SerializedName("force_login")
    @Expose
    private boolean forceLogin;

    /**
     * Sent as the snake_case key "client_id", unlike the camel-case keys above.
     */
    @SerializedName("client_id")
    @Expose
    private String clientId;

    public PCCLoginRequest(String code, String pushToken, String handsetID, String appversion, boolean forceLogin, String clientId) {
        this.code = code;
        this.pushToken = pushToken;
        this.handsetID = handsetID;
        this.appversion = appversion;
        this.forceLogin = forceLogin;
        this.clientId = clientId;
    }

    public boolean isForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getHandsetID() {
        return handsetID;
    }

    public void setHandsetID(String handsetID) {
        this.handsetID = handsetID;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}
