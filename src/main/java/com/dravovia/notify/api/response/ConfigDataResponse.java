/*
 * Plain holder used as the data of StunConfigResponse; it pairs a ConfigResponse read from
 * "config" with the raw "expiration" string. It has no base class, so it carries no status or
 * error of its own.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigDataResponse {
    @SerializedName("config")
    @Expose
    private ConfigResponse config;

    @SerializedName("expiration")
    @Expose
    private String expiration;

    public ConfigDataResponse() {
    }

    public ConfigDataResponse(ConfigResponse config, String expiration) {
        this.config = config;
        this.expiration = expiration;
    }

    public ConfigResponse getConfig() {
        return config;
    }

    public void setConfig(ConfigResponse config) {
        this.config = config;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
