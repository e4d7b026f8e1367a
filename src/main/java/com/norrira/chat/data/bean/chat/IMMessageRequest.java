/*
 * A write-only request body: the constructor sets every field once, and there are no getters. Gson
 * reads the private fields directly and writes them under the keys given in @SerializedName.
 */
package com.norrira.chat.data.bean.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for sending a message. text is Base64 for text messages; file is the uploaded
 * object key for photo and voice; file_size is in KB.
 */
public class IMMessageRequest {

    @SerializedName("message_id")
    @Expose
    private String messageId;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("sender")
    @Expose
    private String sender;
    @SerializedName("receiver")
    @Expose
    private String receiver;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * An int here, while IMMessageModel keeps seq as a String, so a value taken from a stored
     * message must be parsed before it is passed in.
     */
    @SerializedName("seq")
    @Expose
    private int seq;
    @SerializedName("additional")
    @Expose
    private String additional;
    @SerializedName("file_size")
    @Expose
    private int fileSize;

    /**
     * Arguments are stored unchecked; under Gson's default settings a null string leaves its key
     * out of the JSON entirely.
     */
    public IMMessageRequest(String messageId, String channelId, String sender, String receiver, String text,
                            String type, String file, int seq, String additional, int fileSize) {
        this.messageId = messageId;
        this.channelId = channelId;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.seq = seq;
        this.additional = additional;
        this.fileSize = fileSize;
    }
}
