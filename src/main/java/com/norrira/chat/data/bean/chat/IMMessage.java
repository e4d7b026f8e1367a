/*
 * Represents one chat message for the chat UI through the IMMessageItem, IMMessageContentType and
 * Image interfaces. It holds the server-side strings (channel, sender, receiver, text, type, file,
 * created_at) next to a Date createdAt, a sender name and nested User, Voice and Image objects.
 * The constructors differ in what they fill. The ones taking seq stamp both createdAt and
 * created_at with the current time, while the ones taking created_at store the given string.
 * Fields a constructor skips stay null, so getUser, getVoice, getSeq, getName or getCreatedAt may
 * return null depending on how the message was built.
 */
package com.norrira.chat.data.bean.chat;

import com.norrira.chat.data.module.chat.chatkit.IMMessageItem;
import com.norrira.chat.util.IMDateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class IMMessage implements IMMessageItem, IMMessageContentType, IMMessageContentType.Image {


    /**
     * Id and uid are separate: id is set only by the id-based constructors and setId, and uid only
     * by the other constructors and setUid.
     */
    private String id; //인덱스

    private String uid; //인덱스



    private String channel_id; //채널명

    private String sender; //보내는사람

    private String receiver; //받는사람

    private String text; //text

    private String type;

    private String file; //파일인지

    private String created_at; // 보낸시간

    private String additional; // Additional

    private Number seq; // 순번

    private String name; // 보내는사람 name

    /**
     * The Date kept beside the created_at string; constructors that receive created_at do not
     * parse it, so the two values are independent.
     */
    private Date createdAt;

    /**
     * The four longer constructors set this to an empty Voice("", 0), and the id-based ones leave
     * it null.
     */
    private Voice voice;

    private Image image;
    private String filePath;


    private User user;

    /**
     * user must be non-null because its name is copied. createdAt is the current time, and
     * created_at is that instant written as UTC.
     */
    public IMMessage(User user, String uid, String channel_id, String sender, String receiver,
                     String text, String type, String file, Number seq, String additional) {
        this.user = user;
        this.uid = uid;
        this.channel_id = channel_id;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.seq = seq;
        this.additional = additional;

        this.name = user.getName();

        Date now = new Date();
        this.createdAt = now;

        // If formatting throws ParseException the catch does nothing, leaving created_at null
        // while createdAt is still set.
        try {
            this.created_at = IMDateUtils.dateToUTCString(this.createdAt, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {

        }

        this.voice = new Voice("", 0);

    }

    public IMMessage(User user, String uid, String channel_id, String sender, String receiver,
                     String text, String type, String file, String created_at, String additional) {
        this.user = user;
        this.uid = uid;
        this.channel_id = channel_id;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        // Seq is fixed at 1 here instead of coming from the caller.
        this.seq = 1;
        this.created_at = created_at;
        this.voice = new Voice("", 0);
        this.additional = additional;
        // CreatedAt is the construction time, not the instant written in created_at, so a message
        // built from a stored timestamp still reports now through getCreatedAt.
        Date now = new Date();
        this.createdAt = now;

        // The name is copied from user, so a null user throws NullPointerException at this point.
        this.name = user.getName();
    }

    public IMMessage(String id, User user, String text) {
        // Delegates with the current time as createdAt.
        this(id, user, text, new Date());
    }

    public IMMessage(String id, User user, String text, Date createdAt) {
        // Only id, text, user and createdAt are set; uid, seq, created_at, voice and name stay
        // null, so getName returns null even when user carries a name.
        this.id = id;

        this.text = text;

        this.user = user;

        this.createdAt = createdAt;
    }

    /**
     * No user is set, so getUser returns null. createdAt is the current time, and created_at is
     * that instant written as UTC.
     */
    public IMMessage(String uid, String channel_id, String sender, String receiver, String text,
                     String type, String file, Number seq, String additional) {

        this.uid = uid;
        this.channel_id = channel_id;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.seq = seq;
        this.additional = additional;

        Date now = new Date(System.currentTimeMillis());
        this.createdAt = now;

        // As in the constructor above, a ParseException leaves created_at null.
        try {
            this.created_at = IMDateUtils.dateToUTCString(this.createdAt, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } catch (ParseException e) {

        }

        this.voice = new Voice("", 0);

    }

    public IMMessage(String uid, String channel_id, String sender, String receiver,
                     String text, String type, String file, String created_at, String additional, String name) {
        // Leaves user, seq and createdAt null; the name comes from the argument instead of from a
        // User.
        this.uid = uid;
        this.channel_id = channel_id;
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
        this.type = type;
        this.file = file;
        this.created_at = created_at;
        this.additional = additional;

        this.voice = new Voice("", 0);

        this.name = name;


    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getType() {
        return type;
    }

    public Number getSeq () {
        return seq;
    }

    public String getStatus() {


        // Returns "Sent" whatever the message's fields hold.
        return "Sent";
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCreated_at() { return created_at; }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getFile() {
        return file;
    }

    public String getAdditional() {
        return additional;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Voice getVoice() {
        return voice;
    }

    @Override
    public String getImageUrl() {
        // Gives null when no Image has been set, otherwise that Image's url, which may itself be
        // null.
        return image == null ? null : image.url;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setSeq (Number seq) {
        this.seq = seq;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public User getUser() {
        return user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Wraps only a url, which the outer message reads directly through getImageUrl; Image itself
     * has no getter.
     */
    public static class Image {

        private String url;

        public Image(String url) {
            this.url = url;
        }
    }

    public static class Voice {

        private String url;
        private boolean isplay;
        private double duration;

        /**
         * The int duration is widened to double, so Voice("", 0) reports 0.0 from getDuration,
         * while setDuration accepts any double.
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

    @Override
    public String getFilePath() {
        // FilePath is filled only through setFilePath; no constructor sets it, so it starts null.
        return this.filePath;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Exposes id, name, avatar and online status, fixed by the constructor with no setters;
     * IMMessage reads getName from it to fill its own name.
     */
    public static class User implements IMIUser {

        private String id;
        private String name;
        private String avatar;
        private boolean online;

        public User(String id, String name, String avatar, boolean online) {
            this.id = id;
            this.name = name;
            this.avatar = avatar;
            this.online = online;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public boolean isOnline() {
            return online;
        }
    }

    public static Date getUTCTime() {
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        // Subtracts the zone and daylight saving offsets from now: at UTC+9 without daylight
        // saving, zoneOffset is 32400000 ms, so the returned Date is 9 hours earlier and its
        // local-time fields show the UTC clock reading.
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return cal.getTime();
    }
}
