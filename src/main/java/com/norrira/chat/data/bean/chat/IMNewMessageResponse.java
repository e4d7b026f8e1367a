package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of channel messages. total counts all messages on the server, not this page.
 */
public class IMNewMessageResponse {

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("message_list")
    @Expose
    private List<IMMessageModel> message_list;

    public int getTotal() {
        return total;
    }

    public List<IMMessageModel> getMessage_list() {
        return message_list;
    }
}
