/*
 * Covers the new-message and new-group pickers, each hosted in ContainerActivity by fragment name,
 * against one user list of three users with the signed-in user first. Before each test the
 * signed-in user's id and profile are stored locally. A pick posts to channel create; its JSON
 * body is parsed with Gson to check the type, members and name, and then the intent that starts
 * the chat is checked.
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
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.data.module.chat.create.NewGroupFragment;
import com.norrira.chat.data.module.chat.create.NewMessageFragment;
import com.norrira.chat.mvvm.base.ContainerActivity;
import com.norrira.chat.util2.KvStore;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** New chat and new group: pick from the user list, the server creates the channel, the chat opens on it. */
@RunWith(RobolectricTestRunner.class)
public class CreateChatTest {
    @Rule
    public final ChatServer server = new ChatServer();
    private final Gson gson = new Gson();

    /**
     * Marks u1 as signed in and stores the profile parsed from the shared ME JSON as IMUserMajor.
     */
    @Before
    public void signedIn() {
        KvStore.putUserString("norrira_userid", "u1");
        KvStore.putUserParcelable("norrira_usermajor", gson.fromJson(ConversationListTest.ME, IMUserMajor.class));
        // Three users, so a fully shown list has three children; the tests expect the rows in this
        // order, so child 1 is u2 and child 2 is u3.
        server.ok("GET /api/user/v1/list", "{\"total\":3,\"user_list\":[" + ConversationListTest.ME + ","
                + ConversationListTest.ANN + ",{\"user_id\":\"u3\",\"first_name\":\"Bob\",\"last_name\":\"Ray\",\"head\":\"\"}]}");
    }

    /**
     * Builds the host activity with the fragment named in its FRAGMENT extra and takes it through
     * setup.
     */
    private ContainerActivity open(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * Waits until all three users have rows, then checks one name to confirm that the rows show
     * user data.
     */
    private RecyclerView usersShown(ContainerActivity screen) {
        RecyclerView list = Screens.first(screen.getWindow().getDecorView(), RecyclerView.class);
        Await.until(() -> list.getChildCount() == 3);
        assertTrue(Screens.texts(list).contains("Ann Lee"));
        return list;
    }

    /**
     * ChatServer keeps only the last request per route, so this parses the body of the most recent
     * request to the route.
     */
    private JsonObject body(String route) {
        return gson.fromJson(server.await(route).getBody().readUtf8(), JsonObject.class);
    }

    @Test
    public void tappingAUserOpensADirectChatWithThem() {
        server.ok("POST /api/channel/v1/create", "{\"channel_id\":\"c9\"}");
        ContainerActivity screen = open(NewMessageFragment.class);
        // The page size is a query parameter, so it is read from the recorded URL and not from the
        // route key.
        assertEquals("500", server.await("GET /api/user/v1/list").getRequestUrl().queryParameter("size"));

        usersShown(screen).getChildAt(1).performClick();

        JsonObject create = body("POST /api/channel/v1/create");
        assertEquals(0, create.get("channel_type").getAsInt());
        assertEquals("u1", create.get("user_id").getAsString());
        // A direct create: type 0, the creator's id, and members listed as the picked user and
        // then the signed-in user.
        assertEquals("[\"u2\",\"u1\"]", create.get("members").toString());
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c9", chat.getStringExtra("channelId"));
        // The default of true makes a missing extra fail the check, so the false has to come from
        // the intent.
        assertEquals(false, chat.getBooleanExtra("isGroup", true));
        assertEquals("u2", ((IMUserMajor) chat.getParcelableExtra("user")).getUserId());
    }

    @Test
    public void doneCreatesAGroupOfThePickedUsersAndOpensIt() {
        server.ok("POST /api/channel/v1/create", "{\"channel_id\":\"g9\"}");
        ContainerActivity screen = open(NewGroupFragment.class);
        RecyclerView list = usersShown(screen);
        // Picks u2 and u3; the title bar shows the count of picks, Done(2).
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        CommonTitleBar bar = Screens.first(screen.getWindow().getDecorView(), CommonTitleBar.class);
        assertEquals("Done(2)", bar.getRightTextView().getText().toString());

        // The right text of the title bar acts as the Done button.
        bar.getRightTextView().performClick();

        JsonObject create = body("POST /api/channel/v1/create");
        assertEquals(1, create.get("channel_type").getAsInt());
        // For a group the members are only the picked users, without u1, and the display name
        // joins their full names with a comma and a space.
        assertEquals("[\"u2\",\"u3\"]", create.get("members").toString());
        assertEquals("Ann Lee, Bob Ray", create.get("display_name").getAsString());
        // The wait is on the picker finishing; by then the start of the chat has been recorded.
        Await.until(screen::isFinishing);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g9", chat.getStringExtra("channelId"));
        assertTrue(chat.getBooleanExtra("isGroup", false));
        // The user list passed to the chat has three entries although only two users were picked.
        assertEquals(3, chat.getParcelableArrayListExtra("userlist").size());
    }
}
