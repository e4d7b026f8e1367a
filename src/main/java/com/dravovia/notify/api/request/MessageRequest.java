package com.dravovia.notify.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a sent message, with the keys of the message the server returns (MessageModel). text is
 * Base64 for text and pdf messages; file is the uploaded file id for photo, voice and pdf.
 */
public class MessageRequest {

    @SerializedName("id")
    @Expose
    private String id;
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
    @SerializedName("seq")
    @Expose
    private int seq;
    @SerializedName("additional")
    @Expose
    private String additional;

    public MessageRequest(String id, String channelId, String sender, String receiver, String text,
                          String type, String file, int seq, String additional) {
        this.id = id;
        this.channelId = channelId;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.seq = seq;
        this.additional = additional;
    }
}
