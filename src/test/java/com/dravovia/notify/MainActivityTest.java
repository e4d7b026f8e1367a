/*
 * Robolectric tests that start MainActivity and follow the activity it starts. With no saved user
 * it leads to the login screens. With a saved user it leads to HomeActivity, which starts the
 * foreground service and ends the session on a new_client message. Two end-to-end tests log in
 * through the address, handset, name and PIN screens, then post to the All staff channel, once
 * through the chat module's activities and once through the app's own chat fragment. Servers come
 * from system properties or are started by StandIns from stubs/servers/example.json. Await runs
 * the main looper while background work finishes.
 */
package com.dravovia.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.service.ForegroundService;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dravovia.notify.api.retrofit.RetrofitManager;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.login.ChooseNameFragment;
import com.dravovia.notify.ui.login.ConnectServerFragment;
import com.dravovia.notify.ui.login.PinCodeFragment;
import com.dravovia.notify.ui.login.RegisterHandsetFragment;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.websocket.SocketClient;
import com.google.gson.JsonParser;
import com.norrira.chat.data.api.HttpApiClient;
import com.norrira.chat.data.module.Screens;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.data.module.message.IMMessageListActivity;
import com.norrira.chat.data.module.message.ecall.IMCoworkersFragment;
import com.norrira.chat.data.websocket.IMJWebSocketClientService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standins.StandIns;

/**
 * The launcher routes to the login screens or to the dashboard; from it a user logs in and sends a chat
 * message, against the stand-in servers of stubs/servers (README): those the settings notify.server and
 * norrira.chat.server name, else ones started here from the example data file.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set only when a test starts its own servers, and still null otherwise, which is why teardown
     * checks it.
     */
    private StandIns standIns;

    @Before
    public void startProviders() {
        // Runs before every test, so the Firebase provider is in place before any activity is
        // built.
        Await.startProviders();
    }

    @After
    public void stopStandIns() throws Exception {
        // Drains first, so requests still under way finish while the servers are still running.
        Await.drain();
        if (standIns != null) {
            standIns.shutdown();
        }
    }

    private Intent launch() {
        // MainActivity only routes: it finishes during setup, and the intent it started is popped
        // from Robolectric's queue and returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withNoStoredUserShowsTheServerAddressScreen() {
        Intent next = launch();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());

        UserActivity user = Robolectric.buildActivity(UserActivity.class, next).setup().get();
        Fragment shown = user.getSupportFragmentManager().findFragmentById(R.id.user_container);
        assertTrue(shown instanceof ConnectServerFragment);
    }

    @Test
    public void withAStoredUserReachesTheDashboardUntilTheServerEndsTheSession() {
        User user = new User();
        user.userId = "7";
        // User id 7 matches the receiver of the new_client message sent further down.
        new AppPreferences(RuntimeEnvironment.getApplication()).saveUser(user);

        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(!home.isFinishing());
        boolean foreground = false;
        // Empties the queue of started services, and the check passes if any of them is
        // ForegroundService started with the start-foreground action.
        for (Intent service = shadowOf(home).getNextStartedService(); service != null;
             service = shadowOf(home).getNextStartedService()) {
            foreground |= ForegroundService.class.getName().equals(service.getComponent().getClassName())
                    && AppConstants.ACTION.START_FOREGROUND_ACTION.equals(service.getAction());
        }
        assertTrue(foreground);

        // A login on another handset: the dashboard's forced-logout dialog, then the launcher opens the login screens.
        home.sendBroadcast(new Intent(SocketClient.MESSAGE_RECEIVED)
                .putExtra(SocketClient.MESSAGE_RECEIVED, "{\"type\":\"new_client\",\"receiver\":\"7\"}"));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After the dialog's negative button, a fresh launch routes to UserActivity and no longer
        // to HomeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertEquals(UserActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The notify server's address, to type on the first screen; the chat module is pointed at its server. */
    private String standIns() throws Exception {
        // notify.server alone decides: when it is absent, both addresses come from the servers
        // started here, and any chat property is overwritten.
        String address = System.getProperty("notify.server");
        String chat = System.getProperty("norrira.chat.server");
        if (address == null) {
            standIns = new StandIns(JsonParser.parseString(new String(
                    Files.readAllBytes(Paths.get("stubs/servers/example.json")), StandardCharsets.UTF_8)).getAsJsonObject());
            standIns.start(0, 0);
            address = standIns.notifyUrl();
            chat = standIns.chatUrl();
        }
        // The chat module's base URL is set before login, so every chat request goes to the chosen
        // chat server.
        HttpApiClient.setBaseUrl(chat);
        IMJWebSocketClientService.setSocketUrl(null);
        // The app builds its HTTP client once per process, reading this application's preferences;
        // Robolectric gives every test a new application, so the client of an earlier test is dropped.
        Field client = RetrofitManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        IMJWebSocketClientService.setSocketUrl(null);
        return address;
    }

    /** From the launcher: the server's address, the handset's registration if asked for, the user and PIN. */
    private HomeActivity logIn(String address, String user, String pin) {
        // Starts from whatever the launcher opens, which is UserActivity while no user is stored.
        UserActivity login = Robolectric.buildActivity(UserActivity.class, launch()).setup().get();
        type(login, R.id.et_server, address);
        click(login, R.id.btn_next);
        // The address screen is replaced either by handset registration or directly by the name
        // list.
        Await.until(() -> !(shown(login) instanceof ConnectServerFragment));
        if (shown(login) instanceof RegisterHandsetFragment) {
            // nanoTime gives each run a different handset name.
            type(login, R.id.et_handset, "Ward phone " + System.nanoTime());
            type(login, R.id.et_display, "Ward phone");
            type(login, R.id.et_pin, "2468");
            click(login, R.id.btn_next);
        }
        // Waits until the name list has loaded from the server and includes this user.
        Await.until(() -> shown(login) instanceof ChooseNameFragment
                && Screens.texts(shown(login).requireView()).contains(user));
        Screens.tap(shown(login).requireView(), user);
        click(login, R.id.btn_next);
        Await.until(() -> shown(login) instanceof PinCodeFragment);
        // The PIN screen's field also has the id et_server.
        type(login, R.id.et_server, pin);
        click(login, R.id.btn_next);
        Await.until(() -> {
            Dialog offer = ShadowDialog.getLatestDialog();
            // Checked on every poll, since the dialog can appear at any point before login starts
            // the next activity. peek leaves that activity in the queue for the line below.
            if (offer != null && offer.isShowing() && offer.findViewById(R.id.btn_neg) != null) {
                offer.findViewById(R.id.btn_neg).performClick(); // logged in elsewhere: log in here instead
            }
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        // Assumes the activity login started is HomeActivity.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static Fragment shown(UserActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.user_container);
    }

    private static void type(UserActivity login, int id, String text) {
        ((EditText) shown(login).requireView().findViewById(id)).setText(text);
    }

    private static void click(UserActivity login, int id) {
        shown(login).requireView().findViewById(id).performClick();
    }

    private static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void send(View screen, String text) {
        ((EditText) screen.findViewById(R.id.message_input)).setText(text);
        screen.findViewById(R.id.message_send_btn).performClick();
    }

    @Test
    public void fromTheLauncherAUserLogsInAndSendsAMessageInTheChatModule() throws Exception {
        HomeActivity home = logIn(standIns(), "Ann Lee", "1111");
        // nanoTime makes the text unique, so finding it proves this run's message arrived.
        String text = "Hello from Ann " + System.nanoTime();

        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        Await.until(() -> top(home) instanceof IMCoworkersFragment && top(home).getView() != null);
        // Tapping Messages starts IMMessageListActivity, which is built from the queued intent
        // below.
        Screens.tap(top(home).requireView(), "Messages");
        ActivityController<IMMessageListActivity> lists =
                Robolectric.buildActivity(IMMessageListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        View list = lists.get().getWindow().getDecorView();
        Await.until(() -> Screens.texts(list).contains("All staff"));
        Screens.tap(list, "All staff");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class,
                shadowOf(lists.get()).getNextStartedActivity()).setup().get();
        // Lets the chat screen finish loading before the message is sent.
        Await.drain();
        send(chat.getWindow().getDecorView(), text);

        // Back on the list, the server gives the channel's last message.
        long end = System.currentTimeMillis() + 5000;
        while (!Screens.texts(list).contains(text) && System.currentTimeMillis() < end) {
            // Each round cycles the list through pause and resume and drains the looper, until the
            // text shows or five seconds pass.
            lists.pause().resume();
            Await.drain();
        }
        // On failure, the message lists every text found on the screen.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains(text));
    }

    @Test
    public void fromTheLauncherAUserLogsInAndSendsAMessageInTheAppsChat() throws Exception {
        HomeActivity home = logIn(standIns(), "Ben Cho", "2222");
        String text = "Hello from Ben " + System.nanoTime();

        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        Await.until(() -> top(home) instanceof CoworkersFragment && top(home).getView() != null);
        // ll_channels opens the channel list.
        top(home).requireView().findViewById(R.id.ll_channels).performClick();
        Await.until(() -> top(home) instanceof HomeFragment && Screens.texts(top(home).requireView()).contains("All staff"));
        Screens.tap(top(home).requireView(), "All staff");
        Await.until(() -> top(home) instanceof ChatFragment && top(home).getView() != null);
        View chat = top(home).requireView();
        send(chat, text);
        // Waits until the sent message appears in the chat view.
        Await.until(() -> Screens.texts(chat).contains(text));

        // The channel list, asked again, shows that the server now holds a message in the group.
        home.getSupportFragmentManager().popBackStackImmediate();
        // The two pops remove the chat and the channel list, leaving the coworkers screen, whose
        // ll_channels is clicked again.
        home.getSupportFragmentManager().popBackStackImmediate();
        top(home).requireView().findViewById(R.id.ll_channels).performClick();
        Await.until(() -> top(home) instanceof HomeFragment && Screens.texts(top(home).requireView()).contains("3 connected"));
    }
}
