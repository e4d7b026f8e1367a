/*
 * Request body holding one session id, which Gson writes under the snake_case key "session_id"
 * rather than the field name; the no-argument constructor leaves it null until it is set.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutRequest {
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public LogoutRequest(String sessionId) {
        this.sessionId = sessionId;
    }

    public LogoutRequest() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
