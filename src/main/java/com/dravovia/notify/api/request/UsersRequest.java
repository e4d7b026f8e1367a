package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body carrying only the auth token; used by /api/get-users and /api/logout.
 */
public class UsersRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    public UsersRequest(String authToken) {
        this.authToken = authToken;
    }
}
