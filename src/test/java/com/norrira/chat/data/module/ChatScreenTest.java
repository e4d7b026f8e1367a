/*
 * Drives IMChatActivity under Robolectric against the ChatServer rule, which stubs routes and
 * records requests. openChat signs in as u1 and stubs the membership call. It opens direct chat c1
 * and waits for the first history request, so each test stubs the messages route before opening.
 * Texts go over the wire Base64-encoded, as b64 builds them. Socket traffic is played by
 * broadcasting frames, and photo uploads go to a StandIns server named by a system property.
 * System properties point the app at the file host and at S3 and are cleared after each test.
 */
package com.norrira.chat.data.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.dravovia.notify.Await;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrira.chat.R;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.data.module.chat.chatkit.IMMessageInput;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesList;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.util2.KvStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import standins.StandIns;

/**
 * Opening a direct chat shows the synced history; a typed text is sent Base64-encoded and shown; messages pushed
 * over the socket for this chat show up; a history longer than a page is fetched page by page into the device's store.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Rule
    public final ChatServer server = new ChatServer();
    private static final Gson GSON = new Gson();

    /**
     * Image bytes served as the history photo and written as the picked file.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * NO_WRAP keeps the encoded text on one line, as it sits in the JSON fields; getBytes uses the
     * platform default charset.
     */
    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** Signed in as Mia (u1), opens the direct chat c1 with Ann (u2) as a conversation row does. */
    static View openChatWithAnn(ChatServer server) {
        // Returns the window's root view so tests can search the whole screen with Screens.
        return openChat(server).getWindow().getDecorView();
    }

    private static IMChatActivity openChat(ChatServer server) {
        // Signs in as u1; frames from u1 count as the user's own messages.
        KvStore.putUserString("norrira_userid", "u1");
        KvStore.putUserParcelable("norrira_usermajor", GSON.fromJson(ConversationListTest.ME, IMUserMajor.class));
        // Stubs the membership lookup the chat screen makes for c1.
        server.ok("GET /api/channel/v1/c1/channelIn", "{\"u2\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                .putExtra("channelId", "c1")
                .putExtra("isGroup", false)
                .putExtra("channelmember", GSON.fromJson(ConversationListTest.ANN, IMChannelMemberModel.class));
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
        // Callers must stub the messages route before opening, since this waits for that request.
        server.await("GET /api/channel/v1/c1/messages");
        return chat;
    }

    static void type(View screen, String text) {
        IMMessageInput input = Screens.first(screen, IMMessageInput.class);
        // Text goes straight into the input field, then the send button is clicked as a user
        // would.
        input.input.setText(text);
        input.findViewById(R.id.message_send_btn).performClick();
    }

    private JsonObject body(String route) {
        return GSON.fromJson(server.await(route).getBody().readUtf8(), JsonObject.class);
    }

    @Test
    public void showsTheHistoryAndSendsATypedText() {
        // File host for photo keys; cleared in clearSettings.
        System.setProperty("norrira.chat.files", server.url("/sdkchat/"));
        server.file("GET /sdkchat/k1.png", PNG);
        // Four messages, newest first: text, photo, and two pdf messages, one from each side.
        server.ok("GET /api/channel/v1/c1/messages", "{\"total\":4,\"message_list\":[{\"message_id\":\"m1\","
                        + "\"channel_id\":\"c1\",\"sender\":\"u2\",\"receiver\":\"u1\",\"type\":\"text\",\"text\":\""
                        + b64("hello from Ann") + "\",\"created_at\":\"2024-01-02T10:00:00Z\","
                        + "\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}},{\"message_id\":\"m0\","
                        + "\"channel_id\":\"c1\",\"sender\":\"u2\",\"receiver\":\"u1\",\"type\":\"photo\",\"text\":\"\","
                        + "\"file\":\"k1.png\",\"created_at\":\"2024-01-02T09:00:00Z\","
                        + "\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}},{\"message_id\":\"mp2\","
                        + "\"channel_id\":\"c1\",\"sender\":\"u1\",\"receiver\":\"u2\",\"type\":\"pdf\",\"text\":\""
                        + b64("plan.pdf") + "\",\"created_at\":\"2024-01-02T08:30:00Z\","
                        + "\"sender_info\":{\"first_name\":\"Mia\",\"last_name\":\"Self\"}},{\"message_id\":\"mp1\","
                        + "\"channel_id\":\"c1\",\"sender\":\"u2\",\"receiver\":\"u1\",\"type\":\"pdf\",\"text\":\""
                        + b64("notes.pdf") + "\",\"created_at\":\"2024-01-02T08:00:00Z\","
                        + "\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}}]}")
                .ok("POST /api/channel/v1/c1/message", "{\"message_id\":\"m2\",\"channel_id\":\"c1\",\"sender\":\"u1\","
                        + "\"type\":\"text\",\"created_at\":\"2024-01-02T10:01:00Z\"}");

        View screen = openChatWithAnn(server);

        RecordedRequest history = server.await("GET /api/channel/v1/c1/messages");
        // The first history request asks for page 1 in pages of 50.
        assertEquals("1", history.getRequestUrl().queryParameter("page"));
        assertEquals("50", history.getRequestUrl().queryParameter("size"));
        IMMessagesList list = Screens.first(screen, IMMessagesList.class);
        Await.until(() -> Screens.texts(list).contains("hello from Ann"));
        assertTrue(Screens.texts(screen).contains("Ann Lee"));
        // Types without a layout of their own, such as pdf, show on the text layout of their side.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Await.until(() -> Screens.texts(list).contains("notes.pdf") && Screens.texts(list).contains("plan.pdf"));

        type(screen, "  see you soon ");

        JsonObject sent = body("POST /api/channel/v1/c1/message");
        // Leading and trailing spaces are trimmed before encoding: "  see you soon " is sent as
        // the Base64 of "see you soon".
        assertEquals(b64("see you soon"), sent.get("text").getAsString());
        assertEquals("text", sent.get("type").getAsString());
        assertEquals("u1", sent.get("sender").getAsString());
        assertEquals("u2", sent.get("receiver").getAsString());
        assertEquals("c1", sent.get("channel_id").getAsString());
        Await.until(() -> Screens.texts(list).contains("see you soon"));
        // The input is cleared after a send.
        assertEquals("", Screens.first(screen, IMMessageInput.class).input.getText().toString());
        // The photo of the history, posted as a bare key, is read from the file host.
        server.await("GET /sdkchat/k1.png");
    }

    @After
    public void clearSettings() {
        // Properties are JVM-wide, so they would otherwise leak into later tests.
        System.clearProperty("norrira.chat.files");
        System.clearProperty("norrira.chat.s3");
    }

    @Test
    public void aPickedPhotoIsStoredThroughS3ThenPostedWithItsKey() throws Exception {
        StandIns s3 = new StandIns(JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/servers/example.json")), StandardCharsets.UTF_8)).getAsJsonObject());
        s3.start(0, 0);
        try {
            System.setProperty("norrira.chat.s3", s3.chatUrl());
            server.ok("GET /api/channel/v1/c1/messages", "{\"total\":0,\"message_list\":[]}")
                    .ok("POST /api/channel/v1/c1/message", "{\"message_id\":\"m2\",\"channel_id\":\"c1\",\"sender\":\"u1\","
                            + "\"type\":\"photo\",\"created_at\":\"2024-01-02T10:01:00Z\"}");
            // Both values are stored before the chat opens, where the upload can read them.
            KvStore.putUserString("norrira_os_key", "local-access-key");
            KvStore.putUserString("norrira_os_secret", "local-secret-key");
            IMChatActivity chat = openChat(server);
            // Name with two dots; the key posted below still ends in ".png", the part after the
            // last dot.
            File picked = new File(chat.getCacheDir(), "my.photo.png");
            Files.write(picked.toPath(), PNG);

            chat.findViewById(R.id.attachment_btn).performClick();
            // Returns the picked file's URI as the result of the activity the attachment button
            // started.
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));

            JsonObject sent = body("POST /api/channel/v1/c1/message");
            assertEquals("photo", sent.get("type").getAsString());
            String key = sent.get("file").getAsString();
            assertTrue(key, key.endsWith(".png"));
            HttpURLConnection stored = (HttpURLConnection) new URL(s3.chatUrl() + "sdkchat/" + key).openConnection();
            assertEquals(200, stored.getResponseCode());
        } finally {
            s3.shutdown();
        }
    }

    private static void push(String frame) {
        // Action and extra share one name; the extra carries the raw frame as pushed over the
        // socket.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.norrira.chat.MESSAGE_RECEIVED")
                .putExtra("com.norrira.chat.MESSAGE_RECEIVED", frame));
    }

    /**
     * Text frame addressed to u1 with its text Base64-encoded like real traffic.
     */
    private static String textFrame(String id, String channel, String sender, String text) {
        return "{\"type\":\"text\",\"message_id\":\"" + id + "\",\"channel_id\":\"" + channel + "\",\"sender\":\""
                + sender + "\",\"receiver\":\"u1\",\"text\":\"" + b64(text) + "\",\"created_at\":\"2024-01-02T10:05:00Z\","
                + "\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}}";
    }

    @Test
    public void showsOnlyTheOthersPushedMessagesOfThisChatAndMarksThemSeen() {
        server.ok("GET /api/channel/v1/c1/messages", "{\"total\":0,\"message_list\":[]}")
                .ok("POST /api/channel/v1/c1/lastView", "{}");
        IMMessagesList list = Screens.first(openChatWithAnn(server), IMMessagesList.class);

        // Three frames: one for another channel, u1's own echo in c1, and one from u2 in c1; only
        // the last should appear.
        push(textFrame("p1", "c2", "u3", "for another chat"));
        push(textFrame("p2", "c1", "u1", "my own echo"));
        push(textFrame("p3", "c1", "u2", "are you there?"));

        Await.until(() -> Screens.texts(list).contains("are you there?"));
        assertFalse(Screens.texts(list).contains("for another chat"));
        assertFalse(Screens.texts(list).contains("my own echo"));
        // Showing the other side's message posts lastView with the channel and u1.
        JsonObject seen = body("POST /api/channel/v1/c1/lastView");
        assertEquals("c1", seen.get("channel_id").getAsString());
        assertEquals("u1", seen.get("user_id").getAsString());
    }

    @Test
    public void aLongHistoryIsFetchedPageByPageAndKeptOnTheDevice() {
        // total is 51 but one page holds 50, so the screen must ask for page 2.
        server.ok("GET /api/channel/v1/c1/messages", "{\"total\":51,\"message_list\":[{\"message_id\":\"m50\","
                + "\"channel_id\":\"c1\",\"sender\":\"u2\",\"receiver\":\"u1\",\"type\":\"text\",\"text\":\""
                + b64("older") + "\",\"created_at\":\"2024-01-02T10:00:00Z\","
                + "\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}}]}");

        openChatWithAnn(server);

        Await.until(() -> server.count("GET /api/channel/v1/c1/messages") == 2);
        RecordedRequest next = server.await("GET /api/channel/v1/c1/messages");
        assertEquals("2", next.getRequestUrl().queryParameter("page"));
        // The next page is anchored on the last message received, m50.
        assertEquals("m50", next.getRequestUrl().queryParameter("last_message_id"));
        List<IMMessageModel> kept = ChatDbManager.getInstance(RuntimeEnvironment.getApplication()).loadLatestMessages("c1");
        // The fetched message is also saved in the device's chat store for c1.
        assertEquals("m50", kept.get(0).getMessage_id());
    }

    @Test
    public void aQuitFromSomeoneNotInTheMemberListIsIgnored() {
        KvStore.putUserString("norrira_userid", "u1");
        server.ok("GET /api/channel/v1/c1/messages", "{\"total\":0,\"message_list\":[]}");
        // Group chat with an empty member list, so no sender can be a member.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class).putExtra("channelId", "c1")
                .putExtra("isGroup", true).putParcelableArrayListExtra("userlist", new ArrayList<IMUserMajor>());
        Robolectric.buildActivity(IMChatActivity.class, open).setup();
        server.await("GET /api/channel/v1/c1/messages");

        push("{\"type\":\"channel_exit\",\"channel_id\":\"c1\",\"sender\":\"u3\"}");
        // Runs the main looper so the broadcast is handled before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the quit from u3 was ignored.
        assertNull(ShadowToast.getLatestToast());
    }
}
