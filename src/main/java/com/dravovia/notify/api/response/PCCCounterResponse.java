/*
 * Reads "result" into a PCCCounterModel alongside the inherited code and error. Unlike the sibling
 * responses, the result field is package-private rather than private, so classes in this package
 * can read or write it directly.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.PCCCounterModel;

public class PCCCounterResponse extends NewBaseResponse {

    public PCCCounterResponse() {
    }

    public PCCCounterResponse(int code, String error, PCCCounterModel result) {
        super(code, error);
        this.result = result;
    }

    @SerializedName("result")
    @Expose
    PCCCounterModel result;

    public PCCCounterModel getResult() {
        return result;
    }

    public void setResult(PCCCounterModel result) {
        this.result = result;
    }
}
