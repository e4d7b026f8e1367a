/*
 * Stand-in for the chat module's server (not part of the app), at the address of the setting
 * norrira.chat.server: the /api/sdk/v1, /api/user/v1 and /api/channel/v1 requests of com.norrira.chat,
 * answered from the shared State as {code, message, data} (code 0 = success), with the Bearer token of
 * the notify login (its accessToken) naming the user. Its websocket at "/" relays messages and group
 * changes to the members. It also stands in for the module's S3 store, path-style: a PUT of
 * /<bucket>/<key> keeps the object and a GET of it serves it back (the module's photo and voice files).
 */
package standins;

import static standins.StandIns.reply;
import static standins.StandIns.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class ChatStandIn extends Dispatcher {
    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final StandIns standIns;
    private final State state;
    /** The open websocket of each session, by its access token. */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    ChatStandIn(StandIns standIns) {
        this.standIns = standIns;
        this.state = standIns.state;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith("/" + state.s3Bucket + "/")) {
            return object(request, path.substring(state.s3Bucket.length() + 2));
        }
        String authorization = String.valueOf(request.getHeader("Authorization"));
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        State.Session session = state.byAccessToken(token);
        if (StandIns.upgrade(request)) {
            return socket(token, session);
        }
        if (session == null) {
            return error(401, "authentication.failed");
        }
        State.User me = session.user;
        switch (path) {
            case "/api/sdk/v1/init":
                return !me.appId.isEmpty() && me.appId.equals(string(StandIns.body(request), "app_id"))
                        ? ok(new JsonObject()) : error(403, "Unknown app_id");
            case "/api/user/v1/info": {
                JsonObject user = user(me);
                user.addProperty("os_key", state.s3Key);
                user.addProperty("os_secret", state.s3Secret);
                return ok(user);
            }
            case "/api/user/v1/list":
                return users(me, Integer.parseInt(url.queryParameter("page")), Integer.parseInt(url.queryParameter("size")));
            case "/api/channel/v1/listLoggedIn":
                return ok("true".equals(url.queryParameter("onlyDirect")) ? direct(me) : list(me, false));
            case "/api/channel/v1/listByTag":
                return ok(list(me, true));
            case "/api/channel/v1/all/unReadCount": {
                JsonObject count = new JsonObject();
                count.addProperty("count", state.unread(me.userId));
                return ok(count);
            }
            case "/api/channel/v1/create":
                return create(me, StandIns.body(request));
            default:
        }
        String[] parts = path.split("/");
        State.Channel channel = parts.length > 4 ? state.channel(parts[4]) : null;
        if (!path.startsWith("/api/channel/v1/") || channel == null || !channel.members.contains(me.userId)) {
            return error(404, "No such channel");
        }
        return channel(request, me, channel, parts.length > 5 ? parts[5] : "");
    }

    private MockResponse create(State.User me, JsonObject body) {
        List<String> members = StandIns.ids(body, "members");
        for (String member : members) {
            if (state.byUserId(member) == null) {
                return error(404, "No such user: " + member);
            }
        }
        // The module's groups (type 1) are the app's user-made groups (type 2).
        int type = body.get("channel_type").getAsInt() == 1 ? 2 : 0;
        JsonObject data = new JsonObject();
        data.addProperty("channel_id", state.create(type, me.userId, members, string(body, "display_name")).id);
        return ok(data);
    }

    private MockResponse channel(RecordedRequest request, State.User me, State.Channel channel, String action) {
        HttpUrl url = request.getRequestUrl();
        switch (action) {
            case "":
                return ok(entry(me, channel));
            case "messages":
                return messages(me, channel, url);
            case "message":
                return send(me, channel, StandIns.body(request));
            case "lastView":
                state.viewed(channel, me.userId);
                return ok(new JsonObject());
            case "channelIn": {
                JsonObject online = new JsonObject();
                synchronized (state) {
                    for (String id : channel.members) {
                        if (!id.equals(me.userId)) {
                            online.addProperty(id, state.online(state.byUserId(id)));
                        }
                    }
                }
                return ok(online);
            }
            case "autoplay":
                synchronized (state) {
                    channel.autoplay.put(me.userId, StandIns.body(request).get("auto").getAsBoolean());
                }
                return ok(new JsonObject());
            case "exit":
                state.exit(channel, me.userId);
                tell("channel_exit", channel, me.userId, channel.members);
                return ok(new JsonObject());
            case "delete": {
                Long before = State.parseUtc(string(StandIns.body(request), "delete_message_time"));
                synchronized (state) {
                    state.messages.removeIf(message -> message.channelId.equals(channel.id)
                            && (before == null || message.createdAt / 1000 <= before / 1000));
                }
                return ok(new JsonObject());
            }
            default:
        }
        JsonObject body = StandIns.body(request);
        JsonArray joined = new JsonArray();
        List<String> removed = new ArrayList<>();
        synchronized (state) {
            if (!channel.manager.equals(me.userId)) {
                return error(403, "Only the group's manager can change it");
            }
            switch (action) {
                case "displayName":
                    channel.name = string(body, "display_name");
                    return ok(new JsonObject());
                case "manage":
                    if (!channel.members.contains(string(body, "manage_user_id"))) {
                        return error(400, "The new manager must be a member");
                    }
                    channel.manager = string(body, "manage_user_id");
                    return ok(new JsonObject());
                case "join":
                    for (State.User user : state.join(channel, StandIns.ids(body, "members"))) {
                        joined.add(member(user));
                    }
                    break;
                case "remove":
                    removed.addAll(state.remove(channel, me.userId, StandIns.ids(body, "members")));
                    break;
                default:
                    return new MockResponse().setResponseCode(404);
            }
        }
        if (action.equals("join")) {
            tell("new_member_join_in", channel, me.userId, channel.members);
            return ok(joined);
        }
        tell("member_deleted", channel, me.userId, removed);
        return ok(new JsonObject());
    }

    /**
     * Newest first, within begin_time and end_time; after last_message_id when one is given, else from
     * the page's start.
     */
    private MockResponse messages(State.User me, State.Channel channel, HttpUrl url) {
        List<State.Message> all = state.history(channel.id, State.parseUtc(url.queryParameter("begin_time")),
                State.parseUtc(url.queryParameter("end_time")));
        int size = Integer.parseInt(url.queryParameter("size"));
        int from = (Math.max(1, Integer.parseInt(url.queryParameter("page"))) - 1) * size;
        String after = url.queryParameter("last_message_id");
        if (after != null && !after.isEmpty()) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id.equals(after)) {
                    from = i + 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(message(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("message_list", list);
        return ok(data);
    }

    private MockResponse send(State.User me, State.Channel channel, JsonObject body) {
        State.Message message = new State.Message();
        message.id = string(body, "message_id");
        message.channelId = channel.id;
        message.sender = me.userId;
        message.receiver = string(body, "receiver");
        message.text = string(body, "text");
        message.type = string(body, "type");
        message.file = string(body, "file");
        message.additional = string(body, "additional");
        message.seq = body.has("seq") ? body.get("seq").getAsInt() : 0;
        message.fileSize = body.has("file_size") ? body.get("file_size").getAsInt() : 0;
        state.add(message);
        standIns.sent(channel, message);
        return ok(message(message));
    }

    // Lists

    /** The user's channels; groupsOnly: the group channels alone (listByTag). */
    private JsonArray list(State.User me, boolean groupsOnly) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (State.Channel channel : state.channelsOf(me.userId)) {
                if (!groupsOnly || channel.type != 0) {
                    list.add(entry(me, channel));
                }
            }
        }
        return list;
    }

    /** One row per other user: the direct channel with them, or none yet (empty channel_id). */
    private JsonArray direct(State.User me) {
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (State.User user : state.users) {
                if (user != me) {
                    State.Channel channel = state.direct(me.userId, user.userId);
                    if (channel != null) {
                        list.add(entry(me, channel));
                    } else {
                        JsonObject none = new JsonObject();
                        none.addProperty("channel_id", "");
                        none.addProperty("channel_type", 0);
                        JsonObject entry = new JsonObject();
                        entry.add("channel", none);
                        entry.add("channel_member", new JsonArray());
                        entry.add("user", user(user));
                        entry.addProperty("online", state.online(user));
                        entry.addProperty("un_read_count", 0);
                        entry.addProperty("autoplay_voice_message", false);
                        list.add(entry);
                    }
                }
            }
        }
        return list;
    }

    private JsonObject entry(State.User me, State.Channel channel) {
        synchronized (state) {
            JsonObject json = new JsonObject();
            json.addProperty("id", state.channels.indexOf(channel) + 1);
            json.addProperty("channel_id", channel.id);
            json.addProperty("display_name", channel.name);
            json.addProperty("user_id", channel.creator);
            json.addProperty("channel_type", channel.type == 0 ? 0 : 1);
            json.addProperty("manage_user_id", channel.manager);
            State.Message last = state.last(channel.id);
            json.addProperty("last_message_id", last == null ? "" : last.id);
            JsonArray members = new JsonArray();
            State.User peer = null;
            for (String id : channel.members) {
                State.User user = state.byUserId(id);
                members.add(member(user));
                if (user != me) {
                    peer = user;
                }
            }
            Long viewed = channel.lastView.get(me.userId);
            JsonObject entry = new JsonObject();
            entry.add("channel", json);
            entry.add("channel_member", members);
            entry.add("last_message", last == null ? JsonNull.INSTANCE : message(last));
            entry.addProperty("last_view_time", viewed == null ? "" : State.utc(viewed, TIME));
            entry.addProperty("un_read_count", state.unread(channel, me.userId));
            entry.addProperty("online", channel.type == 0 && peer != null && state.online(peer));
            if (channel.type == 0 && peer != null) {
                entry.add("user", user(peer));
            }
            entry.addProperty("autoplay_voice_message", state.autoplay(channel, me.userId));
            return entry;
        }
    }

    private MockResponse users(State.User me, int page, int size) {
        List<State.User> others = new ArrayList<>(state.users);
        others.remove(me);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(others.size(), page * size); i++) {
            list.add(user(others.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", others.size());
        data.add("user_list", list);
        return ok(data);
    }

    private JsonObject user(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.userId);
        json.addProperty("app_id", user.appId);
        json.addProperty("first_name", user.firstName);
        json.addProperty("last_name", user.lastName);
        json.addProperty("head", user.head);
        json.addProperty("role", user.role);
        json.addProperty("online", state.online(user));
        return json;
    }

    private JsonObject member(State.User user) {
        JsonObject json = user(user);
        json.addProperty("is_deleted", false);
        return json;
    }

    private JsonObject message(State.Message message) {
        State.User sender = state.byUserId(message.sender);
        JsonObject info = new JsonObject();
        info.addProperty("first_name", sender.firstName);
        info.addProperty("last_name", sender.lastName);
        JsonObject json = new JsonObject();
        json.addProperty("message_id", message.id);
        json.addProperty("channel_id", message.channelId);
        json.addProperty("sender", message.sender);
        json.addProperty("receiver", message.receiver);
        json.addProperty("seq", String.valueOf(message.seq));
        json.addProperty("text", message.text);
        json.addProperty("type", message.type);
        json.addProperty("file", message.file);
        json.addProperty("additional", message.additional);
        json.addProperty("file_size", message.fileSize);
        json.addProperty("created_at", State.utc(message.createdAt, TIME));
        json.add("sender_info", info);
        return json;
    }

    // The S3 store

    /**
     * PUT keeps the object, signed with the data file's key; a streaming-signed body (aws-chunked) is
     * read back to its bytes. The ETag is the bytes' MD5, which the uploader checks. GET serves it.
     */
    private MockResponse object(RecordedRequest request, String key) {
        // GET serves any stored key without looking at the Authorization header, while S3 needs a
        // valid signature for an object that is not public. A Range header is also ignored, so a
        // ranged GET gets the whole object with 200 instead of S3's 206 partial content.
        if (request.getMethod().equals("GET")) {
            State.StoredFile file = state.file(key);
            // A missing key gets a bare 404 with no body, where S3 answers 404 with an XML
            // NoSuchKey error document.
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", file.contentType).setBody(new Buffer().write(file.bytes));
        }
        // Only GET and PUT are served here. HEAD, DELETE and every other method get 405, though S3
        // supports HEAD and DELETE on objects.
        if (!request.getMethod().equals("PUT")) {
            return new MockResponse().setResponseCode(405);
        }
        // Only the access key named in the credential is checked. The signature, the date and the
        // region in the scope are never verified, whereas S3 rejects a request whose SigV4
        // signature does not match with 403.
        if (!String.valueOf(request.getHeader("Authorization")).contains("Credential=" + state.s3Key + "/")) {
            return new MockResponse().setResponseCode(403);
        }
        byte[] bytes = request.getBody().readByteArray();
        if (String.valueOf(request.getHeader("x-amz-content-sha256")).startsWith("STREAMING-")) {
            bytes = unchunk(bytes);
        }
        String type = request.getHeader("Content-Type");
        state.put(key, new State.StoredFile(type == null ? "application/octet-stream" : type, bytes));
        return new MockResponse().setHeader("ETag", "\"" + md5(bytes) + "\"");
    }

    /** aws-chunked: "<hex size>;chunk-signature=...\r\n<bytes>\r\n" until a chunk of size 0. */
    private static byte[] unchunk(byte[] body) {
        // Each chunk's chunk-signature is skipped over and never compared, unlike S3, which checks
        // every chunk's signature in the chain that starts from the request's seed signature.
        Buffer out = new Buffer();
        int at = 0;
        while (true) {
            int lineEnd = new String(body, at, body.length - at, StandardCharsets.ISO_8859_1).indexOf("\r\n") + at;
            String header = new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                return out.readByteArray();
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The websocket

    private MockResponse socket(String token, State.Session session) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (session == null) {
                    socket.send("{\"type\":\"error\",\"message\":\"The session is invalid\"}");
                    socket.close(1008, "The session is invalid");
                    return;
                }
                sockets.put(token, socket);
                presence("user_online", session.user);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
                gone(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                gone(socket);
            }

            private void gone(WebSocket socket) {
                if (session != null && sockets.remove(token, socket)) {
                    presence("user_offline", session.user);
                }
            }
        });
    }

    private void presence(String type, State.User user) {
        for (State.Session session : new ArrayList<>(state.sessions)) {
            WebSocket socket = sockets.get(session.accessToken);
            if (socket != null && session.user != user) {
                JsonObject frame = new JsonObject();
                frame.addProperty("type", type);
                frame.addProperty("sender", user.userId);
                frame.addProperty("receiver", session.user.userId);
                socket.send(frame.toString());
            }
        }
    }

    /** A group change, told to each of the users that has a socket open. */
    private void tell(String type, State.Channel channel, String sender, List<String> receivers) {
        for (State.Session session : new ArrayList<>(state.sessions)) {
            WebSocket socket = sockets.get(session.accessToken);
            if (socket != null && receivers.contains(session.user.userId)) {
                JsonObject frame = new JsonObject();
                frame.addProperty("type", type);
                frame.addProperty("channel_id", channel.id);
                frame.addProperty("sender", sender);
                frame.addProperty("receiver", session.user.userId);
                socket.send(frame.toString());
            }
        }
    }

    /** The frame each other member with an open socket gets for a new message. */
    void relay(State.Channel channel, State.Message message) {
        for (State.Session session : new ArrayList<>(state.sessions)) {
            WebSocket socket = sockets.get(session.accessToken);
            if (socket != null && channel.members.contains(session.user.userId) && !session.user.userId.equals(message.sender)) {
                JsonObject frame = message(message);
                frame.addProperty("receiver", session.user.userId);
                frame.addProperty("autoplay_voice_message", state.autoplay(channel, session.user.userId));
                socket.send(frame.toString());
            }
        }
    }

    /** A session ended by a login: told new_client when the login came from another handset. */
    void ended(State.Session session, boolean elsewhere) {
        WebSocket socket = sockets.remove(session.accessToken);
        if (socket != null && elsewhere) {
            socket.send("{\"type\":\"new_client\",\"receiver\":\"" + session.user.userId + "\"}");
        }
    }

    // Envelopes

    private static MockResponse ok(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("message", "success");
        json.add("data", data);
        return reply(200, json);
    }

    private static MockResponse error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return reply(200, json);
    }
}
