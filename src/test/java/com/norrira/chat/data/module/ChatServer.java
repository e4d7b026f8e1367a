package com.norrira.chat.data.module;

import com.dravovia.notify.Await;
import com.norrira.chat.data.api.HttpApiClient;
import com.norrira.chat.util2.KvStore;

import org.junit.rules.ExternalResource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The chat server on 127.0.0.1, set up as the host does (base URL and the user's token). Replies are
 * given per "METHOD /path" (query left out), wrapped in the {code, message, data} envelope.
 */
public class ChatServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, RecordedRequest> received = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> delays = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String key = request.getMethod() + " " + request.getPath().split("\\?")[0];
                received.put(key, request);
                counts.merge(key, 1, Integer::sum);
                if (failures.containsKey(key)) {
                    return new MockResponse().setResponseCode(failures.get(key))
                            .setHeadersDelay(1500, TimeUnit.MILLISECONDS);
                }
                if (files.containsKey(key)) {
                    return new MockResponse().setBody(new Buffer().write(files.get(key)));
                }
                String body = replies.get(key);
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeadersDelay(delays.getOrDefault(key, 0), TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        HttpApiClient.setBaseUrl(server.url("/").toString());
        KvStore.putSystemCode("norrira_token", "token-1");
    }

    @Override
    protected void after() {
        Await.drain();
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Answers the route with code 0 and the given JSON as data. */
    public ChatServer ok(String route, String data) {
        replies.put(route, "{\"code\":0,\"message\":\"success\",\"data\":" + data + "}");
        return this;
    }

    public ChatServer reply(String route, String body) {
        replies.put(route, body);
        return this;
    }

    /** Answers the route, after a short wait, with an HTTP error status. */
    public ChatServer fail(String route, int status) {
        failures.put(route, status);
        return this;
    }

    /** Answers the route only after a wait. */
    public ChatServer delay(String route, int millis) {
        delays.put(route, millis);
        return this;
    }

    /** Answers the route with the bytes as they are. */
    public ChatServer file(String route, byte[] bytes) {
        files.put(route, bytes);
        return this;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** Waits, running the main looper, until the route has been requested. */
    public RecordedRequest await(String route) {
        Await.until(() -> received.containsKey(route));
        return received.get(route);
    }

    public int count(String route) {
        return counts.getOrDefault(route, 0);
    }
}
