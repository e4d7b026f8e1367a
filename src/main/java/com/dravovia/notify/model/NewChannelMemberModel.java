/*
 * Gson data holder for one channel entry: member identity, channel id and type, a summary of the
 * last message, read and online counters, and a nested list of NewChannelMember. Gson fills the
 * fields by their @SerializedName keys. The getters and setters only read and write fields, with
 * no checks or conversions. Because the class is Serializable, Java serialization also carries the
 * instance, including the selected flag kept beside the JSON-mapped data.
 */
package com.dravovia.notify.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewChannelMemberModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    /**
     * Primitive ints stay 0 when their key is missing from the JSON, so a real 0 cannot be told
     * apart from an absent value in this or the other int fields.
     */
    @Expose
    @SerializedName("unread")
    private int unread;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("longid")
    private int longid;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("channel_id")
    private String channelid;

    @Expose
    @SerializedName("channel_type")
    private int channeltype;

    /**
     * The last_message_* and last_view_at values are kept as raw strings; this class parses no
     * dates or types, so callers must do any conversion and handle null for a missing key.
     */
    @Expose
    @SerializedName("last_message_type")
    private String lastmessagetype;

    @Expose
    @SerializedName("last_message_file")
    private String lastmessagefile;

    @Expose
    @SerializedName("last_message_text")
    private String lastmessagetext;

    @Expose
    @SerializedName("last_message_date")
    private String lastmessagedate;

    @Expose
    @SerializedName("last_view_at")
    private String lastviewat;

    @Expose
    @SerializedName("online")
    private int  online;

    @Expose
    @SerializedName("is_read")
    private int  isread;

    @Expose
    @SerializedName("device_name")
    private String devicename;

    @Expose
    @SerializedName("autoplay_voice_message")
    private int autoplay_voice_message;

    /**
     * Java serialization of this object also walks this list, so its elements must be Serializable
     * or writeObject throws NotSerializableException; the field is null when channel_member is
     * absent.
     */
    @Expose
    @SerializedName("channel_member")
    private List<NewChannelMember> channelmember;

    private boolean selected = false;

    /**
     * Gson uses this no-arg constructor when it exists, so field initializers such as selected =
     * false also apply to parsed objects.
     */
    public NewChannelMemberModel() {
    }

    public String getId() {
        return id;
    }

    public int getLongid() {
        return longid;
    }

    public void setLongid(int longid) {
        this.longid = longid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public List<NewChannelMember> getChannelmember() {
        return channelmember;
    }

    public void setChannelmember(List<NewChannelMember> channelmember) {
        this.channelmember = channelmember;
    }

    public int getChanneltype() {
        return channeltype;
    }

    public void setChanneltype(int channeltype) {
        this.channeltype = channeltype;
    }

    public String getLastmessagetype() {
        return lastmessagetype;
    }

    public void setLastmessagetype(String lastmessagetype) {
        this.lastmessagetype = lastmessagetype;
    }

    public String getLastmessagefile() {
        return lastmessagefile;
    }

    public void setLastmessagefile(String lastmessagefile) {
        this.lastmessagefile = lastmessagefile;
    }

    public String getLastmessagetext() {
        return lastmessagetext;
    }

    public void setLastmessagetext(String lastmessagetext) {
        this.lastmessagetext = lastmessagetext;
    }

    public String getLastmessagedate() {
        return lastmessagedate;
    }

    public void setLastmessagedate(String lastmessagedate) {
        this.lastmessagedate = lastmessagedate;
    }

    public String getLastviewat() {
        return lastviewat;
    }

    public void setLastviewat(String lastviewat) {
        this.lastviewat = lastviewat;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public int getAutoplay_voice_message() {
        return autoplay_voice_message;
    }

    public void setAutoplay_voice_message(int autoplay_voice_message) {
        this.autoplay_voice_message = autoplay_voice_message;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
