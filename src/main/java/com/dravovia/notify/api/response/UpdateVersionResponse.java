/*
 * Reads "result" into an UpdateVersionResult on top of the inherited code and error. After
 * fillInErrorInfo runs, the code is 404, and the result stays null unless it is set afterwards
 * through setResult.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.UpdateVersionResult;

public class UpdateVersionResponse extends NewBaseResponse {

    @SerializedName("result")
    @Expose
    private UpdateVersionResult result;

    public UpdateVersionResponse() {
    }

    public UpdateVersionResponse(int code, String error, UpdateVersionResult result) {
        super(code, error);
        this.result = result;
    }

    public UpdateVersionResult getResult() {
        return result;
    }

    public void setResult(UpdateVersionResult result) {
        this.result = result;
    }
}
