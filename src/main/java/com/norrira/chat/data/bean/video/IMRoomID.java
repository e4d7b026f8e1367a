/*
 * Response body that adds a room_id string to IMBaseResponse; the field and its getter keep the
 * JSON key's name.
 */
package com.norrira.chat.data.bean.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.IMBaseResponse;

public class IMRoomID extends IMBaseResponse {
    @SerializedName("room_id")
    @Expose
    private String room_id;

    public String getRoom_id() { return room_id; }
}
