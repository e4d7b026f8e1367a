/*
 * Opens a one-to-one chat with member 9 in channel c1 over HomeActivity and checks it against a
 * stub server rule, NotifyServer. Each test first stubs the history route, then opens the chat,
 * then waits for the requests the chat makes and for rows to appear in its message list. Message
 * bodies are built as JSON with base64 text, an id, a sender and a UTC time on a fixed day, so
 * ordering and duplicates can be set up by id and time. The static helpers are package-visible
 * because ChatMediaTest reuses them to open the same chat and read request bodies.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.MessageModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.RecordedRequest;

/** A one-to-one conversation opened over the dashboard: its history, new messages, and sending a text. */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private static final String HISTORY = "GET /chatapi/user/7/channel/c1/message";

    @Rule
    public final NotifyServer server = new NotifyServer();

    /**
     * NO_WRAP keeps the encoded text on one line with no trailing newline, so it can sit inside a
     * JSON string and match the request body exactly.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    private static String message(String id, String sender, String text) {
        return message(id, sender, text, "10:20:30");
    }

    /**
     * Example: message("m1", "9", "See you at noon") gives sender 9, receiver 7, base64 text and
     * created_at 2024-05-06T10:20:30Z.
     */
    private static String message(String id, String sender, String text, String time) {
        return "{\"id\":\"" + id + "\",\"channel_id\":\"c1\",\"sender\":\"" + sender + "\",\"receiver\":\"7\","
                + "\"text\":\"" + base64(text) + "\",\"type\":\"text\",\"created_at\":\"2024-05-06T" + time + "Z\"}";
    }

    /**
     * Reading the body consumes the recorded request's buffer, so call this once per request.
     */
    static JsonObject json(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    static List<String> listed(ChatFragment chat) {
        return Home.texts(chat.getView().findViewById(R.id.messagesList));
    }

    /**
     * The receiver list holds one member, id 9, which becomes the receiver of each text sent;
     * isGroup false marks the chat as one-to-one.
     */
    static ChatFragment openChat() {
        HomeActivity home = Home.start();
        ChannelMemberEntity ann = new ChannelMemberEntity();
        ann.setUserId("9");
        ann.setFirstName("Ann Lee");
        ArrayList<ChannelMemberEntity> receivers = new ArrayList<>();
        receivers.add(ann);
        Bundle args = new Bundle();
        args.putString("channelId", "c1");
        args.putString("title", "Ann Lee");
        args.putSerializable("receiver", receivers);
        args.putBoolean("isGroup", false);
        return Home.open(home, new ChatFragment(), args);
    }

    @Test
    public void openingAConversationShowsAndStoresItsHistory() throws Exception {
        server.ok(HISTORY, "{\"message_list\":[" + message("m1", "9", "See you at noon") + "],\"total\":1}");
        ChatFragment chat = openChat();

        RecordedRequest request = server.await(HISTORY);
        // The first history page requested is 1, not 0.
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        Await.until(() -> listed(chat).contains("See you at noon"));
        assertEquals("Ann Lee", chat.getView().<TextView>findViewById(R.id.nav_title).getText().toString());
        // The DAO is read on a background thread because Room rejects queries on the main thread
        // unless told otherwise.
        MessageModel stored = Executors.newSingleThreadExecutor()
                .submit(() -> chat.messageDao.getMessage("c1", "m1")).get();
        // The stored text stays base64-encoded even though the list shows it decoded.
        assertEquals(base64("See you at noon"), stored.getText());
        // Opening the chat also posts lastview for its channel.
        assertEquals("c1", json(server.await("POST /chatapi/user/7/lastview")).get("channel_id").getAsString());
    }

    @Test
    public void aMessageArrivingWhileOpenIsFetchedAndShownOnce() {
        server.ok(HISTORY, "{\"message_list\":[" + message("m1", "9", "See you at noon") + "],\"total\":1}");
        ChatFragment chat = openChat();
        Await.until(() -> listed(chat).contains("See you at noon"));

        // Newest first: two sent within the same second, then one older than the stored message.
        server.ok(HISTORY, "{\"message_list\":[" + message("m3", "9", "Running late", "10:40:00") + ","
                + message("m2", "9", "Parking now", "10:40:00") + "," + message("m1", "9", "See you at noon") + ","
                + message("m0", "9", "Morning", "10:00:00") + "],\"total\":4}");
        // The "message" broadcast makes the open chat fetch its history again; the four-message
        // list stubbed above answers it.
        chat.requireActivity().sendBroadcast(new Intent("message"));

        Await.until(() -> listed(chat).contains("Morning"));
        // m1 was already shown and comes back in the refetch, yet it must appear once.
        assertEquals(1, Collections.frequency(listed(chat), "See you at noon"));
        List<String> shown = listed(chat);
        // The list must follow the server's newest-first order: m3 and m2 share 10:40:00 and keep
        // the order they were sent in, and m0 at 10:00:00 falls below the stored m1 at 10:20:30.
        assertTrue(shown.toString(), shown.indexOf("Running late") < shown.indexOf("Parking now")
                && shown.indexOf("Parking now") < shown.indexOf("See you at noon")
                && shown.indexOf("See you at noon") < shown.indexOf("Morning"));
    }

    @Test
    public void sendingATextPostsItBase64AndShowsIt() {
        server.ok(HISTORY, "{\"message_list\":[],\"total\":0}");
        // The send answer echoes the new message m2 from user 7, and that answer is what the list
        // shows.
        server.ok("POST /chatapi/user/7/message", message("m2", "7", "On my way"));
        ChatFragment chat = openChat();

        chat.getView().<EditText>findViewById(R.id.message_input).setText("On my way");
        chat.getView().findViewById(R.id.message_send_btn).performClick();

        JsonObject body = json(server.await("POST /chatapi/user/7/message"));
        assertEquals(base64("On my way"), body.get("text").getAsString());
        assertEquals("text", body.get("type").getAsString());
        assertEquals("c1", body.get("channel_id").getAsString());
        // The receiver comes from the member list passed to openChat, here 9.
        assertEquals("9", body.get("receiver").getAsString());
        Await.until(() -> listed(chat).contains("On my way"));
    }

    @Test
    public void aRefusedMessageIsReportedAndNotShown() {
        server.ok(HISTORY, "{\"message_list\":[],\"total\":0}");
        // A 400 answer carries the server's text, and that text is what the toast must show.
        server.refuse("POST /chatapi/user/7/message", 400, "You left this channel");
        ChatFragment chat = openChat();

        chat.getView().<EditText>findViewById(R.id.message_input).setText("On my way");
        chat.getView().findViewById(R.id.message_send_btn).performClick();

        Await.until(() -> "You left this channel".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(listed(chat).contains("On my way"));
    }

    @Test
    public void aPdfWithoutTextIsShownUnderItsLabel() {
        // This pdf message has a file id but no text field, so the row falls back to the "PDF"
        // label.
        server.ok(HISTORY, "{\"message_list\":[{\"id\":\"m1\",\"channel_id\":\"c1\",\"sender\":\"9\",\"receiver\":\"7\","
                + "\"type\":\"pdf\",\"file\":\"f1\",\"created_at\":\"2024-05-06T10:20:30Z\"}],\"total\":1}");
        ChatFragment chat = openChat();

        Await.until(() -> listed(chat).contains("PDF"));
    }
}
