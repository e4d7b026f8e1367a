/*
 * Reads the "result" key into a TakeAlertBack, and code and error come from NewBaseResponse; the
 * no-argument constructor starts at 200 with an empty error and a null result until it is set.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.TakeAlertBack;

public class TakeAlertResponse extends NewBaseResponse {

    public TakeAlertResponse() {

    }

    public TakeAlertResponse(int code, String error, TakeAlertBack result) {
        super(code, error);
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    private TakeAlertBack result;

    public TakeAlertBack getResult() {
        return result;
    }

    public void setResult(TakeAlertBack result) {
        this.result = result;
    }
}
