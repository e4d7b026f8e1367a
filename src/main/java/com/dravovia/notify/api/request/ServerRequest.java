/*
 * Request body pairing a handset id with a push token; the constructor takes the handset id first,
 * and Gson writes the two under "handsetID" and "pushToken".
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerRequest {
    @SerializedName("handsetID")
    @Expose
    private String handsetID;

    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    /**
     * Both arguments are Strings, so only the caller can get their order right.
     */
    public ServerRequest(String handsetID, String pushToken) {
        this.handsetID = handsetID;
        this.pushToken = pushToken;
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
}
