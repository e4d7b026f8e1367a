/*
 * Gson model of one channel list entry: the channel, its members, the last message, the last view
 * time, the unread count and the online and autoplay flags, read from snake_case keys. It has the
 * same fields as IMChannelListLogInModel except the user. It is Parcelable, and its Parcel
 * constructor and writeToParcel share one fixed field order.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMChannelListModel implements Parcelable {

    @SerializedName("autoplay_voice_message")
    @Expose
    private boolean autoplay_voice_message;
    @SerializedName("online")
    @Expose
    private boolean online;
    @SerializedName("channel")
    @Expose
    private IMChannelModel IMChannelModel;
    @SerializedName("channel_member")
    @Expose
    private List<IMChannelMemberModel> channelMembers;
    @SerializedName("last_message")
    @Expose
    private IMMessageModel IMMessageModel;
    @SerializedName("last_view_time")
    @Expose
    private String lastViewTime;
    @SerializedName("un_read_count")
    @Expose
    private int unReadCount;

    /**
     * Must read in the same order writeToParcel writes: online, members, channel, message, view
     * time, unread count, then autoplay_voice_message, which is declared first but written last.
     */
    protected IMChannelListModel(Parcel in) {
        online = in.readByte() != 0;
        // A list written as null comes back as null; an empty list comes back as an empty
        // ArrayList.
        channelMembers = in.createTypedArrayList(IMChannelMemberModel.CREATOR);
        // Each nested model is read with its own class loader so the Parcel can find the concrete
        // Parcelable class.
        IMChannelModel = in.readParcelable(IMChannelModel.class.getClassLoader());
        IMMessageModel = in.readParcelable(IMMessageModel.class.getClassLoader());
        lastViewTime = in.readString();
        unReadCount = in.readInt();
        autoplay_voice_message = in.readByte() != 0;
    }

    public static final Creator<IMChannelListModel> CREATOR = new Creator<IMChannelListModel>() {
        @Override
        public IMChannelListModel createFromParcel(Parcel in) {
            return new IMChannelListModel(in);
        }

        @Override
        public IMChannelListModel[] newArray(int size) {
            return new IMChannelListModel[size];
        }
    };

    public void setAutoplay_voice_message(boolean autoplay_voice_message) {
        this.autoplay_voice_message = autoplay_voice_message;
    }

    /**
     * Leaves online and autoplay_voice_message false until their setters are called.
     */
    public IMChannelListModel(List<IMChannelMemberModel> channelMembers, IMChannelModel IMChannelModel, IMMessageModel IMMessageModel, String lastViewTime, int unReadCount) {
        this.channelMembers = channelMembers;
        this.IMChannelModel = IMChannelModel;
        this.IMMessageModel = IMMessageModel;
        this.lastViewTime = lastViewTime;
        this.unReadCount = unReadCount;
    }

    /**
     * Sets every field; the members list is kept by reference, not copied.
     */
    public IMChannelListModel(boolean online, List<IMChannelMemberModel> channelMembers, IMChannelModel IMChannelModel, IMMessageModel IMMessageModel, String lastViewTime, int unReadCount, boolean autoplay_voice_message) {
        this.online = online;
        this.channelMembers = channelMembers;
        this.IMChannelModel = IMChannelModel;
        this.IMMessageModel = IMMessageModel;
        this.lastViewTime = lastViewTime;
        this.unReadCount = unReadCount;
        this.autoplay_voice_message = autoplay_voice_message;
    }

    public List<IMChannelMemberModel> getChannelMembers() {
        return channelMembers;
    }

    public IMChannelModel getChannelModel() {
        return IMChannelModel;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public IMMessageModel getMessageModel() {
        return IMMessageModel;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isAutoplay_voice_message() {
        return autoplay_voice_message;
    }

    public boolean isOnline() {
        return online;
    }

    public void setChannelMembers(List<IMChannelMemberModel> channelMembers) {
        this.channelMembers = channelMembers;
    }

    public void setChannelModel(IMChannelModel IMChannelModel) {
        this.IMChannelModel = IMChannelModel;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public void setMessageModel(IMMessageModel IMMessageModel) {
        this.IMMessageModel = IMMessageModel;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change in the order or number of writes must be matched in the Parcel constructor, or
     * later fields are read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeTypedList(channelMembers);
        dest.writeParcelable(IMChannelModel, flags);
        dest.writeParcelable(IMMessageModel, flags);
        dest.writeString(lastViewTime);
        dest.writeInt(unReadCount);
        // Written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (autoplay_voice_message ? 1 : 0));
    }
}
