/*
 * Stand-in servers (not part of the app): the in-memory state that the notify server stand-in and the
 * chat-module server stand-in share. It is loaded from a data file (stubs/servers/example.json is one)
 * and changed only by the requests the two stand-ins receive: handsets, users and their sessions,
 * zones and alerts, channels and messages, uploaded files. Every method is synchronized, since both
 * servers answer on several threads.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class State {

    /** One person of the facility: a notify user, and the same user in the chat module. */
    static final class User {
        String id;
        String userId;
        String username;
        String firstName;
        String lastName;
        String pin;
        String pocPassword;
        /** The chat module's app id, for a user whose dashboard uses the module; "" for the app's own chat. */
        String appId;
        String avatar = "";
        String head = "";
        int role;
        int autoplay;
        String language = "en";
        /** Handset names this user's PIN is valid on; empty: any handset. */
        final Set<String> handsets = new LinkedHashSet<>();
        final Set<Integer> zones = new LinkedHashSet<>();
    }

    /** A login: the tokens the app and the chat module present afterwards. */
    static final class Session {
        User user;
        String handsetId;
        String authToken;
        String sessionId;
        String accessToken;
        boolean pcc;
    }

    static final class Channel {
        String id;
        /** 0 one-to-one, 1 the facility's group channel, 2 a group made by a user. */
        int type;
        String name = "";
        String creator = "";
        String manager = "";
        final List<String> members = new ArrayList<>();
        final Set<String> removed = new LinkedHashSet<>();
        final Map<String, Boolean> autoplay = new HashMap<>();
        boolean autoplayDefault;
        final Map<String, Long> lastView = new HashMap<>();
    }

    static final class Message {
        String id;
        String channelId;
        String sender;
        String receiver;
        String text;
        String type;
        String file;
        String additional;
        int seq;
        int fileSize;
        long createdAt;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final JsonObject settings;
    final String serverVersion;
    final String handsetPin;
    final String s3Bucket;
    final String s3Key;
    final String s3Secret;
    final int pccMaxLimit;
    final Map<String, String> pccCodes = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    /** Registered handsets by id: deviceName, deviceDisplayName, app_version. */
    final Map<String, JsonObject> handsets = new LinkedHashMap<>();
    final JsonArray zones;
    final JsonArray alertReasons;
    final JsonArray fallReasons;
    final List<JsonObject> alerts = new ArrayList<>();
    /** Completed alerts, each with its complete_reason. */
    final List<JsonObject> completed = new ArrayList<>();
    final List<Channel> channels = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();

    State(JsonObject data) {
        settings = data.getAsJsonObject("settings");
        serverVersion = data.get("server_version").getAsString();
        handsetPin = data.get("handset_pin").getAsString();
        JsonObject s3 = data.getAsJsonObject("s3");
        s3Bucket = s3.get("bucket").getAsString();
        s3Key = s3.get("key").getAsString();
        s3Secret = s3.get("secret").getAsString();
        JsonObject pcc = data.getAsJsonObject("pcc");
        pccMaxLimit = pcc.get("max_limit").getAsInt();
        for (Map.Entry<String, JsonElement> code : pcc.getAsJsonObject("codes").entrySet()) {
            pccCodes.put(code.getKey(), code.getValue().getAsString());
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.id = json.get("id").getAsString();
            user.userId = json.get("user_id").getAsString();
            user.firstName = json.get("first_name").getAsString();
            user.lastName = json.get("last_name").getAsString();
            user.username = user.firstName + " " + user.lastName;
            user.pin = json.get("pin").getAsString();
            user.pocPassword = json.has("poc_password") ? json.get("poc_password").getAsString() : null;
            user.appId = json.has("appID") ? json.get("appID").getAsString() : "";
            user.role = json.has("role") ? json.get("role").getAsInt() : 0;
            user.autoplay = json.has("autoplay_voice_message") ? json.get("autoplay_voice_message").getAsInt() : 0;
            if (json.has("handsets")) {
                json.getAsJsonArray("handsets").forEach(name -> user.handsets.add(name.getAsString()));
            }
            json.getAsJsonArray("zones").forEach(zone -> user.zones.add(zone.getAsInt()));
            users.add(user);
        }
        zones = data.getAsJsonArray("zones");
        alertReasons = data.getAsJsonArray("alert_reasons");
        fallReasons = data.getAsJsonArray("fall_reason");
        for (JsonElement alert : data.getAsJsonArray("alerts")) {
            JsonObject json = alert.getAsJsonObject().deepCopy();
            if (json.has("employeeId")) {
                json.addProperty("employeeName", byId(json.get("employeeId").getAsString()).username);
            }
            alerts.add(json);
        }
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject json = element.getAsJsonObject();
            Channel channel = new Channel();
            channel.id = json.get("channel_id").getAsString();
            channel.type = json.get("channel_type").getAsInt();
            channel.name = json.get("display_name").getAsString();
            channel.manager = json.get("manage_user_id").getAsString();
            channel.creator = channel.manager;
            channel.autoplayDefault = json.get("autoplay_voice_message").getAsBoolean();
            json.getAsJsonArray("members").forEach(member -> channel.members.add(member.getAsString()));
            channels.add(channel);
        }
    }

    boolean setting(String name) {
        return settings.has(name) && settings.get(name).getAsBoolean();
    }

    // Users and sessions

    User byUsername(String username) {
        for (User user : users) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    User byUserId(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** By the employee id that alerts name. */
    User byId(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    synchronized Session byAuthToken(String token) {
        for (Session session : sessions) {
            if (session.authToken.equals(token)) {
                return session;
            }
        }
        return null;
    }

    synchronized Session bySessionId(String sessionId) {
        for (Session session : sessions) {
            if (session.sessionId.equals(sessionId)) {
                return session;
            }
        }
        return null;
    }

    synchronized Session byAccessToken(String token) {
        for (Session session : sessions) {
            if (session.accessToken.equals(token)) {
                return session;
            }
        }
        return null;
    }

    /** The user's session on another handset than this one, which a login would end. */
    synchronized Session elsewhere(User user, String handsetId) {
        for (Session session : sessions) {
            if (session.user == user && !session.handsetId.equals(handsetId)) {
                return session;
            }
        }
        return null;
    }

    /** Ends the user's sessions and opens a new one on the handset. Returns the sessions ended. */
    synchronized List<Session> login(Session session) {
        List<Session> ended = new ArrayList<>();
        for (Session old : sessions) {
            if (old.user == session.user) {
                ended.add(old);
            }
        }
        sessions.removeAll(ended);
        session.authToken = UUID.randomUUID().toString();
        session.sessionId = UUID.randomUUID().toString();
        session.accessToken = UUID.randomUUID().toString();
        sessions.add(session);
        return ended;
    }

    synchronized void logout(Session session) {
        sessions.remove(session);
    }

    synchronized int pccSessions() {
        int count = 0;
        for (Session session : sessions) {
            if (session.pcc) {
                count++;
            }
        }
        return count;
    }

    synchronized boolean online(User user) {
        for (Session session : sessions) {
            if (session.user == user) {
                return true;
            }
        }
        return false;
    }

    synchronized JsonObject handset(String id) {
        return handsets.get(id);
    }

    // Zones and alerts

    synchronized JsonArray zonesOf(User user) {
        JsonArray result = new JsonArray();
        for (JsonElement element : zones) {
            JsonObject zone = element.getAsJsonObject().deepCopy();
            zone.addProperty("active", user.zones.contains(zone.get("id").getAsInt()) ? 1 : 0);
            result.add(zone);
        }
        return result;
    }

    /** Attaches the chosen zones; zones that can't be changed keep what they were. */
    synchronized void attachZones(User user, Set<Integer> chosen) {
        for (JsonElement element : zones) {
            JsonObject zone = element.getAsJsonObject();
            int id = zone.get("id").getAsInt();
            if (zone.get("isChangeable").getAsInt() == 1) {
                if (chosen.contains(id)) {
                    user.zones.add(id);
                } else {
                    user.zones.remove(id);
                }
            }
        }
    }

    /** The alerts in those of the zones that are attached to the user, oldest first. */
    synchronized List<JsonObject> alertsIn(User user, Set<Integer> zoneIds) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject alert : alerts) {
            int zone = alert.get("zoneId").getAsInt();
            if (zoneIds.contains(zone) && user.zones.contains(zone)) {
                result.add(alert);
            }
        }
        return result;
    }

    synchronized JsonObject alert(long id) {
        for (JsonObject alert : alerts) {
            if (alert.get("id").getAsLong() == id) {
                return alert;
            }
        }
        return null;
    }

    // Channels and messages

    synchronized Channel channel(String id) {
        for (Channel channel : channels) {
            if (channel.id.equals(id)) {
                return channel;
            }
        }
        return null;
    }

    synchronized List<Channel> channelsOf(String userId) {
        List<Channel> result = new ArrayList<>();
        for (Channel channel : channels) {
            if (channel.members.contains(userId)) {
                result.add(channel);
            }
        }
        return result;
    }

    /** The one-to-one channel of the two users, or null. */
    synchronized Channel direct(String userId, String peerId) {
        for (Channel channel : channels) {
            if (channel.type == 0 && channel.members.contains(userId) && channel.members.contains(peerId)) {
                return channel;
            }
        }
        return null;
    }

    /** A one-to-one channel is made once for its two users; asking again gives the same one. */
    synchronized Channel create(int type, String creator, List<String> members, String name) {
        if (type == 0 && members.size() == 2) {
            Channel existing = direct(members.get(0), members.get(1));
            if (existing != null) {
                return existing;
            }
        }
        Channel channel = new Channel();
        channel.id = UUID.randomUUID().toString();
        channel.type = type;
        channel.name = name == null ? "" : name;
        channel.creator = creator;
        channel.manager = type == 0 ? "" : creator;
        for (String member : members) {
            if (!channel.members.contains(member)) {
                channel.members.add(member);
            }
        }
        if (!channel.members.contains(creator)) {
            channel.members.add(creator);
        }
        channels.add(channel);
        return channel;
    }

    /** The user leaves; a manager who leaves hands the channel to the first member left. */
    synchronized void exit(Channel channel, String userId) {
        channel.members.remove(userId);
        if (channel.manager.equals(userId)) {
            channel.manager = channel.members.isEmpty() ? "" : channel.members.get(0);
        }
    }

    /** Adds those of the ids that name a user and are no member yet, and returns them. */
    synchronized List<User> join(Channel channel, List<String> ids) {
        List<User> joined = new ArrayList<>();
        for (String id : ids) {
            User user = byUserId(id);
            if (user != null && !channel.members.contains(id)) {
                channel.members.add(id);
                joined.add(user);
            }
        }
        return joined;
    }

    /** Removes those of the ids that are members, never the one removing, and returns them. */
    synchronized List<String> remove(Channel channel, String by, List<String> ids) {
        List<String> removed = new ArrayList<>();
        for (String id : ids) {
            if (!id.equals(by) && channel.members.remove(id)) {
                removed.add(id);
            }
        }
        return removed;
    }

    synchronized boolean autoplay(Channel channel, String userId) {
        return channel.autoplay.getOrDefault(userId, channel.autoplayDefault);
    }

    synchronized Message add(Message message) {
        if (message.id == null || message.id.isEmpty()) {
            message.id = UUID.randomUUID().toString();
        }
        message.createdAt = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    /**
     * The channel's messages newest first, sent up to end (to the second) and not before begin;
     * either may be null.
     */
    synchronized List<Message> history(String channelId, Long begin, Long end) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.channelId.equals(channelId)
                    && (end == null || message.createdAt / 1000 <= end / 1000)
                    && (begin == null || message.createdAt >= begin)) {
                result.add(message);
            }
        }
        return result;
    }

    synchronized Message last(String channelId) {
        List<Message> all = history(channelId, null, null);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Messages of others in the channel since the user last viewed it. */
    synchronized int unread(Channel channel, String userId) {
        long since = channel.lastView.getOrDefault(userId, 0L);
        int count = 0;
        for (Message message : messages) {
            if (message.channelId.equals(channel.id) && !message.sender.equals(userId) && message.createdAt > since) {
                count++;
            }
        }
        return count;
    }

    synchronized int unread(String userId) {
        int count = 0;
        for (Channel channel : channelsOf(userId)) {
            count += unread(channel, userId);
        }
        return count;
    }

    synchronized void viewed(Channel channel, String userId) {
        channel.lastView.put(userId, System.currentTimeMillis());
    }

    synchronized String store(String contentType, byte[] bytes, String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String fid = UUID.randomUUID() + (dot < 0 ? "" : name.substring(dot));
        files.put(fid, new StoredFile(contentType, bytes));
        return fid;
    }

    synchronized StoredFile file(String fid) {
        return files.get(fid);
    }

    synchronized void put(String key, StoredFile file) {
        files.put(key, file);
    }

    // Formats

    static String utc(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** Reads "yyyy-MM-dd'T'HH:mm:ss" with any fraction and zone letter after it, as UTC; null if it can't. */
    static Long parseUtc(String text) {
        if (text == null || text.length() < 19) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text.substring(0, 19)).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
