/*
 * Generic BaseResponse reply that keeps its "data" key as an untyped Object, so callers must cast
 * or inspect it to use what it holds.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }

    public CommonResponse() {
    }

    public CommonResponse(String status, String message, Object data) {
        super(status, message);
        this.data = data;
    }
}
