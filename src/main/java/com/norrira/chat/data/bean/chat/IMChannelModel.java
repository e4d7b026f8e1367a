/*
 * Describes one chat channel as sent in JSON, mapped by Gson through @SerializedName, and passes
 * between Android components as a Parcelable. writeToParcel writes the eight fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that order, so
 * both lists must change together. Channels order themselves by channelsort through compareTo, so
 * sorting a list of them puts the lowest channelsort first.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IMChannelModel implements Parcelable, Comparable<IMChannelModel> {

    /**
     * All fields are public and also have getters and setters, so code may write them either way.
     */
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("channel_id")
    public String channelId; //채널 ID

    @Expose
    @SerializedName("display_name")
    public String displayName;



    @Expose
    @SerializedName("user_id")
    public String userId;   // user id



    @Expose
    @SerializedName("channel_type")
    public int channelType; //채널타입

    @Expose
    @SerializedName("last_message_id")
    public String lastMessageId; //마지막 메세지 id

    @Expose
    @SerializedName("manage_user_id")
    public String manageuserid;

    @Expose
    @SerializedName("channel_sort")
    public int channelsort;

    public IMChannelModel() {
    }

    /**
     * Reads in writeToParcel's order, with id last even though it is declared first; the two lists
     * must stay aligned field for field.
     */
    protected IMChannelModel(Parcel in) {
        displayName = in.readString();
        channelId = in.readString();
        userId = in.readString();
        channelType = in.readInt();
        lastMessageId = in.readString();
        manageuserid = in.readString();
        channelsort = in.readInt();
        id = in.readInt();
    }

    public static final Creator<IMChannelModel> CREATOR = new Creator<IMChannelModel>() {
        @Override
        public IMChannelModel createFromParcel(Parcel in) {
            return new IMChannelModel(in);
        }

        @Override
        public IMChannelModel[] newArray(int size) {
            return new IMChannelModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public String getManageuserid() {
        return manageuserid;
    }

    public void setManageuserid(String manageuserid) {
        this.manageuserid = manageuserid;
    }

    public int getChannelsort() {
        return channelsort;
    }

    public void setChannelsort(int channelsort) {
        this.channelsort = channelsort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the layout the Parcel constructor expects; flags is not used.
        dest.writeString(displayName);
        dest.writeString(channelId);
        dest.writeString(userId);
        dest.writeInt(channelType);
        dest.writeString(lastMessageId);
        dest.writeString(manageuserid);
        dest.writeInt(channelsort);
        dest.writeInt(id);
    }

    @Override
    public int compareTo(IMChannelModel o) {

        // Returns the difference of the two channelsort values: with 3 and 5 it gives -2, so this
        // channel sorts first, and equal values give 0 with no further tie-break.
        return this.getChannelsort() - o.getChannelsort();
    }
}
