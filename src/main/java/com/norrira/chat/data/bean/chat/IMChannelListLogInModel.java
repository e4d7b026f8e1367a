/*
 * Gson model of one channel list entry that also carries an IMUserMajor: the channel, its members,
 * the last message, the last view time, the unread count and the online and autoplay flags, read
 * from snake_case keys. It is Parcelable, so it can pass between Android components. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrira.chat.data.bean.user.IMUserMajor;

import java.util.List;

public class IMChannelListLogInModel implements Parcelable {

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
    @SerializedName("user")
    @Expose
    private IMUserMajor userMajor;

    /**
     * Reads in writeToParcel order, not declaration order: autoplay_voice_message comes last
     * although it is declared first. A new field must go at the same position in both methods, or
     * every later value is read from the wrong bytes.
     */
    protected IMChannelListLogInModel(Parcel in) {
        online = in.readByte() != 0;
        // Returns null when a null list was written, since writeTypedList marks a null list with
        // -1.
        channelMembers = in.createTypedArrayList(IMChannelMemberModel.CREATOR);
        // The class loader lets readParcelable find the concrete class; each nested model must
        // itself be Parcelable.
        IMChannelModel = in.readParcelable(IMChannelModel.class.getClassLoader());
        IMMessageModel = in.readParcelable(IMMessageModel.class.getClassLoader());
        lastViewTime = in.readString();
        unReadCount = in.readInt();
        userMajor = in.readParcelable(IMUserMajor.class.getClassLoader());
        autoplay_voice_message = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<IMChannelListLogInModel> CREATOR = new Creator<IMChannelListLogInModel>() {
        @Override
        public IMChannelListLogInModel createFromParcel(Parcel in) {
            return new IMChannelListLogInModel(in);
        }

        @Override
        public IMChannelListLogInModel[] newArray(int size) {
            return new IMChannelListLogInModel[size];
        }
    };

    public void setAutoplay_voice_message(boolean autoplay_voice_message) {
        this.autoplay_voice_message = autoplay_voice_message;
    }

    /**
     * Leaves online and autoplay_voice_message false.
     */
    public IMChannelListLogInModel(List<IMChannelMemberModel> channelMembers, com.norrira.chat.data.bean.chat.IMChannelModel IMChannelModel, com.norrira.chat.data.bean.chat.IMMessageModel IMMessageModel, String lastViewTime, int unReadCount, IMUserMajor userMajor) {
        this.channelMembers = channelMembers;
        this.IMChannelModel = IMChannelModel;
        this.IMMessageModel = IMMessageModel;
        this.lastViewTime = lastViewTime;
        this.unReadCount = unReadCount;
        this.userMajor = userMajor;
    }

    /**
     * Leaves userMajor null, so getUserMajor returns null for objects built here.
     */
    public IMChannelListLogInModel(boolean online, List<IMChannelMemberModel> channelMembers, IMChannelModel IMChannelModel, IMMessageModel IMMessageModel, String lastViewTime, int unReadCount, boolean autoplay_voice_message) {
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

    public IMUserMajor getUserMajor() {
        return userMajor;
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

    public void setUserMajor(IMUserMajor userMajor) {
        this.userMajor = userMajor;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the format read back by the Parcel constructor; flags are
     * passed on to the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeTypedList(channelMembers);
        dest.writeParcelable(IMChannelModel, flags);
        dest.writeParcelable(IMMessageModel, flags);
        dest.writeString(lastViewTime);
        dest.writeInt(unReadCount);
        dest.writeParcelable(userMajor, flags);
        // Booleans travel as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte((byte) (autoplay_voice_message ? 1 : 0));
    }
}
