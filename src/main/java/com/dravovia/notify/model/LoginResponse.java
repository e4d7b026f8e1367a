/*
 * Wraps a login result in the shared base response. It passes the error number and message to the
 * base constructor and keeps the parsed LoginUsers.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.api.response.NewBaseResponse;

public class LoginResponse extends NewBaseResponse {

    public LoginResponse(int errno, String errmsg, LoginUsers result) {
        super(errno, errmsg);
        this.result = result;
    }

    /**
     * Gson can use this no-arg constructor before filling result from the payload.
     */
    public LoginResponse() {
    }

    @Expose
    @SerializedName("result")
    private LoginUsers result;

    public LoginUsers getResult() {
        return result;
    }

}
