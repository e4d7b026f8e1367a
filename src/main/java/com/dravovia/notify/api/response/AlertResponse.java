/*
 * Response to an alert call: Gson reads the "result" key into an AlertBack, and the status code
 * and error text come from NewBaseResponse.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.AlertBack;

public class AlertResponse extends NewBaseResponse {

    /**
     * Starts with the base defaults, code 200 and an empty error.
     */
    public AlertResponse() {
    }

    public AlertResponse(int code, String error, AlertBack result) {
        super(code, error);
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    private AlertBack result;

    public AlertBack getResult() {
        return result;
    }

    public void setResult(AlertBack result) {
        this.result = result;
    }
}
