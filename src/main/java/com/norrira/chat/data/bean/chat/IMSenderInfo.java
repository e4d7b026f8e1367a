/*
 * Holds a sender's first and last name under the JSON keys first_name and last_name. Its Parcel
 * form is only the two strings, first name then last name, and IMMessageModel embeds it through
 * writeParcelable and readParcelable.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name of a message's sender. Stored as JSON text in the message table through fastjson, which
 * uses the no-arg constructor and the setters.
 */
public class IMSenderInfo implements Parcelable {

    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;

    public IMSenderInfo() {
    }

    /**
     * Must read in the order writeToParcel writes; both fields are strings, so swapping them would
     * silently swap the names instead of failing.
     */
    protected IMSenderInfo(Parcel in) {
        first_name = in.readString();
        last_name = in.readString();
    }

    public static final Creator<IMSenderInfo> CREATOR = new Creator<IMSenderInfo>() {
        @Override
        public IMSenderInfo createFromParcel(Parcel in) {
            return new IMSenderInfo(in);
        }

        @Override
        public IMSenderInfo[] newArray(int size) {
            return new IMSenderInfo[size];
        }
    };

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing name comes back as null on the other side.
        dest.writeString(first_name);
        dest.writeString(last_name);
    }
}
