/*
 * BaseResponse reply that parses its "data" key into a ConfigDataResponse, which in turn holds the
 * ConfigResponse and its expiration string; callers reach both through getConfigResponse.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StunConfigResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private ConfigDataResponse configResponse;

    public StunConfigResponse() {
    }

    public StunConfigResponse(String status, String message, ConfigDataResponse data) {
        super(status, message);
        configResponse = data;
    }

    public ConfigDataResponse getConfigResponse() {
        return configResponse;
    }
}
