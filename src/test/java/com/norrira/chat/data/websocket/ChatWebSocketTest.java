/*
 * Starts a local WebSocket server, points the socket service at it and creates the service. It
 * then checks two things: the handshake carried the stored token as a bearer Authorization header,
 * and the frame the server sends on open comes back as a broadcast. The server's onOpen records
 * the header in a queue and sends the frame. The test registers a receiver for the broadcast
 * before creating the service and waits on both. stop tears down the service and then the server
 * after each run.
 */
package com.norrira.chat.data.websocket;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravovia.notify.Await;
import com.norrira.chat.util2.KvStore;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The socket service connects with the user's token and hands every frame to the screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatWebSocketTest {
    /**
     * Capacity one: a second connection would make add throw on the server thread.
     */
    private final BlockingQueue<String> authorizations = new ArrayBlockingQueue<>(1);
    /**
     * Port 0 makes the system pick a free port; getPort reports it once the server is bound.
     */
    private final WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            authorizations.add(handshake.getFieldValue("Authorization"));
            // The frame is sent as soon as the connection opens, without waiting for the client to
            // send anything.
            conn.send("{\"type\":\"text\",\"channel_id\":\"c1\"}");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    };
    private ServiceController<IMJWebSocketClientService> service;

    @After
    public void stop() throws Exception {
        if (service != null) {
            // The service is destroyed before the server stops; stop waits up to 1000 ms for
            // connections to close.
            service.destroy();
        }
        server.stop(1000);
    }

    @Test
    public void broadcastsEachFrameFromTheServer() throws Exception {
        server.start();
        // start binds on its own thread, so the port is polled until the bind has happened and the
        // URL can be built.
        while (server.getPort() == 0) {
            Thread.sleep(10);
        }
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver write the result, since captured locals
        // must be effectively final.
        String[] received = new String[1];
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent.getStringExtra(ChatWebSocketClient.MESSAGE_RECEIVED);
            }
        }, new IntentFilter(ChatWebSocketClient.MESSAGE_RECEIVED), Context.RECEIVER_NOT_EXPORTED);
        // Token and URL are set before the service is created, because creating the service is
        // what opens the connection in this test.
        KvStore.putSystemCode("norrira_token", "token-9");
        IMJWebSocketClientService.setSocketUrl("ws://127.0.0.1:" + server.getPort());

        service = Robolectric.buildService(IMJWebSocketClientService.class).create();

        // poll gives null after five seconds, so a connection that never opens fails the assertion
        // instead of hanging the test.
        assertEquals("Bearer token-9", authorizations.poll(5, TimeUnit.SECONDS));
        Await.until(() -> received[0] != null);
        // The frame must arrive unchanged, character for character.
        assertEquals("{\"type\":\"text\",\"channel_id\":\"c1\"}", received[0]);
    }
}
