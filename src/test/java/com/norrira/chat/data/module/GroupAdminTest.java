/*
 * Opens a group chat against a fake chat server, taps its title to reach the group settings, and
 * checks what each settings action sends to the server. Setup stores the signed-in user and
 * answers the chat's two opening requests. It then waits for the title and follows it to the
 * settings activity, which it keeps in a field with the chat. Each test first registers replies
 * for the routes it will hit with server.ok, then drives the screen, then reads the request it
 * expects with body or server.await. Robolectric records started activities but does not launch
 * them, so every new screen is built from the intent that was recorded.
 */
package com.norrira.chat.data.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.mvvm.base.ContainerActivity;
import com.norrira.chat.util.IMSlideButton;
import com.norrira.chat.util2.KvStore;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** A group chat's title opens its settings; the settings and the admin screens they lead to. */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest {
    /**
     * One server serves setup and every test; each test adds its own routes to the two that setup
     * registers.
     */
    @Rule
    public final ChatServer server = new ChatServer();
    private final Gson gson = new Gson();
    /**
     * Kept so the leave test can check that the chat itself finishes too, not only the settings.
     */
    private IMChatActivity chat;
    private ContainerActivity settings;

    @Before
    public void openSettingsFromTheGroupChat() {
        // The stored id u1 is the same id as the channel's user_id below, so the signed-in user is
        // the one the channel names.
        KvStore.putUserString("norrira_userid", "u1");
        // The tests below expect the member shown as Ann Lee to have the id u2.
        IMUserMajor me = gson.fromJson(ConversationListTest.ME, IMUserMajor.class);
        IMUserMajor ann = gson.fromJson(ConversationListTest.ANN, IMUserMajor.class);
        KvStore.putUserParcelable("norrira_usermajor", me);
        String channel = "{\"channel_id\":\"g1\",\"channel_type\":1,\"display_name\":\"Nights\",\"user_id\":\"u1\"}";
        // The empty message list leaves the chat with no history. The channel reply lists two
        // members, and the title awaited below joins the display name and that count, giving
        // "Nights(2)".
        server.ok("GET /api/channel/v1/g1/messages", "{\"total\":0,\"message_list\":[]}")
                .ok("GET /api/channel/v1/g1", "{\"channel\":" + channel + ",\"channel_member\":["
                        + ConversationListTest.ME + "," + ConversationListTest.ANN + "],\"autoplay_voice_message\":false}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IMChatActivity.class)
                .putExtra("channelId", "g1")
                .putExtra("isGroup", true)
                .putParcelableArrayListExtra("userlist", new ArrayList<>(Arrays.asList(me, ann)))
                .putExtra("channelModel", gson.fromJson(channel, IMChannelModel.class))
                .putExtra("type", true);
        // setup() takes the activity through create, start and resume, so its views exist and its
        // requests go out.
        chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
        View chatScreen = chat.getWindow().getDecorView();
        // The title is only looked for once the channel request has reached the server.
        server.await("GET /api/channel/v1/g1");
        Await.until(() -> Screens.texts(chatScreen).contains("Nights(2)"));

        Screens.tap(chatScreen, "Nights(2)");
        // peek leaves the recorded intent in place; getNextStartedActivity on the next line takes
        // it, so the wait must not consume it.
        Await.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        settings = Robolectric.buildActivity(ContainerActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Settings counts as ready once the group name is on screen.
        Await.until(() -> Screens.texts(screen(settings)).contains("Nights"));
    }

    private static View screen(ContainerActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the settings row and starts the screen it opens. */
    private ContainerActivity follow(String row) {
        // Same peek-then-take pattern as in setup, but on intents recorded by the settings
        // activity.
        Screens.tap(screen(settings), row);
        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ContainerActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * Waits for exactly as many rows as names and then asserts the shown texts in order. This only
     * holds when each row shows a single text and the screen has no other shown text inside the
     * list.
     */
    private static RecyclerView rows(ContainerActivity activity, String... names) {
        RecyclerView list = Screens.first(screen(activity), RecyclerView.class);
        Await.until(() -> list.getChildCount() == names.length);
        assertEquals(Arrays.asList(names), Screens.texts(list));
        return list;
    }

    private static void done(ContainerActivity activity) {
        // The right-hand text of the title bar confirms the screen's choice.
        Screens.first(screen(activity), CommonTitleBar.class).getRightTextView().performClick();
    }

    private JsonObject body(String route) {
        // Blocks until the route's request has arrived, then parses its body as a JSON object.
        return gson.fromJson(server.await(route).getBody().readUtf8(), JsonObject.class);
    }

    @Test
    public void togglesAutoplayAndLeavesTheGroup() {
        // Both routes are registered before any click, because each click sends its request at
        // once.
        server.ok("POST /api/channel/v1/g1/autoplay", "{}").ok("GET /api/channel/v1/g1/exit", "{}");

        // The channel reply set autoplay_voice_message to false, so one click on the settings
        // screen's first slide button is expected to send auto true.
        Screens.first(screen(settings), IMSlideButton.class).performClick();
        assertTrue(body("POST /api/channel/v1/g1/autoplay").get("auto").getAsBoolean());

        Screens.tap(screen(settings), "Leave group");
        server.await("GET /api/channel/v1/g1/exit");
        // Leaving closes both the settings and the chat under it.
        Await.until(() -> settings.isFinishing() && chat.isFinishing());
    }

    @Test
    public void renamesTheGroup() {
        server.ok("PUT /api/channel/v1/g1/displayName", "{}");
        ContainerActivity rename = follow("Group name");
        EditText name = Screens.first(screen(rename), EditText.class);
        // Waits for the field to show the current name so that the new text is set after the field
        // has been filled.
        Await.until(() -> "Nights".equals(name.getText().toString()));
        name.setText("Day shift");
        done(rename);

        assertEquals("Day shift", body("PUT /api/channel/v1/g1/displayName").get("display_name").getAsString());
        Await.until(rename::isFinishing);
    }

    @Test
    public void addsAPickedUserWhoIsNotYetAMember() {
        // Three users come back, but the add screen below lists only Bob Ray, so the two existing
        // members are left out of the choices.
        server.ok("GET /api/user/v1/list", "{\"total\":3,\"user_list\":[" + ConversationListTest.ME + ","
                + ConversationListTest.ANN + ",{\"user_id\":\"u3\",\"first_name\":\"Bob\",\"last_name\":\"Ray\",\"head\":\"\"}]}")
                .ok("POST /api/channel/v1/g1/join", "[]");
        ContainerActivity add = follow("Add members");
        rows(add, "Bob Ray").getChildAt(0).performClick();
        done(add);

        // Only the picked user's id is sent, as a one-element array.
        assertEquals("[\"u3\"]", body("POST /api/channel/v1/g1/join").get("members").toString());
        Await.until(add::isFinishing);
    }

    @Test
    public void removesAPickedMemberOnceConfirmed() {
        server.ok("POST /api/channel/v1/g1/remove", "{}");
        ContainerActivity remove = follow("Remove members");
        rows(remove, "Ann Lee").getChildAt(0).performClick();
        done(remove);
        // The remove request goes out only after the confirmation dialog's Yes is tapped, so the
        // dialog must be showing first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        Screens.tap(confirm.getWindow().getDecorView(), "Yes");

        assertEquals("[\"u2\"]", body("POST /api/channel/v1/g1/remove").get("members").toString());
        Await.until(remove::isFinishing);
    }

    @Test
    public void assignsAPickedMemberAsAdmin() {
        server.ok("POST /api/channel/v1/g1/manage", "{}");
        ContainerActivity assign = follow("Assign new admin");
        rows(assign, "Ann Lee").getChildAt(0).performClick();
        done(assign);

        // Unlike join and remove, the new admin is sent as a single id string rather than an
        // array.
        assertEquals("u2", body("POST /api/channel/v1/g1/manage").get("manage_user_id").getAsString());
        Await.until(assign::isFinishing);
    }

    @Test
    public void theAssignScreenListsEachMemberOnceAfterItIsRecreated() {
        // Uses a controller rather than follow, because recreate needs it.
        Screens.tap(screen(settings), "Assign new admin");
        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ActivityController<ContainerActivity> assign =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        rows(assign.get(), "Ann Lee");
        // Destroys and rebuilds the activity from the same intent, as on a configuration change.
        // The second rows call fails if the list now holds the member twice.
        assign.recreate();
        rows(assign.get(), "Ann Lee");
    }
}
