/*
 * Opens the group settings fragment over a dashboard for user 7, on channel "g1", whose served
 * reply has autoplay on and three members. The tests then check the autoplay switch, leaving the
 * group and the member list against the fake server. The setup stores AUTOPLAY as true, opens the
 * page, waits for the channel request, and then waits until the exit row has a click listener, so
 * no test clicks before that point. Each test registers the reply for its own route before
 * clicking, because a route with no reply answers 404.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.group.GroupMemberFragment;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment;
import com.dravovia.notify.util.MMKVUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The group settings page a group chat opens, and the member list it leads to. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingTest {
    /**
     * The key uses NotifyServer's "METHOD /path" form with the query left out; user 7 is the user
     * Home.start logs in.
     */
    private static final String CHANNEL = "GET /chatapi/user/7/channel/g1";

    @Rule
    public final NotifyServer server = new NotifyServer();
    private HomeActivity home;
    private GroupSettingFragment page;

    @Before
    public void start() {
        server.ok(CHANNEL, "{\"autoplay_voice_message\":true,\"channel_members\":[" + member("7", "Me") + ","
                + member("9", "Ann Lee") + "," + member("11", "Bo Chen") + "]}");
        // Stored as true so that a press which turns autoplay off, or a refusal that keeps it on,
        // shows up in the stored value.
        MMKVUtils.setBooleanvalue("AUTOPLAY", true);
        home = Home.start();
        Bundle args = new Bundle();
        args.putBoolean("auto_message", true);
        args.putString("name", "Ward 3");
        args.putString("channelId", "g1");
        args.putSerializable("oldmembers", new ArrayList<>());
        args.putSerializable("receiver", new ArrayList<>());
        page = Home.open(home, new GroupSettingFragment(), args);
        server.await(CHANNEL);
        Await.until(() -> page.getView().findViewById(R.id.rl_exit_group).hasOnClickListeners());
    }

    /**
     * Builds the JSON for one channel member with an empty avatar path; the id and name go in
     * unescaped, so they must not contain quotes.
     */
    private static String member(String id, String name) {
        return "{\"user_id\":\"" + id + "\",\"name\":\"" + name + "\",\"avatar_path\":\"\"}";
    }

    @Test
    public void theSwitchStartsAtTheGroupsAutoplayAndSendsTheChange() {
        // The reply is an empty object, since the test only checks what was sent and the stored
        // flag.
        server.ok("GET /chatapi/user/7/channel/g1/autoplay", "{}");
        assertEquals("Ward 3", ((TextView) page.getView().findViewById(R.id.tv_name)).getText().toString());

        page.getView().findViewById(R.id.sl_show).performClick();

        // The switch starts on, so one click must send auto=false. The route key drops the query,
        // so the parameter is read from the recorded request's URL.
        assertEquals("false", server.await("GET /chatapi/user/7/channel/g1/autoplay").getRequestUrl().queryParameter("auto"));
        Await.until(() -> !MMKVUtils.getBooleanvalue("AUTOPLAY"));
    }

    @Test
    public void aRefusedSwitchKeepsTheStoredAutoplay() {
        // With a 400 refusal the stored flag must stay true. The loading dialog closing marks the
        // point where the refusal has been handled.
        server.refuse("GET /chatapi/user/7/channel/g1/autoplay", 400, "Not allowed");
        page.getView().findViewById(R.id.sl_show).performClick();

        server.await("GET /chatapi/user/7/channel/g1/autoplay");
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MMKVUtils.getBooleanvalue("AUTOPLAY"));
    }

    @Test
    public void exitingTheGroupTellsTheServer() {
        server.ok("POST /chatapi/user/7/channel/g1/exit", "{}");
        page.getView().findViewById(R.id.rl_exit_group).performClick();

        server.await("POST /chatapi/user/7/channel/g1/exit");
        // The "Success" toast is the only visible sign that the exit reply was handled.
        Await.until(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void membersListsEveryoneWithTheCount() {
        page.getView().findViewById(R.id.rl_member).performClick();
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GroupMemberFragment);
        GroupMemberFragment members = (GroupMemberFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // "(3)" is the count of the three members served in the setup, and that count includes
        // user 7.
        Await.until(() -> members.getView() != null && Home.texts(members.getView()).contains("(3)"));
        assertTrue(Home.texts(members.getView()).containsAll(Arrays.asList("Me", "Ann Lee", "Bo Chen")));
    }
}
