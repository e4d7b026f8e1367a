/*
 * Reads "result" into an MNotifyodel, on top of NewBaseResponse's code and error. The
 * three-argument constructor takes code, result, error in that order, unlike the sibling
 * responses, which take the error second.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.MNotifyodel;

public class NotifyResponse extends NewBaseResponse {


    @SerializedName("result")
    @Expose
    private MNotifyodel result;

    public MNotifyodel getResult() {
        return result;
    }

    public void setResult(MNotifyodel result) {
        this.result = result;
    }

    public NotifyResponse() {
    }

    public NotifyResponse(int code, MNotifyodel result, String error) {
        super(code, error);

        this.result = result;
    }
}
