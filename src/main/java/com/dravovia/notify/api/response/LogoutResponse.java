/*
 * Logout reply on BaseResponse that keeps its "data" key as an untyped Object; the field has only
 * a getter, so Gson or the constructor sets it.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }

    public LogoutResponse() {
    }

    public LogoutResponse(String status, String message, Object data) {
        super(status, message);
        this.data = data;
    }
}
