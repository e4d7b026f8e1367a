/*
 * Stand-in servers (not part of the app): starts the notify server stand-in and the chat-module server
 * stand-in in one process, on 127.0.0.1, over one state loaded from a data file.
 *
 *   mvn -q exec:java@stand-ins -Dexec.args="<data file> <notify port> <chat port>"
 *
 * (defaults: stubs/servers/example.json 8080 8081). The real servers can't be had here; these answer
 * what the app asks of them, each reply computed from the state and the request.
 */
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandIns {
    final State state;
    private final MockWebServer notifyServer = new MockWebServer();
    private final MockWebServer chatServer = new MockWebServer();
    private final NotifyStandIn notify;
    private final ChatStandIn chat;

    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : "stubs/servers/example.json";
        StandIns standIns = new StandIns(JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8)).getAsJsonObject());
        standIns.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, args.length > 2 ? Integer.parseInt(args[2]) : 8081);
        System.out.println("Notify server stand-in: " + standIns.notifyUrl() + " (the address to type on the first screen)");
        System.out.println("Chat-module server stand-in: " + standIns.chatUrl());
        System.out.println("  -Dnorrira.chat.server=" + standIns.chatUrl()
                + " -Dnorrira.chat.files=" + standIns.chatUrl() + standIns.state.s3Bucket + "/"
                + " -Dnorrira.chat.s3=" + standIns.chatUrl());
        Thread.currentThread().join();
    }

    /** Over the state that the data (a data file's JSON) describes. */
    public StandIns(JsonObject data) {
        this.state = new State(data);
        notify = new NotifyStandIn(this);
        chat = new ChatStandIn(this);
        notifyServer.setDispatcher(notify);
        chatServer.setDispatcher(chat);
    }

    /** Port 0 picks a free port. */
    public void start(int notifyPort, int chatPort) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        notifyServer.start(local, notifyPort);
        chatServer.start(local, chatPort);
    }

    public void shutdown() throws IOException {
        notifyServer.shutdown();
        chatServer.shutdown();
    }

    /** "http://127.0.0.1:<port>", as typed on the first screen. */
    public String notifyUrl() {
        return "http://127.0.0.1:" + notifyServer.getPort();
    }

    /** "http://127.0.0.1:<port>/". */
    public String chatUrl() {
        return "http://127.0.0.1:" + chatServer.getPort() + "/";
    }

    /** A message was stored: both servers relay it to the other members' sockets. */
    void sent(State.Channel channel, State.Message message) {
        notify.relay(channel, message);
        chat.relay(channel, message);
    }

    /** The login of that session ended these: those on another handset hear new_client. */
    void ended(State.Session by, List<State.Session> sessions) {
        for (State.Session session : sessions) {
            boolean elsewhere = !session.handsetId.equals(by.handsetId);
            notify.ended(session, elsewhere);
            chat.ended(session, elsewhere);
        }
    }

    // Shared by both servers

    static JsonObject body(RecordedRequest request) {
        String text = request.getBody().readString(StandardCharsets.UTF_8);
        JsonElement json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A request's list of ids, such as its "members". */
    static List<String> ids(JsonObject json, String name) {
        List<String> ids = new ArrayList<>();
        json.getAsJsonArray(name).forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    static MockResponse reply(int status, JsonElement json) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toString());
    }

    static boolean upgrade(RecordedRequest request) {
        return "websocket".equalsIgnoreCase(request.getHeader("Upgrade"));
    }
}
