/*
 * Request body naming one alert by id along with an auth token, plus either a resolution code or a
 * completion reason, depending on which constructor builds it. Fields left unset stay null, and
 * under Gson's default null handling they are left out of the body.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TakeAlertRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("alertId")
    @Expose
    private long alertId;

    @SerializedName("resolutionCode")
    @Expose
    private String resolutionCode;

    @SerializedName("complete_reason")
    @Expose
    private String complete_reason;

    public String getResolutionCode() {
        return resolutionCode;
    }

    public void setResolutionCode(String resolutionCode) {
        this.resolutionCode = resolutionCode;
    }

    /**
     * Bare form: only the token and the alert id are set, with neither optional text field.
     */
    public TakeAlertRequest(String authToken, long alertId) {
        this.authToken = authToken;
        this.alertId = alertId;
    }

    public TakeAlertRequest(String authToken, long alertId, String resolutionCode) {
        this.authToken = authToken;
        this.alertId = alertId;
        this.resolutionCode = resolutionCode;
    }

    /**
     * Only argument order tells this apart from the resolution-code constructor: here the String
     * comes before the id, there it comes after it.
     */
    public TakeAlertRequest(String authToken, String complete_reason, long alertId) {
        this.authToken = authToken;
        this.complete_reason = complete_reason;
        this.alertId = alertId;
    }

    public String getComplete_reason() {
        return complete_reason;
    }

    public void setComplete_reason(String complete_reason) {
        this.complete_reason = complete_reason;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public long getAlertId() {
        return alertId;
    }

    public void setAlertId(int alertId) {
        this.alertId = alertId;
    }
}
