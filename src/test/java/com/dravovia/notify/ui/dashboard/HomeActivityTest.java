/*
 * Robolectric tests of HomeActivity and the screens it opens, each against a fresh DashboardServer
 * started before and shut down after every test. openDashboard builds the activity and waits for
 * the alerts request as a sign that its startup loading has run. tab() and top() switch bottom
 * tabs and read the fragment in content_frame, and name() reads a row title from a laid-out list.
 * Tests send taps, wait on server requests with take() or on state with Await.until, then check
 * request bodies, preferences, started activities and services, and list order.
 */
package com.dravovia.notify.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.api.FcmMessagService;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment;
import com.dravovia.notify.ui.dashboard.homepage.ZoneFragment;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.websocket.SocketClient;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The dashboard's other jobs: zones, logout, push registration and the contact lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Users are listed in an order unlike the expected display order, and they cover all four
     * online/is_read pairs. The two groups are given type 2 first, then type 1.
     */
    private static final String CONTACTS = "{\"code\":200,\"error\":\"\",\"result\":{\"groups\":["
            + contact("\"username\":\"Night shift\",\"channel_id\":\"c-2\",\"channel_type\":2,\"channel_member\":[]") + ","
            + contact("\"username\":\"All staff\",\"channel_id\":\"c-1\",\"channel_type\":1,\"channel_member\":[]")
            + "],\"users\":["
            + contact("\"username\":\"Cy Offread\",\"channel_id\":\"u-3\",\"online\":0,\"is_read\":1,\"last_message_date\":\"2024-05-01 10:00:00\"") + ","
            + contact("\"username\":\"Bo Onread\",\"channel_id\":\"u-2\",\"online\":1,\"is_read\":1") + ","
            + contact("\"username\":\"Di Offunread\",\"channel_id\":\"u-4\",\"online\":0,\"is_read\":0,\"last_message_date\":\"2024-05-01 12:00:00\"") + ","
            + contact("\"username\":\"Al Onunread\",\"channel_id\":\"u-1\",\"online\":1,\"is_read\":0")
            + "]}}";

    private final DashboardServer server = new DashboardServer();
    private HomeActivity home;

    /**
     * Gives every contact empty avatar, message type, date and device keys before its own fields.
     */
    private static String contact(String fields) {
        return "{\"avatar\":\"\",\"last_message_type\":\"\",\"last_message_date\":\"\",\"device_name\":\"\"," + fields + "}";
    }

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void openDashboard() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the get-alerts request lets a test start after the dashboard has begun its
        // startup calls.
        Await.until(() -> server.count("/api/get-alerts") > 0);
    }

    private void tab(int position) {
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        // Idling runs the fragment switch the tab change posts, so top() sees the new tab.
        shadowOf(home.getMainLooper()).idle();
    }

    private Fragment top() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) DashboardServer.row(list, position).findViewById(R.id.msg_title)).getText().toString();
    }

    @Test
    public void zoneScreenSavesTheChosenZonesAndOpensTheDashboard() throws Exception {
        // Default zones: 4 is active, 7 is inactive, and 9 is active but not changeable.
        ZoneActivity zones = Robolectric.buildActivity(ZoneActivity.class).setup().get();
        RecyclerView list = zones.findViewById(R.id.recycler_view);
        // Waits until all three zones from /api/get-zones are bound.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        DashboardServer.row(list, 1).performClick();
        DashboardServer.row(list, 2).performClick();
        zones.findViewById(R.id.tv_save).performClick();

        JSONObject body = server.take("/api/attach-zones-to-user");
        assertEquals("tok-1", body.getString("authToken"));
        // [4,7,9] means tapping Ward B added zone 7, while the tap on Ward C, which is not
        // changeable, left zone 9 in the list.
        assertEquals("[4,7,9]", body.getJSONArray("zonesIds").toString());
        Await.until(zones::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(zones).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileZonesKeepTheLastActiveZoneAndPopOnSave() throws Exception {
        // Only zone 4 is active and zone 7 cannot be changed, so zone 4 is the last active zone
        // the user could drop.
        server.reply("/api/get-zones", "{\"code\":200,\"error\":\"\",\"result\":{\"zoneLogout\":true,\"zones\":["
                + "{\"id\":4,\"zoneName\":\"Ward A\",\"active\":1,\"isChangeable\":1},"
                + "{\"id\":7,\"zoneName\":\"Ward B\",\"active\":0,\"isChangeable\":0}]}}");
        openDashboard();
        tab(2);
        View zoneRow = top().requireView().findViewById(R.id.rl_zone);
        assertEquals(View.VISIBLE, zoneRow.getVisibility());
        zoneRow.performClick();
        shadowOf(home.getMainLooper()).idle();
        Fragment zones = top();
        RecyclerView list = zones.requireView().findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Tapping the last active zone opens a dialog with dash_zone_msg instead of leaving no
        // zone.
        DashboardServer.row(list, 0).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        assertEquals(home.getString(R.string.dash_zone_msg), message.getText().toString());
        DashboardServer.row(list, 1).performClick();
        zones.requireView().findViewById(R.id.tv_save).performClick();
        // Zone 7's tap changes nothing, so only zone 4 is saved.
        assertEquals("[4]", server.take("/api/attach-zones-to-user").getJSONArray("zonesIds").toString());
        Await.until(() -> !(top() instanceof ZoneFragment));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        openDashboard();
        tab(2);
        top().requireView().findViewById(R.id.tv_logout).performClick();

        assertEquals("tok-1", server.take("/api/logout").getString("authToken"));
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Logout clears the stored user and resets the server address to an empty string.
        Await.until(() -> preferences.getUser() == null);
        assertEquals("", preferences.getConnectserver());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        // started() drains the queue of started services, so the second check sees only services
        // started after UserActivity opened, here the stop action.
        assertTrue(started(ForegroundService.class, null));
        Robolectric.buildActivity(UserActivity.class, login).setup();
        assertTrue(started(ForegroundService.class, AppConstants.ACTION.STOP_FOREGROUND_ACTION));
    }

    @Test
    public void aRefusedLogoutKeepsTheUserSignedIn() throws Exception {
        // A code 500 answer sends its error text to a toast, and the stored user must survive it.
        server.reply("/api/logout", "{\"code\":500,\"error\":\"Server busy\"}");
        openDashboard();
        tab(2);
        top().requireView().findViewById(R.id.tv_logout).performClick();

        server.take("/api/logout");
        Await.until(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("tok-1", new AppPreferences(home).getUser().getAuthToken());
    }

    @Test
    public void startRegistersForPushOnlyWhileNoDeviceIsStored() throws Exception {
        openDashboard();
        assertTrue(started(FcmMessagService.class, null));
        // In the test environment the push token fetch fails and logs this under tag TAG, so
        // add_device stays empty and no register request is sent.
        Await.until(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("getInstanceId failed")));
        assertEquals("", MMKVUtils.getStringvalue("add_device"));
        assertEquals(0, server.count("/api/register-push-notification"));

        // Once a device is marked as added, a new dashboard must not start the push service; the
        // earlier starts were drained above.
        MMKVUtils.setStringvalue("add_device", "true");
        openDashboard();
        assertFalse(started(FcmMessagService.class, null));
    }

    /** Whether the service was started since the last look, with the action if one is given. */
    private static boolean started(Class<?> service, String action) {
        // The loop reads the queue to the end even after a match, so each call consumes every
        // start recorded so far.
        boolean started = false;
        for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); next != null;
             next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            started |= service.getName().equals(next.getComponent().getClassName())
                    && (action == null || action.equals(next.getAction()));
        }
        return started;
    }

    @Test
    public void aRefusedSocketIsOpenedAgainAfterAPause() throws Exception {
        openDashboard();
        // The socket's attempt reaches the server at "/", which DashboardServer answers with 404.
        server.take("/");
        Await.until(() -> SocketClient.getInstance(home) == null);
        // After the client is dropped, five seconds of looper time must bring a second attempt at
        // "/".
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(5));
        server.take("/");
    }

    @Test
    public void aRecreatedDashboardKeepsItsTabs() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Await.until(() -> server.count("/api/get-alerts") > 0);
        home = controller.recreate().get();
        // After recreate the bar still has three items, the profile tab still opens, and only one
        // AlertsFragment exists.
        assertEquals(3, ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getItemsCount());
        tab(2);
        assertTrue(top() instanceof ProfileFragment);
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlertsFragment).count());
    }

    @Test
    public void coworkersChannelsListGroupsThenContactsByPresence() throws Exception {
        server.reply("/api/get-contacts", CONTACTS);
        openDashboard();
        tab(1);
        // Drops the contacts request sent at startup, so take() returns the one made by the
        // channels tap.
        server.clear();
        top().requireView().findViewById(R.id.ll_channels).performClick();
        shadowOf(home.getMainLooper()).idle();

        JSONObject body = server.take("/api/get-contacts");
        assertEquals("tok-1", body.getString("authToken"));
        // Tag 2 identifies the channels list request.
        assertEquals("2", body.getString("tag"));
        assertTrue(top() instanceof HomeFragment);
        RecyclerView list = top().requireView().findViewById(R.id.msg_recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 6);
        // Groups come first, type 1 before type 2, then users: online before offline, and unread
        // before read within each.
        String[] expected = {"All staff", "Night shift", "Al Onunread", "Bo Onread", "Di Offunread", "Cy Offread"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], name(list, i));
        }
    }

    @Test
    public void aPushFromAContactWithNoChannelYetOpensANewChatWithThem() throws Exception {
        // 7 is the logged-in user's id, and this reply hands back the new channel c-9.
        server.reply("/chatapi/user/7/channel", "{\"status\":\"success\",\"message\":\"ok\",\"data\":{\"channel_id\":\"c-9\"}}");
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, AppConstants.DB_NAME)
                .allowMainThreadQueries().build();
        // A stored member with user id 9 and no channel yet is the contact the push comes from.
        db.newChannelMemberUserDao().insert(new Gson().fromJson("{\"user_id\":\"9\",\"username\":\"Ann Lee\","
                + "\"channel_id\":\"\",\"channel_type\":0,\"avatar\":\"\"}", NewChannelMemberModel.class));

        // An empty channel_id with type 1 makes the dashboard create a channel instead of opening
        // one.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("channel_id", "").putExtra("type", "1")).setup().get();

        // Members are the stored contact 9, then the user's own id 7.
        assertEquals("[\"9\",\"7\"]", server.take("/chatapi/user/7/channel").getJSONArray("members").toString());
        Await.until(() -> top() instanceof ChatFragment);
        assertEquals("c-9", top().requireArguments().getString("channelId"));
        assertEquals(1, ((List<?>) top().requireArguments().getSerializable("receiver")).size());
    }

    @Test
    public void caregiversSearchNarrowsTheListToMatchingNamesAndOpensAChatShowingThemOnline() throws Exception {
        MMKVUtils.setBooleanvalue("message", true);
        // Turns messaging on both locally and in the contacts result, so caregiver rows can open
        // chats.
        server.reply("/api/get-contacts", CONTACTS.replace("\"result\":{", "\"result\":{\"enable_messaging\":true,"));
        openDashboard();
        tab(1);
        top().requireView().findViewById(R.id.ll_caregivers).performClick();
        shadowOf(home.getMainLooper()).idle();
        RecyclerView list = top().requireView().findViewById(R.id.msg_recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 6);

        ((EditText) top().requireView().findViewById(R.id.search_view)).setText("Onread");
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bo Onread", name(list, 0));

        DashboardServer.row(list, 0).findViewById(R.id.item).performClick();
        Await.until(() -> top() instanceof ChatFragment && top().getView() != null);
        // Bo Onread has online 1, so the chat header uses the online circle.
        assertEquals(R.drawable.im_online_circle,
                shadowOf(top().requireView().findViewById(R.id.v_online_status).getBackground()).getCreatedFromResId());
    }
}
