/*
 * Holds a room request that Gson maps to snake_case JSON keys such as channel_id and room_type.
 * Callers fill it through setters before serializing it. Each string and list field also has a
 * getter, while the room type is stored only as the number taken from IMRoomType.
 */
package com.norrira.chat.data.bean.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMRTCRoomRequest {
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("receivers")
    @Expose
    private List<String> receivers;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    /**
     * Holds the index read from IMRoomType, so the JSON carries a number rather than a name. It
     * has no getter.
     */
    @SerializedName("room_type")
    @Expose
    private Number roomType;

    @SerializedName("user_id")
    @Expose
    private String userId;


    public String getChannelId() {
        return channelId;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public List<String> getReceivers() {
        return receivers;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list appear when the
     * request is serialized.
     */
    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Calls getIndex on the argument, so passing null throws NullPointerException instead of
     * clearing the field.
     */
    public void setRoomType(IMRoomType type) { this.roomType = type.getIndex(); }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
