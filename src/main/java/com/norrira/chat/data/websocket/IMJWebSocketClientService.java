package com.norrira.chat.data.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.norrira.chat.data.api.HttpApiClient;
import com.norrira.chat.util2.KvStore;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the chat socket for as long as the service lives: it connects on create, with the same
 * Bearer token the HTTP client sends, and closes on destroy.
 */
public class IMJWebSocketClientService extends Service {

    private static String socketUrl;

    public ChatWebSocketClient client;

    private LocalBinder binder = new LocalBinder();

    /**
     * Points the socket at another server. Unset, it is HttpApiClient's base URL with http(s)
     * turned into ws(s).
     */
    public static void setSocketUrl(String url) {
        socketUrl = url;
    }

    public static String getSocketUrl() {
        return socketUrl != null ? socketUrl : HttpApiClient.getBaseUrl().replaceFirst("^http", "ws");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Map<String, String> headers = new HashMap<>();
        String token = KvStore.getSystemCode("norrira_token");
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        client = new ChatWebSocketClient(URI.create(getSocketUrl()), headers);
        client.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        client.close();
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public IMJWebSocketClientService getService() {
            return IMJWebSocketClientService.this;
        }
    }

}
