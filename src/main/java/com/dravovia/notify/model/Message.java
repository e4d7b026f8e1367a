/*
 * Carries one message for the chat list. The created_at constructor leaves seq at 0, and the seq
 * constructor fills created_at itself. Both constructors start with an empty voice clip of length
 * 0. filePath stays null until setFilePath is called, so a caller with a local file or a real clip
 * length sets those after construction.
 */
package com.dravovia.notify.model;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.chatkit.commons.models.IMessage;

import java.text.ParseException;
import java.util.Date;

/**
 * A chat message as the chat list shows it. Received messages keep the server's created_at;
 * messages built with a seq are being sent now and are stamped with the current time in UTC.
 */
public class Message implements IMessage {

    private String id;

    private String channelId;

    private String sender;

    private String receiver;

    private String text;

    private String type;

    private String file;

    private String created_at;

    private String additional;

    /**
     * 0 for a message built from created_at, because that constructor never sets it.
     */
    private int seq;

    /**
     * Local copy of the message's file; neither constructor sets it.
     */
    private String filePath;

    /**
     * Each constructor puts in a Voice with an empty url and length 0. So getVoice returns an
     * object that setDuration can fill without a null check, until setVoice replaces it.
     */
    private Voice voice;

    public Message(String id, String channelId, String sender, String receiver, String text,
                   String type, String file, String created_at, String additional) {
        this.id = id;
        this.channelId = channelId;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.created_at = created_at;
        this.additional = additional;
        this.voice = new Voice("", 0);
    }

    public Message(String id, String channelId, String sender, String receiver, String text,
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
        this.voice = new Voice("", 0);
        // If formatting fails, created_at stays null.
        try {
            // The pattern gives second precision with a literal Z and no fraction, so a time of
            // 12:05:09 ends as T12:05:09Z.
            this.created_at = DateUtils.dateToUTCString(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {
        }
    }

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getAdditional() {
        return additional;
    }

    public int getSeq() {
        return seq;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    /**
     * A voice clip: its url and its length in seconds.
     */
    public static class Voice {

        private String url;

        private double duration;

        /**
         * duration arrives as whole seconds but is kept as a double, so setDuration can later
         * store a fraction such as 2.5.
         */
        public Voice(String url, int duration) {
            this.url = url;
            this.duration = duration;
        }

        public String getUrl() {
            return url;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
