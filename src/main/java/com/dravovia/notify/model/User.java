/*
 * Holds the signed-in user's profile, session tokens and settings. Gson fills the annotated fields
 * by their JSON names. The Parcel constructor and writeToParcel carry every field, headerPath
 * included, through a Parcel, and the getters and the few setters read or change them. The Parcel
 * constructor reads exactly the sequence that writeToParcel writes, so the two must be changed
 * together.
 */
package com.dravovia.notify.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in user from the login result's "user". AppPreferences keeps it as Gson JSON and
 * MMKVUtils as a Java-serialized object, so it is both Parcelable and Serializable.
 */
public class User implements Parcelable, Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Public, like role and autoplay_voice_message, so callers may read or write it directly as
     * well as through getUserId.
     */
    @Expose
    @SerializedName("user_id")
    public String userId;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Filled from the JSON name session_id, not session.
     */
    @Expose
    @SerializedName("session_id")
    private String session;

    @Expose
    @SerializedName("authToken")
    private String authToken;

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("group_channel_id")
    private String group_channel_id;

    @Expose
    @SerializedName("role")
    public int role;

    /**
     * 1 turns voice autoplay on.
     */
    @Expose
    @SerializedName("autoplay_voice_message")
    public int autoplay_voice_message;

    /**
     * The server file id of the avatar.
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("head")
    private String head;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("state_id")
    private int stateId;

    /**
     * Parcelled as a single byte rather than a boolean; see writeToParcel.
     */
    @Expose
    @SerializedName("online")
    private boolean online;

    @Expose
    @SerializedName("mrn")
    private String mrn;

    @Expose
    @SerializedName("interval")
    private int interval;

    /**
     * Kept as a double and parcelled with writeDouble, so fractional prices survive the round
     * trip.
     */
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("accept_language")
    private String acceptLanguage;

    @Expose
    @SerializedName("preferred_language")
    private String preferredLanguage;

    @Expose
    @SerializedName("specialty_id")
    private int specialtyId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("npi")
    private String npi;

    @Expose
    @SerializedName("advisor")
    private int advisor;

    /**
     * Local path of the compressed avatar picture; set on this device only.
     */
    private String headerPath;

    /**
     * Empty instance whose fields keep the Java defaults: null strings, 0 numbers and online
     * false; Gson can fill it.
     */
    public User() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected User(Parcel in) {
        // Each read must have the same type and position as its write in writeToParcel. Parcel
        // values carry no names, so a missing or swapped line shifts every later field. For
        // example, reading stateId before birthday would take the birthday string's data as an
        // int.
        id = in.readString();
        userId = in.readString();
        username = in.readString();
        session = in.readString();
        authToken = in.readString();
        accessToken = in.readString();
        group_channel_id = in.readString();
        role = in.readInt();
        autoplay_voice_message = in.readInt();
        avatar = in.readString();
        head = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        birthday = in.readString();
        stateId = in.readInt();
        // Any non-zero byte counts as online; writeToParcel writes 1 or 0.
        online = in.readByte() != 0;
        mrn = in.readString();
        interval = in.readInt();
        price = in.readDouble();
        acceptLanguage = in.readString();
        preferredLanguage = in.readString();
        specialtyId = in.readInt();
        description = in.readString();
        npi = in.readString();
        advisor = in.readInt();
        // Read last, matching the final write, even though this field has no JSON name.
        headerPath = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a User from a Parcel or to size an
     * array of them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(session);
        dest.writeString(authToken);
        dest.writeString(accessToken);
        dest.writeString(group_channel_id);
        dest.writeInt(role);
        dest.writeInt(autoplay_voice_message);
        dest.writeString(avatar);
        dest.writeString(head);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(birthday);
        dest.writeInt(stateId);
        // true becomes 1 and false becomes 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(mrn);
        dest.writeInt(interval);
        dest.writeDouble(price);
        dest.writeString(acceptLanguage);
        dest.writeString(preferredLanguage);
        dest.writeInt(specialtyId);
        dest.writeString(description);
        dest.writeString(npi);
        dest.writeInt(advisor);
        // Must stay the last write while the Parcel constructor reads it last.
        dest.writeString(headerPath);
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getSession() {
        return session;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGroup_channel_id() {
        return group_channel_id;
    }

    public int getRole() {
        return role;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Replaces the avatar file id held here; nothing else in this class changes with it.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeaderPath() {
        return headerPath;
    }

    /**
     * headerPath is set here or restored from a Parcel; the constructors otherwise leave it null.
     */
    public void setHeaderPath(String headerPath) {
        this.headerPath = headerPath;
    }

    public String getHead() {
        return head;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getStateId() {
        return stateId;
    }

    public boolean isOnline() {
        return online;
    }

    public String getMrn() {
        return mrn;
    }

    public int getInterval() {
        return interval;
    }

    public double getPrice() {
        return price;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public String getDescription() {
        return description;
    }

    public String getNpi() {
        return npi;
    }

    public int getAdvisor() {
        return advisor;
    }
}
