package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/register-push-notification: the FCM token for the logged-in user's auth token.
 */
public class NotificationRequest {
    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    @SerializedName("authToken")
    @Expose
    private String authToken;

    public NotificationRequest(String pushToken, String authToken) {
        this.pushToken = pushToken;
        this.authToken = authToken;
    }
}
