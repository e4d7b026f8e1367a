/*
 * Stand-in for the notify server (not part of the app): the facility's server that the address typed on
 * the app's first screen names. It answers the app's /api, /addapi, /pcc/api, /chatapi, /imageupload and
 * /image requests from the shared State, and keeps a websocket per session at "/" (headers current_user_id
 * and session_id) on which it relays chat messages and tells an ended session "new_client".
 * /api replies are {code, error, result} (refusals too come as HTTP 200 with their code); /chatapi replies
 * are {status, message, data}.
 */
package standins;

import static standins.StandIns.reply;
import static standins.StandIns.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Routes each request by a fixed order of checks: a websocket upgrade first, then GET /image/ for
 * a stored file, then the caller's session found from the session_id header for the upload and
 * chat routes, then the PCC counter, then routes that need no login, and last the routes gated by
 * the body's authToken (except /api/updateavatar, which uses the session_id header), with 404 for
 * any path left over. Most changes to the shared State are made inside synchronized (state)
 * blocks. Logins go through open, which passes the sessions it ends to StandIns.ended, and sent
 * messages go to StandIns.sent; StandIns calls back into relay and ended here. The sockets map,
 * keyed by session_id, gets a socket only when the upgrade's session and user headers match a live
 * session, and loses it on close, failure, logout or an ended session.
 */
final class NotifyStandIn extends Dispatcher {
    private static final String INVALID_TOKEN = "Invalid token";
    private static final String MESSAGE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final StandIns standIns;
    private final State state;
    /** The open websocket of each session, by session_id. */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    NotifyStandIn(StandIns standIns) {
        this.standIns = standIns;
        this.state = standIns.state;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (StandIns.upgrade(request)) {
            return socket(request.getHeader("current_user_id"), request.getHeader("session_id"));
        }
        if (path.startsWith("/image/") && request.getMethod().equals("GET")) {
            State.StoredFile file = state.file(path.substring("/image/".length()));
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", file.contentType).setBody(new Buffer().write(file.bytes));
        }
        State.Session caller = state.bySessionId(String.valueOf(request.getHeader("session_id")));
        if (path.equals("/imageupload/submit")) {
            return upload(caller, request.getBody().readByteArray());
        }
        if (path.startsWith("/chatapi/") || path.startsWith("/api/user/")) {
            return chat(caller, request, path.split("/"));
        }
        if (path.equals("/pcc/api/get-pcc-access-counter")) {
            JsonObject counter = new JsonObject();
            counter.addProperty("counter", state.pccSessions());
            counter.addProperty("maxLimit", state.pccMaxLimit);
            return api(200, "", counter);
        }
        JsonObject body = StandIns.body(request);
        switch (path) {
            case "/api/test-handset":
                return state.handset(string(body, "handsetID")) != null
                        ? api(201, "Handset already registered", "") : api(200, "", "Handset is not registered");
            case "/api/handset-register":
                return register(body);
            case "/api/get-users":
                return users();
            case "/api/login":
                return login(body, false, false);
            case "/addapi/login":
                return login(body, true, false);
            case "/api/force-login":
                return login(body, false, true);
            case "/pcc/api/auth":
                return pccLogin(body);
            case "/api/update_android_version":
                return updateVersion(body);
            case "/api/account/logout":
                return accountLogout(body);
            default:
        }
        State.Session session = path.equals("/api/updateavatar") ? caller : state.byAuthToken(string(body, "authToken"));
        if (session == null) {
            return api(403, INVALID_TOKEN, null);
        }
        switch (path) {
            case "/api/get-zones":
                return zones(session.user);
            case "/api/attach-zones-to-user":
                state.attachZones(session.user, ids(body.get("zonesIds")));
                return api(200, "", new JsonObject());
            case "/api/get-alerts":
                return alerts(session.user, ids(body.get("zonesIds")));
            case "/api/take-alert":
            case "/api/untake-alert":
            case "/api/escortAlert":
            case "/api/complete-alert":
                return alertAction(session.user, path, body);
            case "/api/get-contacts":
                return api(200, "", contacts(session.user, string(body, "tag")));
            case "/api/register-push-notification":
                synchronized (state) {
                    state.handsets.get(session.handsetId).addProperty("pushToken", string(body, "pushToken"));
                }
                return api(200, "", new JsonObject());
            case "/api/updateavatar":
                session.user.avatar = string(body, "fid");
                return api(200, "", new JsonObject());
            case "/api/languageSwitcher": {
                session.user.language = string(body, "lang");
                JsonObject result = new JsonObject();
                result.addProperty("handset_id", session.handsetId);
                result.addProperty("lang", session.user.language);
                return api(200, "", result);
            }
            case "/api/logout":
                end(session);
                return api(200, "", new JsonObject());
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    // Handsets and logins

    private MockResponse register(JsonObject body) {
        String id = string(body, "handsetID");
        String name = string(body, "deviceName");
        synchronized (state) {
            if (!state.handsetPin.equals(string(body, "pin"))) {
                return api(403, "Incorrect PIN", "Incorrect PIN");
            }
            JsonObject conflict = new JsonObject();
            if (state.handsets.containsKey(id)) {
                conflict.addProperty("publicId", "Handset with such ID already exists");
                return api(406, "", conflict);
            }
            for (JsonObject handset : state.handsets.values()) {
                if (string(handset, "deviceName").equals(name)) {
                    conflict.addProperty("name", "Handset with such Name already exists");
                    return api(406, "", conflict);
                }
            }
            JsonObject handset = new JsonObject();
            handset.addProperty("deviceName", name);
            handset.addProperty("deviceDisplayName", string(body, "deviceDisplayName"));
            handset.addProperty("app_version", string(body, "app_version"));
            state.handsets.put(id, handset);
        }
        return api(200, "", "Handset registered and pending confirmation");
    }

    private MockResponse users() {
        JsonArray users = new JsonArray();
        for (State.User user : state.users) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Integer.parseInt(user.id));
            entry.addProperty("username", user.username);
            entry.addProperty("sip-name", "");
            entry.addProperty("sip-caller-name", "");
            users.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("enablePoc", state.setting("enablePoc"));
        result.addProperty("enablePcc", state.setting("enablePcc"));
        result.add("users", users);
        return api(200, "", result);
    }

    /**
     * PIN login, POC login (its own password) or forced login (either, ending the session on the other
     * handset). 405 unregistered handset, 404 unknown user, 408 POC not open to the user, 401 wrong
     * password, 406 a PIN limited to other handsets, 407 logged in on another handset.
     */
    private MockResponse login(JsonObject body, boolean poc, boolean force) {
        String handsetId = string(body, "handsetID");
        JsonObject handset = state.handset(handsetId);
        if (handset == null) {
            return api(405, "Handset is not registered", null);
        }
        State.User user = state.byUsername(string(body, "username"));
        if (user == null) {
            return api(404, "User not found", null);
        }
        String password = string(body, "password");
        if (poc && (!state.setting("enablePoc") || user.pocPassword == null)) {
            return api(408, "POC login is not enabled for this user", null);
        }
        boolean valid = poc ? password.equals(user.pocPassword)
                : password.equals(user.pin) || force && password.equals(user.pocPassword);
        if (!valid) {
            return api(401, "Incorrect password", null);
        }
        if (!user.handsets.isEmpty() && !user.handsets.contains(string(handset, "deviceName"))) {
            return api(406, "This PIN is not valid on this handset", null);
        }
        if (!force && state.elsewhere(user, handsetId) != null) {
            return api(407, "User is logged in on another handset", null);
        }
        return api(200, "", open(user, handsetId, false));
    }

    private MockResponse pccLogin(JsonObject body) {
        String handsetId = string(body, "handsetID");
        if (state.handset(handsetId) == null) {
            return api(405, "Handset is not registered", null);
        }
        String userId = state.pccCodes.get(string(body, "code"));
        if (userId == null) {
            return api(401, "Invalid access code", null);
        }
        State.User user = state.byUserId(userId);
        boolean force = body.has("force_login") && body.get("force_login").getAsBoolean();
        if (!force && state.elsewhere(user, handsetId) != null) {
            return api(407, "User is logged in on another handset", null);
        }
        synchronized (state) {
            int others = 0;
            for (State.Session session : state.sessions) {
                if (session.pcc && session.user != user) {
                    others++;
                }
            }
            if (others >= state.pccMaxLimit) {
                return api(409, "Maximum count reaches. Try again later", null);
            }
            return api(200, "", open(user, handsetId, true));
        }
    }

    /** Opens the session, ends the user's earlier ones and gives the login result. */
    private JsonObject open(State.User user, String handsetId, boolean pcc) {
        State.Session session = new State.Session();
        session.user = user;
        session.handsetId = handsetId;
        session.pcc = pcc;
        List<State.Session> ended = state.login(session);
        standIns.ended(session, ended);

        String groupChannel = "";
        for (State.Channel channel : state.channelsOf(user.userId)) {
            if (channel.type == 1) {
                groupChannel = channel.id;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("user_id", user.userId);
        json.addProperty("username", user.username);
        json.addProperty("session_id", session.sessionId);
        json.addProperty("authToken", session.authToken);
        json.addProperty("accessToken", session.accessToken);
        json.addProperty("group_channel_id", groupChannel);
        json.addProperty("autoplay_voice_message", user.autoplay);
        json.addProperty("avatar", avatar(user));
        json.addProperty("role", user.role);
        json.addProperty("head", user.head);
        json.addProperty("first_name", user.firstName);
        json.addProperty("last_name", user.lastName);

        JsonObject result = new JsonObject();
        if (!user.appId.isEmpty()) {
            result.addProperty("appID", user.appId);
        }
        for (String flag : new String[]{"enablePoc", "enableMessaging", "enableAudioMessaging", "zoneLogout",
                "enable_preview", "enable_zone_selection", "newAlertPopup", "alert_reason_capture"}) {
            result.addProperty(flag, state.setting(flag));
        }
        result.addProperty("server_version", state.serverVersion);
        result.addProperty("deviceName", string(state.handset(handsetId), "deviceName"));
        result.add("user", json);
        return result;
    }

    private MockResponse updateVersion(JsonObject body) {
        String id = string(body, "handsetID");
        synchronized (state) {
            JsonObject handset = state.handsets.get(id);
            if (handset == null) {
                return api(405, "Handset is not registered", null);
            }
            handset.addProperty("app_version", string(body, "app_version"));
            JsonObject result = new JsonObject();
            result.addProperty("id", new ArrayList<>(state.handsets.keySet()).indexOf(id) + 1);
            result.addProperty("app_version", string(handset, "app_version"));
            return api(200, "", result);
        }
    }

    private MockResponse accountLogout(JsonObject body) {
        State.Session session = state.byAccessToken(string(body, "session_id"));
        if (session == null) {
            return chatError(401, "The session is invalid");
        }
        end(session);
        return chatOk(new JsonObject());
    }

    private void end(State.Session session) {
        state.logout(session);
        WebSocket socket = sockets.remove(session.sessionId);
        if (socket != null) {
            socket.close(1000, "logged out");
        }
    }

    // Zones and alerts

    private MockResponse zones(State.User user) {
        JsonObject result = new JsonObject();
        result.addProperty("zoneLogout", state.setting("zoneLogout"));
        result.addProperty("alert_reason_capture", state.setting("alert_reason_capture"));
        result.addProperty("newAlertPopup", state.setting("newAlertPopup"));
        result.add("zones", state.zonesOf(user));
        return api(200, "", result);
    }

    private MockResponse alerts(State.User user, Set<Integer> zoneIds) {
        if (zoneIds.isEmpty()) {
            return api(404, "zonesIds is required", null);
        }
        JsonArray alerts = new JsonArray();
        int open = 0;
        synchronized (state) {
            for (JsonObject alert : state.alertsIn(user, zoneIds)) {
                alerts.add(alert.deepCopy());
                if (alert.get("state").getAsInt() == 1) {
                    open++;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("unread", state.unread(user.userId));
        result.addProperty("untake_alert", open);
        for (String flag : new String[]{"alert_reason_capture", "newAlertPopup", "companyIGTSettings", "employeeIGTSettings"}) {
            result.addProperty(flag, state.setting(flag));
        }
        result.add("alert_reasons", state.alertReasons);
        result.add("fall_reason", state.fallReasons);
        result.add("alerts", alerts);
        return api(200, "", result);
    }

    /**
     * Take: an open alert (state 1) becomes the user's (2). Untake: back to open. Escort: a taken linked
     * alert (isLinkLab) becomes escorted (5). Complete: a taken, closed (3) or escorted alert of the user's
     * is done and leaves the list for the completed ones, with its reason.
     */
    private MockResponse alertAction(State.User user, String path, JsonObject body) {
        synchronized (state) {
            JsonObject alert = state.alert(body.get("alertId").getAsLong());
            if (alert == null) {
                return api(404, "Alert not found", null);
            }
            int current = alert.get("state").getAsInt();
            boolean mine = user.id.equals(string(alert, "employeeId"));
            switch (path) {
                case "/api/take-alert":
                    if (current != 1) {
                        return api(409, "Alert is already taken by " + string(alert, "employeeName"), null);
                    }
                    alert.addProperty("state", 2);
                    alert.addProperty("employeeId", user.id);
                    alert.addProperty("employeeName", user.username);
                    alert.addProperty("resolutionCode", string(body, "resolutionCode"));
                    break;
                case "/api/untake-alert":
                    if (current != 2 || !mine) {
                        return api(409, "The alert is not taken by you", null);
                    }
                    alert.addProperty("state", 1);
                    alert.remove("employeeId");
                    alert.remove("employeeName");
                    break;
                case "/api/escortAlert":
                    if (current != 2 || !mine || !alert.get("isLinkLab").getAsBoolean()) {
                        return api(409, "The alert can't be escorted", null);
                    }
                    alert.addProperty("state", 5);
                    break;
                default:
                    if (current == 1 || !mine) {
                        return api(409, "The alert is not taken by you", null);
                    }
                    if (string(body, "complete_reason").isEmpty()) {
                        return api(422, "complete_reason is required", null);
                    }
                    alert.addProperty("complete_reason", string(body, "complete_reason"));
                    state.alerts.remove(alert);
                    state.completed.add(alert);
            }
        }
        return api(200, "", new JsonObject());
    }

    private static Set<Integer> ids(JsonElement json) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (json != null && json.isJsonArray()) {
            json.getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
        }
        return ids;
    }

    // Contacts and chat

    /** tag "2": the user's group channels and the users with a direct channel; "3": the other users; "": both. */
    private JsonObject contacts(State.User me, String tag) {
        JsonArray groups = new JsonArray();
        JsonArray users = new JsonArray();
        synchronized (state) {
            if (!tag.equals("3")) {
                for (State.Channel channel : state.channelsOf(me.userId)) {
                    if (channel.type != 0) {
                        JsonObject entry = contact(me, channel, "", name(channel), "", 0);
                        JsonArray members = new JsonArray();
                        for (String id : channel.members) {
                            State.User member = state.byUserId(id);
                            JsonObject json = new JsonObject();
                            json.addProperty("user_id", member.userId);
                            json.addProperty("username", member.username);
                            json.addProperty("avatar", avatar(member));
                            members.add(json);
                        }
                        entry.add("channel_member", members);
                        groups.add(entry);
                    }
                }
            }
            for (State.User user : state.users) {
                State.Channel direct = state.direct(me.userId, user.userId);
                if (user != me && (!tag.equals("2") || direct != null)) {
                    String device = "";
                    for (State.Session session : state.sessions) {
                        if (session.user == user) {
                            device = string(state.handsets.get(session.handsetId), "deviceName");
                        }
                    }
                    JsonObject entry = contact(me, direct, user.userId, user.username, avatar(user),
                            state.online(user) ? 1 : 0);
                    entry.addProperty("id", user.id);
                    entry.addProperty("device_name", device);
                    entry.add("channel_member", new JsonArray());
                    users.add(entry);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("enable_messaging", state.setting("enableMessaging"));
        result.add("groups", groups);
        result.add("users", users);
        return result;
    }

    /** The address this stand-in serves the user's uploaded avatar at; "" when there is none. */
    private String avatar(State.User user) {
        return user.avatar.isEmpty() ? "" : standIns.notifyUrl() + "/image/" + user.avatar;
    }

    private JsonObject contact(State.User me, State.Channel channel, String userId, String name, String avatar, int online) {
        State.Message last = channel == null ? null : state.last(channel.id);
        int unread = channel == null ? 0 : state.unread(channel, me.userId);
        Long viewed = channel == null ? null : channel.lastView.get(me.userId);
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", userId);
        entry.addProperty("username", name);
        entry.addProperty("avatar", avatar);
        entry.addProperty("channel_id", channel == null ? "" : channel.id);
        entry.addProperty("channel_type", channel == null ? 0 : channel.type);
        entry.addProperty("last_message_type", last == null ? "" : last.type);
        entry.addProperty("last_message_text", last == null ? "" : last.text);
        entry.addProperty("last_message_file", last == null ? "" : last.file);
        entry.addProperty("last_message_date", last == null ? "" : State.utc(last.createdAt, "yyyy-MM-dd HH:mm:ss"));
        entry.addProperty("last_view_at", viewed == null ? "" : State.utc(viewed, "yyyy-MM-dd HH:mm:ss"));
        entry.addProperty("online", online);
        entry.addProperty("is_read", unread == 0 ? 1 : 0);
        entry.addProperty("unread", unread);
        entry.addProperty("autoplay_voice_message", channel != null && state.autoplay(channel, me.userId) ? 1 : 0);
        return entry;
    }

    /** A group without a name of its own is called after its members. */
    private String name(State.Channel channel) {
        if (!channel.name.isEmpty()) {
            return channel.name;
        }
        List<String> names = new ArrayList<>();
        for (String id : channel.members) {
            names.add(state.byUserId(id).firstName);
        }
        return String.join(", ", names);
    }

    /**
     * /chatapi/user/{me}/... (and /api/user/{me}/consultationcontinue): the caller must be {me}; channel
     * routes need a member.
     */
    private MockResponse chat(State.Session session, RecordedRequest request, String[] path) {
        if (session == null || path.length < 5 || !path[3].equals(session.user.userId)) {
            return chatError(403, INVALID_TOKEN);
        }
        State.User me = session.user;
        if (path.length == 5 && path[4].equals("channel")) {
            JsonObject body = StandIns.body(request);
            JsonObject data = new JsonObject();
            data.addProperty("channel_id", state.create(body.get("channel_type").getAsInt(), me.userId,
                    StandIns.ids(body, "members"), "").id);
            return chatOk(data);
        }
        if (path.length == 5) {
            JsonObject body = StandIns.body(request);
            State.Channel channel = state.channel(string(body, "channel_id"));
            if (channel == null || !channel.members.contains(me.userId)) {
                return chatError(404, "No such channel");
            }
            switch (path[4]) {
                case "message":
                    return send(me, channel, body);
                case "lastview":
                    state.viewed(channel, me.userId);
                    return chatOk(new JsonObject());
                case "channelin": {
                    JsonObject online = new JsonObject();
                    State.User peer = state.byUserId(string(body, "peer_id"));
                    if (peer != null) {
                        online.addProperty(peer.userId, state.online(peer));
                    }
                    return chatOk(online);
                }
                case "consultationcontinue":
                    return chatOk(body);
                default:
                    return new MockResponse().setResponseCode(404);
            }
        }
        State.Channel channel = state.channel(path[5]);
        if (channel == null || !channel.members.contains(me.userId)) {
            return chatError(404, "No such channel");
        }
        if (path.length == 6) {
            return chatOk(detail(me, channel));
        }
        switch (path[6]) {
            case "message":
                return history(request, channel);
            case "autoplay":
                synchronized (state) {
                    channel.autoplay.put(me.userId, Boolean.parseBoolean(request.getRequestUrl().queryParameter("auto")));
                }
                return chatOk(new JsonObject());
            case "exit":
                state.exit(channel, me.userId);
                return chatOk(new JsonObject());
            default:
        }
        JsonObject body = StandIns.body(request);
        synchronized (state) {
            if (!channel.manager.equals(me.userId)) {
                return chatError(400, "Only the group's manager can change it");
            }
            switch (path[6]) {
                case "update":
                    channel.name = string(body, "display_name");
                    return chatOk(new JsonObject());
                case "manage": {
                    String manager = string(body, "manage_user_id");
                    if (!channel.members.contains(manager)) {
                        return chatError(400, "The new manager must be a member");
                    }
                    channel.manager = manager;
                    return chatOk(new JsonObject());
                }
                case "joinmembers": {
                    JsonArray joined = new JsonArray();
                    for (State.User user : state.join(channel, StandIns.ids(body, "members"))) {
                        JsonObject member = new JsonObject();
                        member.addProperty("user_id", user.userId);
                        member.addProperty("channel_id", channel.id);
                        joined.add(member);
                    }
                    return chatOk(joined);
                }
                case "removemembers":
                    state.remove(channel, me.userId, StandIns.ids(body, "members"));
                    return chatOk(new JsonObject());
                default:
                    return new MockResponse().setResponseCode(404);
            }
        }
    }

    private JsonObject detail(State.User me, State.Channel channel) {
        JsonArray members = new JsonArray();
        synchronized (state) {
            for (String id : channel.members) {
                State.User user = state.byUserId(id);
                JsonObject member = new JsonObject();
                member.addProperty("user_id", user.userId);
                member.addProperty("name", user.username);
                member.addProperty("avatar_path", avatar(user));
                member.addProperty("first_name", user.firstName);
                member.addProperty("last_name", user.lastName);
                member.addProperty("head", user.head);
                member.addProperty("online", state.online(user));
                members.add(member);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("channel_id", channel.id);
        json.addProperty("display_name", channel.type == 0 ? "" : name(channel));
        json.addProperty("channel_type", channel.type);
        json.addProperty("manage_user_id", channel.manager);
        json.addProperty("user_id", channel.creator);
        State.Message last = state.last(channel.id);
        Long viewed = channel.lastView.get(me.userId);
        JsonObject data = new JsonObject();
        data.addProperty("autoplay_voice_message", state.autoplay(channel, me.userId));
        data.add("channel", json);
        data.add("channel_members", members);
        data.add("last_message", last == null ? JsonNull.INSTANCE : message(last));
        data.addProperty("last_view_time", viewed == null ? "" : State.utc(viewed, MESSAGE_TIME));
        data.addProperty("un_read_count", state.unread(channel, me.userId));
        return data;
    }

    /** Newest first, page by page, within begin and end. */
    private MockResponse history(RecordedRequest request, State.Channel channel) {
        List<State.Message> all = state.history(channel.id, State.parseUtc(request.getRequestUrl().queryParameter("begin")),
                State.parseUtc(request.getRequestUrl().queryParameter("end")));
        int page = Math.max(1, Integer.parseInt(request.getRequestUrl().queryParameter("page")));
        int size = Integer.parseInt(request.getRequestUrl().queryParameter("size"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(message(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("message_list", list);
        data.addProperty("total", all.size());
        return chatOk(data);
    }

    private MockResponse send(State.User me, State.Channel channel, JsonObject body) {
        State.Message message = new State.Message();
        message.id = string(body, "id");
        message.channelId = channel.id;
        message.sender = me.userId;
        message.receiver = string(body, "receiver");
        message.text = string(body, "text");
        message.type = string(body, "type");
        message.file = string(body, "file");
        message.additional = string(body, "additional");
        message.seq = body.has("seq") ? body.get("seq").getAsInt() : 0;
        state.add(message);
        standIns.sent(channel, message);
        return chatOk(message(message));
    }

    static JsonObject message(State.Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        json.addProperty("channel_id", message.channelId);
        json.addProperty("sender", message.sender);
        json.addProperty("receiver", message.receiver);
        json.addProperty("seq", String.valueOf(message.seq));
        json.addProperty("text", message.text);
        json.addProperty("type", message.type);
        json.addProperty("file", message.file);
        json.addProperty("additional", message.additional);
        json.addProperty("created_at", State.utc(message.createdAt, MESSAGE_TIME));
        return json;
    }

    // Files

    /** A multipart form with one part, "file" (a photo or PDF) or "audio" (a voice message). */
    private MockResponse upload(State.Session session, byte[] form) {
        if (session == null) {
            return api(403, INVALID_TOKEN, null);
        }
        String text = new String(form, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int headersEnd = text.indexOf("\r\n\r\n");
        String headers = text.substring(0, headersEnd);
        int partEnd = text.indexOf("\r\n" + boundary, headersEnd);
        if (!headers.contains("name=\"file\"") && !headers.contains("name=\"audio\"")) {
            return api(400, "No file part", null);
        }
        String type = "application/octet-stream";
        String name = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            } else if (line.contains("filename=\"")) {
                name = line.substring(line.indexOf("filename=\"") + 10, line.lastIndexOf('"'));
            }
        }
        byte[] bytes = new byte[partEnd - headersEnd - 4];
        System.arraycopy(form, headersEnd + 4, bytes, 0, bytes.length);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("error", "");
        reply.addProperty("fid", state.store(type, bytes, name));
        return reply(200, reply);
    }

    // The websocket

    private MockResponse socket(String userId, String sessionId) {
        State.Session session = state.bySessionId(String.valueOf(sessionId));
        boolean valid = session != null && session.user.userId.equals(userId);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (valid) {
                    sockets.put(sessionId, socket);
                } else {
                    socket.send("{\"type\":\"error\",\"message\":\"The session is invalid\"}");
                    socket.close(1008, "The session is invalid");
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                sockets.remove(String.valueOf(sessionId), socket);
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                sockets.remove(String.valueOf(sessionId), socket);
            }
        });
    }

    /** The frame each other member with an open socket gets for a new message. */
    void relay(State.Channel channel, State.Message message) {
        for (State.Session session : new ArrayList<>(state.sessions)) {
            WebSocket socket = sockets.get(session.sessionId);
            if (socket != null && channel.members.contains(session.user.userId) && !session.user.userId.equals(message.sender)) {
                JsonObject frame = message(message);
                frame.addProperty("receiver", session.user.userId);
                frame.addProperty("channel_type", channel.type);
                frame.addProperty("autoplay_voice_message", state.autoplay(channel, session.user.userId));
                socket.send(frame.toString());
            }
        }
    }

    /** A session ended by a login: told new_client when the login came from another handset. */
    void ended(State.Session session, boolean elsewhere) {
        WebSocket socket = sockets.remove(session.sessionId);
        if (socket != null && elsewhere) {
            socket.send("{\"type\":\"new_client\",\"receiver\":\"" + session.user.userId + "\"}");
        }
    }

    // Envelopes

    private static MockResponse api(int code, String error, Object result) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("error", error);
        if (result instanceof String) {
            json.addProperty("result", (String) result);
        } else if (result != null) {
            json.add("result", (JsonElement) result);
        }
        return reply(200, json);
    }

    private static MockResponse chatOk(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", "ok");
        json.add("data", data);
        return reply(200, json);
    }

    private static MockResponse chatError(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "error");
        json.addProperty("message", message);
        return reply(status, json);
    }
}
