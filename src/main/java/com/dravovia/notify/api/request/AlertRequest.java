/*
 * Holds a request body with an auth token and an array of zone ids, which Gson writes under the
 * keys "authToken" and "zonesIds".
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    /**
     * The token-only constructor leaves this null, and Gson skips null fields by default, so that
     * body carries only "authToken".
     */
    @SerializedName("zonesIds")
    @Expose
    private int[] zonesIds;

    public AlertRequest(String authToken, int[] zonesIds) {
        this.authToken = authToken;
        this.zonesIds = zonesIds;
    }

    public AlertRequest(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int[] getZonesIds() {
        return zonesIds;
    }

    public void setZonesIds(int[] zonesIds) {
        this.zonesIds = zonesIds;
    }
}
