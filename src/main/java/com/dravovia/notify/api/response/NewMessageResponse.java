/*
 * Holds the message list read from "message_list" and the integer "total". The list can be
 * replaced through its setter, but total has only a getter, so it stays as parsed or constructed.
 * When the keys are missing, total stays 0 and the list stays null.
 */
package com.dravovia.notify.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravovia.notify.model.MessageModel;

import java.util.List;

public class NewMessageResponse {

    @SerializedName("message_list")
    @Expose
    private List<MessageModel> messages;

    @SerializedName("total")
    @Expose
    private int total;

    public NewMessageResponse() {
    }

    public NewMessageResponse(List<MessageModel> messages, int total) {
        this.messages = messages;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public List<MessageModel> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageModel> messages) {
        this.messages = messages;
    }
}
