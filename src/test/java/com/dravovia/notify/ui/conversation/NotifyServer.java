package com.dravovia.notify.ui.conversation;

import com.dravovia.notify.Await;
import com.dravovia.notify.base.AppPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The user's server on 127.0.0.1, stored as the server-address screen stores it. Replies are given
 * per "METHOD /path" (query left out); other routes answer 404.
 */
public class NotifyServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private final Map<String, RecordedRequest> received = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String key = request.getMethod() + " " + request.getPath().split("\\?")[0];
                received.put(key, request);
                MockResponse reply = replies.get(key);
                return reply == null ? new MockResponse().setResponseCode(404) : reply;
            }
        });
        server.start();
        new AppPreferences(RuntimeEnvironment.getApplication())
                .setConnectserver("http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        Await.drain();
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Answers the route with the chat API's {status:"success", message, data} envelope. */
    public NotifyServer ok(String route, String data) {
        replies.put(route, new MockResponse().setBody("{\"status\":\"success\",\"message\":\"ok\",\"data\":" + data + "}"));
        return this;
    }

    /** Answers the route with the JSON as it is (e.g. the notify API's {code, error, ...}). */
    public NotifyServer json(String route, String json) {
        replies.put(route, new MockResponse().setBody(json));
        return this;
    }

    /** Refuses the route with the HTTP code and the chat API's {status:"error", message}. */
    public NotifyServer refuse(String route, int code, String message) {
        replies.put(route, new MockResponse().setResponseCode(code)
                .setBody("{\"status\":\"error\",\"message\":\"" + message + "\"}"));
        return this;
    }

    /** Answers the route with the file's bytes as they are. */
    public NotifyServer file(String route, byte[] bytes) {
        replies.put(route, new MockResponse().setBody(new Buffer().write(bytes)));
        return this;
    }

    /** Waits, running the main looper, until the route has been requested. */
    public RecordedRequest await(String route) {
        Await.until(() -> received.containsKey(route));
        return received.get(route);
    }
}
