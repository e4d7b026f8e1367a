/*
 * A plain data holder for one message, filled from JSON by the names in @SerializedName, from the
 * all-fields constructor, or from a Parcel. The Parcel form walks all eighteen fields in one fixed
 * order, shared by writeToParcel and the Parcel constructor. The nullable id and createdTime each
 * get a presence byte first, sender_info travels as its own Parcelable, and room_users travels as
 * a string list. Getters and setters neither check nor convert anything, so created_at and
 * createdTime only agree if the caller keeps them in step.
 */
package com.norrira.chat.data.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * One chat message: parsed by Gson from the server, stored as a row by IMMessageModelDao, stored
 * as JSON text by fastjson inside a channel list row, and passed on as a Parcelable.
 * id is the local row key; filepath and createdTime are set on the client.
 */
public class IMMessageModel implements Parcelable {

    /**
     * Boxed so that a message with no local row yet can hold null instead of a real key.
     */
    private Long id;

    @Expose
    @SerializedName("receiver")
    public String receiver;

    @Expose
    @SerializedName("additional")
    private String additional;

    @Expose
    @SerializedName("created_at")
    public String created_at;

    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("message_id")
    public String message_id;

    @Expose
    @SerializedName("sender")
    public String sender;

    /**
     * Kept as a String here, while IMMessageRequest sends seq as an int, so any numeric use needs
     * a parse.
     */
    @Expose
    @SerializedName("seq")
    private String seq;

    /**
     * For a "text" message this holds the Base64 form as received; MessageListViewModel decodes it
     * only when building the row preview.
     */
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("type")
    public String type;

    /**
     * A primitive int, so an absent primary_id key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("primary_id")
    private int primaryId;

    @Expose
    @SerializedName("file")
    public String file;

    /**
     * Carries no Gson annotations; the Parcel form does carry it, at the position just after file.
     */
    private String filepath;

    @Expose
    @SerializedName("sender_info")
    private IMSenderInfo sender_info;

    /**
     * created_at as a Date, set by the caller before the message is saved; the local queries
     * order and page by it.
     */
    public Date createdTime;

    @Expose
    @SerializedName("updated_at")
    private String updated_at;

    @Expose
    @SerializedName("file_size")
    private int file_size;

    @Expose
    @SerializedName("room_users")
    private List<String> room_users;

    public IMMessageModel() {
    }

    /**
     * Stores every argument as given, with no checks; the room_users list is kept by reference,
     * not copied.
     */
    public IMMessageModel(Long id, String receiver, String additional, String created_at, String channelId,
                          String message_id, String sender, String seq, String text, String type, int primaryId,
                          String file, String filepath, IMSenderInfo sender_info, Date createdTime,
                          String updated_at, int file_size, List<String> room_users) {
        this.id = id;
        this.receiver = receiver;
        this.additional = additional;
        this.created_at = created_at;
        this.channelId = channelId;
        this.message_id = message_id;
        this.sender = sender;
        this.seq = seq;
        this.text = text;
        this.type = type;
        this.primaryId = primaryId;
        this.file = file;
        this.filepath = filepath;
        this.sender_info = sender_info;
        this.createdTime = createdTime;
        this.updated_at = updated_at;
        this.file_size = file_size;
        this.room_users = room_users;
    }

    /**
     * Read order must mirror writeToParcel. A null id or createdTime travels as a flag byte.
     */
    protected IMMessageModel(Parcel in) {
        // Any nonzero flag means a long follows. For example, id 42 is written as byte 1 then 42L,
        // while null is a lone 0 byte and the readLong is skipped.
        id = in.readByte() == 0 ? null : in.readLong();
        receiver = in.readString();
        additional = in.readString();
        created_at = in.readString();
        channelId = in.readString();
        message_id = in.readString();
        sender = in.readString();
        seq = in.readString();
        text = in.readString();
        type = in.readString();
        primaryId = in.readInt();
        file = in.readString();
        filepath = in.readString();
        // The class loader lets the framework find IMSenderInfo's CREATOR from the class name that
        // writeParcelable stored.
        sender_info = in.readParcelable(IMSenderInfo.class.getClassLoader());
        // Rebuilt from epoch milliseconds, so the instant survives while no time zone is involved.
        createdTime = in.readByte() == 0 ? null : new Date(in.readLong());
        updated_at = in.readString();
        file_size = in.readInt();
        // Yields a new list, or null when null was written, matching writeStringList below.
        room_users = in.createStringArrayList();
    }

    /**
     * The framework finds this field by its name, CREATOR, when it unmarshals the type, so the
     * name must not change.
     */
    public static final Creator<IMMessageModel> CREATOR = new Creator<IMMessageModel>() {
        @Override
        public IMMessageModel createFromParcel(Parcel in) {
            return new IMMessageModel(in);
        }

        @Override
        public IMMessageModel[] newArray(int size) {
            return new IMMessageModel[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public IMSenderInfo getSender_info() {
        return sender_info;
    }

    public void setSender_info(IMSenderInfo sender_info) {
        this.sender_info = sender_info;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public List<String> getRoom_users() {
        return room_users;
    }

    public void setRoom_users(List<String> room_users) {
        this.room_users = room_users;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte must come before the value so the reader knows whether to call readLong;
        // this order is the first step the Parcel constructor mirrors.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(receiver);
        dest.writeString(additional);
        dest.writeString(created_at);
        dest.writeString(channelId);
        dest.writeString(message_id);
        dest.writeString(sender);
        dest.writeString(seq);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeInt(primaryId);
        dest.writeString(file);
        dest.writeString(filepath);
        // Writes the class name and then the object's own fields, which is why the reader needs a
        // class loader at this same position.
        dest.writeParcelable(sender_info, flags);
        if (createdTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Only getTime() is written, so any Date subclass comes back as a plain Date.
            dest.writeLong(createdTime.getTime());
        }
        dest.writeString(updated_at);
        dest.writeInt(file_size);
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null.
        dest.writeStringList(room_users);
    }
}
