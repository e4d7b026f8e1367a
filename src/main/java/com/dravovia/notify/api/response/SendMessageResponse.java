/*
 * BaseResponse reply that reads its "data" key into one MessageModel; with no setter, the model is
 * reachable only through its getter and is set only by Gson or the constructor.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.MessageModel;

public class SendMessageResponse extends BaseResponse
{
    @SerializedName("data")
    @Expose
    private MessageModel messageModel;

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public SendMessageResponse() {
    }

    public SendMessageResponse(String status, String message, MessageModel data) {
        super(status, message);
        messageModel = data;
    }
}
