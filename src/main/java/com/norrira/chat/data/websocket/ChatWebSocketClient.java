package com.norrira.chat.data.websocket;

import java.net.URI;
import java.util.Map;

import android.content.Context;
import android.content.Intent;

import com.norrira.chat.util2.AppContext;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatWebSocketClient extends WebSocketClient {

    /**
     * The broadcast action, and the name of the String extra holding the raw frame.
     */
    public static final String MESSAGE_RECEIVED = "com.norrira.chat.MESSAGE_RECEIVED";

    public ChatWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {

    }

    /**
     * Hands each text frame to the screens as an in-app broadcast; their receivers are registered
     * not exported, so the intent is limited to this package.
     */
    @Override
    public void onMessage(String message) {
        Context context = AppContext.getAppContext();
        Intent intent = new Intent(MESSAGE_RECEIVED);
        intent.putExtra(MESSAGE_RECEIVED, message);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {

    }

    @Override
    public void onError(Exception ex) {

    }
}
