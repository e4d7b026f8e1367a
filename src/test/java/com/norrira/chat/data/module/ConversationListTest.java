/*
 * Drives the conversation list screen against ChatServer. Its replies are keyed by method and path
 * with the query dropped, so each ok call sets or replaces the answer for one endpoint. The first
 * test checks the rows built from the user and channel replies, the rows kept in the database, and
 * that tapping a row starts the chat; it then opens the screen again with the user reply held
 * back. The second test sends the message-received broadcast and counts channel-list requests to
 * see which frames cause a reload.
 */
package com.norrira.chat.data.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.data.module.message.IMMessageListActivity;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.util2.KvStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list loads the user, then the user's channels, shows them and keeps them on the device; a row
 * opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    /**
     * A new ChatServer per test: before starts the mock server, points the HTTP client's base URL
     * at it and stores a token, and after drains pending waits and shuts the server down, so
     * routes set in one test never answer another.
     */
    @Rule
    public final ChatServer server = new ChatServer();

    /**
     * The signed-in user. The other tests reuse it as the user-info reply and as a channel member,
     * and CreateChatTest parses it into IMUserMajor, so changing its fields changes those tests
     * too.
     */
    static final String ME = "{\"user_id\":\"u1\",\"first_name\":\"Mia\",\"last_name\":\"Self\",\"head\":\"\","
            + "\"os_key\":\"k\",\"os_secret\":\"s\"}";
    /**
     * The other member, with no os_key or os_secret; a direct channel's row is expected to show
     * this member's full name.
     */
    static final String ANN = "{\"user_id\":\"u2\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"head\":\"\"}";

    @Test
    public void showsAndStoresTheUsersConversationsAndOpensOne() {
        // The last message's text goes out Base64-encoded, and the row is expected to show the
        // plain text, so the list must decode it before showing it.
        String hi = Base64.encodeToString("hi there".getBytes(), Base64.NO_WRAP);
        // Two channels: c1 is direct (channel_type 0) with two unread and a last message; g1 is a
        // group (type 1) with a display name and no last message or unread count.
        server.ok("GET /api/user/v1/info", ME)
                .ok("GET /api/channel/v1/listLoggedIn", "[{\"channel\":{\"channel_id\":\"c1\",\"channel_type\":0},"
                        + "\"channel_member\":[" + ME + "," + ANN + "],\"un_read_count\":2,"
                        + "\"last_message\":{\"message_id\":\"m1\",\"type\":\"text\",\"text\":\"" + hi + "\","
                        + "\"created_at\":\"2024-01-02T10:00:00Z\",\"sender_info\":{\"first_name\":\"Ann\",\"last_name\":\"Lee\"}}},"
                        + "{\"channel\":{\"channel_id\":\"g1\",\"channel_type\":1,\"display_name\":\"Night shift\"},"
                        + "\"channel_member\":[" + ME + "," + ANN + "]}]");

        IMMessageListActivity activity = Robolectric.buildActivity(IMMessageListActivity.class).setup().get();

        // Both requests must reach the server before the rows are checked; the order of these two
        // awaits says nothing about the order the requests went out.
        server.await("GET /api/user/v1/info");
        server.await("GET /api/channel/v1/listLoggedIn");
        RecyclerView list = Screens.first(activity.getWindow().getDecorView(), RecyclerView.class);
        // The rows are built again once the user, asked for beside the channels, is stored.
        Await.until(() -> "u1".equals(KvStore.getUserString("norrira_userid")) && list.getChildCount() == 2);
        // The expected texts are the direct row's member name, its decoded last message and its
        // unread count of 2, and the group row's display name.
        List<String> shown = Screens.texts(list);
        assertTrue(shown.toString(), shown.contains("Ann Lee"));
        assertTrue(shown.toString(), shown.contains("hi there"));
        assertTrue(shown.toString(), shown.contains("2"));
        assertTrue(shown.toString(), shown.contains("Night shift"));

        // The user and the channels are asked for at once, and a stored row's name follows whichever came first;
        // the app reads back a row's channel and members, not its name.
        List<String> stored = new ArrayList<>();
        // Each stored row is reduced to its channel id and member count, so c1 with two members
        // gives "c1:2", and the check never depends on the stored name.
        for (IMMessageList row : ChatDbManager.getInstance(activity).loadMessageLists()) {
            stored.add(row.getChannelId() + ":" + row.getChannelMembers().size());
        }
        assertTrue(stored.toString(), stored.contains("c1:2"));
        assertTrue(stored.toString(), stored.contains("g1:2"));

        // The tap must start the chat on c1, with the member who is not the signed-in user (u2,
        // not u1) passed as the peer.
        Screens.tap(list, "Ann Lee");
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c1", chat.getStringExtra("channelId"));
        assertEquals("u2", ((IMChannelMemberModel) chat.getParcelableExtra("channelmember")).getUserId());

        // The first open after a login: the channels answer before the user does, and the rows follow the user.
        KvStore.putUserString("norrira_userid", "");
        // The 1000 ms wait applies only to routes answered by reply or ok; failures keep their own
        // fixed wait.
        server.delay("GET /api/user/v1/info", 1000);
        // A second screen against the same server: the earlier routes still answer, and the
        // request counts keep growing.
        IMMessageListActivity again = Robolectric.buildActivity(IMMessageListActivity.class).setup().get();
        RecyclerView rows = Screens.first(again.getWindow().getDecorView(), RecyclerView.class);
        Await.until(() -> Screens.texts(rows).contains("Ann Lee"));
        // While the user is unknown the peer cannot be told apart, so a row named after the
        // signed-in user would mean the rows were not rebuilt once the user arrived.
        assertFalse(Screens.texts(rows).contains("Mia Self"));
    }

    @Test
    public void aPushedMessageReloadsTheList() {
        // At first only the group channel is listed, so the direct channel can appear only through
        // a reload.
        server.ok("GET /api/user/v1/info", ME).ok("GET /api/channel/v1/listLoggedIn",
                "[{\"channel\":{\"channel_id\":\"g1\",\"channel_type\":1,\"display_name\":\"Night shift\"},"
                        + "\"channel_member\":[" + ME + "," + ANN + "]}]");
        IMMessageListActivity activity = Robolectric.buildActivity(IMMessageListActivity.class).setup().get();
        RecyclerView list = Screens.first(activity.getWindow().getDecorView(), RecyclerView.class);
        Await.until(() -> Screens.texts(list).contains("Night shift"));
        // Replaces the route's reply; the next channel-list request gets a single direct channel
        // c1 with one unread.
        server.ok("GET /api/channel/v1/listLoggedIn", "[{\"channel\":{\"channel_id\":\"c1\",\"channel_type\":0},"
                + "\"channel_member\":[" + ME + "," + ANN + "],\"un_read_count\":1}]");

        // A text frame for channel c1 from u2 to u1, carried as a JSON string in the broadcast's
        // extra.
        String frame = "{\"type\":\"text\",\"channel_id\":\"c1\",\"sender\":\"u2\",\"receiver\":\"u1\",\"autoplay_voice_message\":false}";
        activity.sendBroadcast(new Intent("com.norrira.chat.MESSAGE_RECEIVED").putExtra("com.norrira.chat.MESSAGE_RECEIVED", frame));

        Await.until(() -> Screens.texts(list).contains("Ann Lee"));
        // Two requests: the first load plus one reload caused by the frame.
        assertEquals(2, server.count("GET /api/channel/v1/listLoggedIn"));

        // A frame that is not JSON is dropped; a reload whose data is null empties the list.
        server.ok("GET /api/channel/v1/listLoggedIn", "null");
        // The malformed frame must not reload; the valid frame sent after it accounts for the
        // third request.
        activity.sendBroadcast(new Intent("com.norrira.chat.MESSAGE_RECEIVED").putExtra("com.norrira.chat.MESSAGE_RECEIVED", "not json"));
        activity.sendBroadcast(new Intent("com.norrira.chat.MESSAGE_RECEIVED").putExtra("com.norrira.chat.MESSAGE_RECEIVED", frame));
        // The third request's data is null, and the wait holds until the list has no children
        // left.
        Await.until(() -> server.count("GET /api/channel/v1/listLoggedIn") == 3 && list.getChildCount() == 0);
    }
}
