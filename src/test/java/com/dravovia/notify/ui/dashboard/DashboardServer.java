package com.dravovia.notify.ui.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stored server of a logged-in user (user id 7, employee id 5, token tok-1): answers each path
 * with the JSON set for it (404 otherwise, the dashboard's websocket included) and keeps the
 * bodies it received.
 */
class DashboardServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String[]> received = new ArrayList<>();

    void start() throws Exception {
        Await.startProviders();
        reply("/api/update_android_version", "{\"code\":200,\"error\":\"\",\"result\":{}}");
        reply("/api/get-zones", "{\"code\":200,\"error\":\"\",\"result\":{\"zoneLogout\":true,\"zones\":["
                + "{\"id\":4,\"zoneName\":\"Ward A\",\"active\":1,\"isChangeable\":1},"
                + "{\"id\":7,\"zoneName\":\"Ward B\",\"active\":0,\"isChangeable\":1},"
                + "{\"id\":9,\"zoneName\":\"Ward C\",\"active\":1,\"isChangeable\":0}]}}");
        reply("/api/get-alerts", "{\"code\":200,\"error\":\"\",\"result\":{\"alerts\":[]}}");
        reply("/api/get-contacts", "{\"code\":200,\"error\":\"\",\"result\":{\"groups\":[],\"users\":[]}}");
        for (String path : new String[]{"/api/take-alert", "/api/untake-alert", "/api/complete-alert",
                "/api/attach-zones-to-user", "/api/logout"}) {
            reply(path, "{\"code\":200,\"error\":\"\"}");
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (received) {
                    received.add(new String[]{request.getPath(), request.getBody().readUtf8()});
                }
                String body = replies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setConnectserver("http://" + server.getHostName() + ":" + server.getPort());
        preferences.saveUser(new Gson().fromJson(
                "{\"id\":\"5\",\"user_id\":\"7\",\"username\":\"Ann Lee\",\"authToken\":\"tok-1\",\"session_id\":\"s-1\"}",
                User.class));
    }

    void shutdown() throws Exception {
        Await.drain();
        server.shutdown();
    }

    void reply(String path, String json) {
        replies.put(path, json);
    }

    /** Forgets what was received so far. */
    void clear() {
        synchronized (received) {
            received.clear();
        }
    }

    /** Waits (running the main looper) for the next request to path and returns its JSON body ({} if none). */
    JSONObject take(String path) throws JSONException {
        String body = takeBody(path);
        return new JSONObject(body.isEmpty() ? "{}" : body);
    }

    /** Waits (running the main looper) for the next request to path and returns its body as sent. */
    String takeBody(String path) {
        String[] hit = new String[1];
        Await.until(() -> {
            synchronized (received) {
                for (String[] request : received) {
                    if (request[0].equals(path)) {
                        received.remove(request);
                        hit[0] = request[1];
                        return true;
                    }
                }
                return false;
            }
        });
        return hit[0];
    }

    /** Lays the list out on a phone-sized screen and returns the row shown at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many requests to path arrived since the last clear() (take() removes the one it returns). */
    int count(String path) {
        synchronized (received) {
            int n = 0;
            for (String[] request : received) {
                if (request[0].equals(path)) {
                    n++;
                }
            }
            return n;
        }
    }
}
