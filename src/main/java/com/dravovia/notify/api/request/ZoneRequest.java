package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/get-zones: only the auth token.
 */
public class ZoneRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    public ZoneRequest(String authToken) {
        this.authToken = authToken;
    }
}
