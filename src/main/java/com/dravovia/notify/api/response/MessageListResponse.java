/*
 * BaseResponse reply that parses its "data" key into a NewMessageResponse holding a message list
 * and a total; getData returns it typed as Object, so callers cast to reach the list.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageListResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private NewMessageResponse data;

    public MessageListResponse() {
    }

    public MessageListResponse(String status, String message, NewMessageResponse data) {
        super(status, message);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
