/*
 * Reads "result" into a ZoneBack alongside the inherited code and error. The no-argument
 * constructor leaves the result null, and the setter lets one be attached after construction.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.ZoneBack;

public class ZoneResponse extends NewBaseResponse {

    public ZoneResponse() {

    }

    public ZoneResponse(int code, String error, ZoneBack result) {
        super(code, error);
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    private ZoneBack result;

    public ZoneBack getResult() {
        return result;
    }

    public void setResult(ZoneBack result) {
        this.result = result;
    }
}
