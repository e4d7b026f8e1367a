/*
 * Carries one delete_message_time string for Gson to read or write, through a getter and setter
 * that use the same underscored name.
 */
package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMDeleteBody {

    @Expose
    @SerializedName("delete_message_time")
    private String delete_message_time;

    public String getDelete_message_time() {
        return delete_message_time;
    }

    public void setDelete_message_time(String delete_message_time) {
        this.delete_message_time = delete_message_time;
    }
}
