package com.dravovia.notify.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A chat message as the server sends it and as the "messages" table stores it. The column order
 * and names must stay those of AppDatabase_Impl and MessageDao_Impl. createdAt is created_at
 * parsed by the caller and must be set before the row is written; filepath is the local copy of
 * the downloaded file.
 */
@Entity(tableName = "messages")
public class MessageModel {

    @Expose
    @SerializedName("receiver")
    public String receiver;

    @Expose
    @SerializedName("additional")
    public String additional;

    @Expose
    @SerializedName("created_at")
    public String created_at;

    @Expose
    @SerializedName("channel_id")
    @ColumnInfo(name = "channel_id")
    public String channelId;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("sender")
    public String sender;

    @Expose
    @SerializedName("seq")
    public String seq;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("type")
    public String type;

    @PrimaryKey(autoGenerate = true)
    private int primaryId;

    @Expose
    @SerializedName("file")
    public String file;

    public Date createdAt;

    public String filepath;

    public MessageModel() {
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getAdditional() {
        return additional;
    }
}
