/*
 * Reads "result" into a ChoseUsers on top of NewBaseResponse's code and error; the result has only
 * a getter, so Gson or the three-argument constructor sets it.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.ChoseUsers;

public class UsersResponse extends NewBaseResponse {

    @SerializedName("result")
    @Expose
    private ChoseUsers result;

    public UsersResponse() {
    }

    public UsersResponse(int code, String error, ChoseUsers result) {
        super(code, error);
        this.result = result;
    }

    public ChoseUsers getResult() {
        return result;
    }
}
