/*
 * Response body that adds the room_member list of strings to IMBaseResponse; the getter returns
 * null when Gson finds no such key.
 */
package com.norrira.chat.data.bean.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.IMBaseResponse;

import java.util.List;

public class IMRoomMember extends IMBaseResponse {
    @SerializedName("room_member")
    @Expose
    private List<String> room_member;

    public List<String> getRoom_member() { return room_member; }
}
