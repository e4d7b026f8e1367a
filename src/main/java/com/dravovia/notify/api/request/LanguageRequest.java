/*
 * Request body that pairs an auth token with a chosen language; the Java field languageSelected is
 * sent under the JSON key "lang", so anyone reading the wire format must look for that key.
 */
package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageRequest {
    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("lang")
    @Expose
    private String languageSelected;

    public LanguageRequest(String authToken, String languageSelected) {
        this.authToken = authToken;
        this.languageSelected = languageSelected;
    }

    /**
     * The no-argument and token-only constructors leave the language null until
     * setLanguageSelected is called.
     */
    public LanguageRequest() {
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getLanguageSelected() {
        return languageSelected;
    }

    public void setLanguageSelected(String languageSelected) {
        this.languageSelected = languageSelected;
    }

    public LanguageRequest(String authToken) {
        this.authToken = authToken;
    }
}
