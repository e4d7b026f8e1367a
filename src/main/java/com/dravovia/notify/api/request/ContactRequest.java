/*
 * Request body that pairs an auth token with a tag string; the single constructor sets both,
 * setters can change them, and Gson writes them under "authToken" and "tag".
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("tag")
    @Expose
    private String tag;

    public ContactRequest(String authToken, String tag) {
        this.authToken = authToken;
        this.tag = tag;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
