package com.dravovia.notify.websocket;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's live connection to the stored server (its http(s) address turned into ws(s)).
 * Every text frame is broadcast inside the app as MESSAGE_RECEIVED, with the frame in the extra of
 * the same name. When the server side drops the connection, SOCKET_RECONNECT is broadcast a little
 * later so that HomeActivity opens a new one.
 * <p>
 * getInstance only hands out the current client (null before reset() has built one, and again
 * after that one has closed); a client connects once, so reset() builds a fresh one each time.
 */
public class SocketClient extends WebSocketClient {

    public static final String MESSAGE_RECEIVED = "com.dravovia.norrira.MESSAGE_RECEIVED";
    public static final String SOCKET_RECONNECT = "SOCKET_RECONNECT";
    private static final long RECONNECT_DELAY_MS = 5000;
    private static final String TAG = "SocketClient";

    /**
     * True while the current client's connection is open.
     */
    public static boolean isOpened = false;

    private static SocketClient instance;
    private static Context appContext;

    private SocketOpenedListener socketOpenedListener;

    public interface SocketOpenedListener {
        void socketOpened();
    }

    private SocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    /**
     * Remembers the application context reset() builds clients with, and returns the current
     * client, or null when there is none.
     */
    public static synchronized SocketClient getInstance(Context context) {
        appContext = context.getApplicationContext();
        return instance;
    }

    /**
     * Replaces the current client, closing it, by a new one for the server
     * stored now. With no server stored there is no client afterwards.
     */
    public static synchronized void reset() {
        SocketClient old = instance;
        instance = create(appContext);
        isOpened = false;
        if (old != null) {
            old.close();
        }
    }

    /**
     * Sends the same identity the API calls carry (current_user_id, session_id), so the server can
     * tie the socket to the session.
     */
    private static SocketClient create(Context context) {
        if (context == null) {
            return null;
        }
        AppPreferences preferences = new AppPreferences(context);
        String server = preferences.getConnectserver();
        if (server == null || server.isEmpty()) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        User user = preferences.getUser();
        if (user != null) {
            headers.put("current_user_id", user.getUserId());
            headers.put("session_id", user.getSession());
        }
        return new SocketClient(URI.create(server.replaceFirst("^http", "ws")), headers);
    }

    public void setSocketOpenedListener(SocketOpenedListener socketOpenedListener) {
        this.socketOpenedListener = socketOpenedListener;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i(TAG, "opened " + getURI());
        if (instance == this) {
            isOpened = true;
        }
        if (socketOpenedListener != null) {
            socketOpenedListener.socketOpened();
        }
    }

    @Override
    public void onMessage(String message) {
        Intent intent = new Intent(MESSAGE_RECEIVED);
        intent.putExtra(MESSAGE_RECEIVED, message);
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }

    /**
     * Only the current client counts: it is dropped and the stored "socket opened" flag cleared.
     * Unless the app closed it itself (close() sends NORMAL), a reconnect is asked for after a
     * pause, which also paces retries while the server can't be reached.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "closed " + code + " " + reason);
        synchronized (SocketClient.class) {
            if (instance != this) {
                return;
            }
            instance = null;
            isOpened = false;
        }
        new AppPreferences(appContext).setHasOpendSocket(false);
        if (remote || code != CloseFrame.NORMAL) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(SOCKET_RECONNECT);
                intent.setPackage(appContext.getPackageName());
                appContext.sendBroadcast(intent);
            }, RECONNECT_DELAY_MS);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "" + ex);
    }
}
