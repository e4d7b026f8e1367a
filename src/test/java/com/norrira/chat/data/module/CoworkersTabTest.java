/*
 * Opens the host's chat tab, a ContainerActivity told by its FRAGMENT extra to show
 * IMCoworkersFragment, and taps each entry. Robolectric only records the activities the tab
 * starts, so each recorded intent is used to build the list screen it points to. The channels
 * entry must ask for the tagged list with tag 2, and the caregivers entry must ask for the
 * logged-in list with onlyDirect true. A listed person who has no channel yet leads to a create
 * request, and the chat starts once that request answers.
 */
package com.norrira.chat.data.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.data.module.message.IMMessageListFragment;
import com.norrira.chat.data.module.message.ecall.IMCoworkersFragment;
import com.norrira.chat.mvvm.base.ContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** The host's chat tab: "Channels" lists the tag-2 channels, "Caregivers" the direct conversations. */
@RunWith(RobolectricTestRunner.class)
public class CoworkersTabTest {
    @Rule
    public final ChatServer server = new ChatServer();

    /**
     * Taps the labelled entry, takes the start request Robolectric recorded and checks that it
     * targets IMMessageListFragment. That class is then built as an activity from the same intent,
     * so the intent's extras decide which list it loads.
     */
    private IMMessageListFragment openEntry(ContainerActivity tab, String entry) {
        Screens.tap(tab.getWindow().getDecorView(), entry);
        Await.until(() -> shadowOf(tab).peekNextStartedActivity() != null);
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(IMMessageListFragment.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(IMMessageListFragment.class, next).setup().get();
    }

    /**
     * Waits, running the main looper so network callbacks are delivered, until a row in the
     * screen's first RecyclerView shows the name.
     */
    private static void shows(IMMessageListFragment list, String name) {
        RecyclerView rows = Screens.first(list.getWindow().getDecorView(), RecyclerView.class);
        Await.until(() -> Screens.texts(rows).contains(name));
    }

    @Test
    public void entriesOpenTheTaggedChannelsAndTheDirectConversations() {
        String member = ConversationListTest.ANN;
        // The logged-in list holds a direct channel c1 and an entry with an empty channel id and
        // no members, which carries a user object for u3 instead.
        server.ok("GET /api/user/v1/info", ConversationListTest.ME)
                .ok("GET /api/channel/v1/listByTag", "[{\"channel\":{\"channel_id\":\"g2\",\"channel_type\":1,"
                        + "\"display_name\":\"Ward 2\"},\"channel_member\":[" + member + "]}]")
                .ok("GET /api/channel/v1/listLoggedIn", "[{\"channel\":{\"channel_id\":\"c1\",\"channel_type\":0},"
                        + "\"channel_member\":[" + ConversationListTest.ME + "," + member + "]},"
                        + "{\"channel\":{\"channel_id\":\"\",\"channel_type\":0},\"channel_member\":[],"
                        + "\"user\":{\"user_id\":\"u3\",\"first_name\":\"Bo\",\"last_name\":\"Chen\",\"head\":\"\"}}]")
                .ok("POST /api/channel/v1/create", "{\"channel_id\":\"c3\"}");
        // getCanonicalName gives the fully qualified class name that ContainerActivity reads from
        // the FRAGMENT extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, IMCoworkersFragment.class.getCanonicalName());
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();

        IMMessageListFragment channels = openEntry(tab, "Channels");
        RecordedRequest byTag = server.await("GET /api/channel/v1/listByTag");
        // ChatServer drops the query from its route keys, so the tag value is read from the
        // recorded URL itself.
        assertEquals("2", byTag.getRequestUrl().queryParameter("tag"));
        shows(channels, "Ward 2");
        // The channels screen also shows the entry's label, "Channels", as its title.
        assertTrue(Screens.texts(channels.getWindow().getDecorView()).contains("Channels"));

        IMMessageListFragment direct = openEntry(tab, "Caregivers");
        RecordedRequest logged = server.await("GET /api/channel/v1/listLoggedIn");
        // The onlyDirect flag, read from the recorded URL, is what separates this request from a
        // plain logged-in list.
        assertEquals("true", logged.getRequestUrl().queryParameter("onlyDirect"));
        shows(direct, "Ann Lee");

        // Someone with no conversation yet: the channel is made, then the chat opens on it.
        Screens.tap(Screens.first(direct.getWindow().getDecorView(), RecyclerView.class), "Bo Chen");
        // The members list the person picked (u3) first and then the signed-in user (u1).
        JsonObject created = new Gson().fromJson(server.await("POST /api/channel/v1/create").getBody().readUtf8(), JsonObject.class);
        assertEquals("[\"u3\",\"u1\"]", created.get("members").toString());
        // The chat is started from the direct list screen, not the tab, on the id c3 that the
        // create reply returned.
        Await.until(() -> shadowOf(direct).peekNextStartedActivity() != null);
        Intent chat = shadowOf(direct).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c3", chat.getStringExtra("channelId"));
    }
}
