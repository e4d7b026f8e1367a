/*
 * Drives each login path on a UserActivity under Robolectric against a local MockWebServer, then
 * checks the request body and the state the app stores. Each test places a login fragment in the
 * user container and queues the server's replies. It types into fields and clicks buttons, reads
 * the requests back in arrival order, and waits for the next started activity. The server address
 * and device id are written before each test, so the fragments address the mock server and report
 * a known handset id.
 */
package com.dravovia.notify.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.MMKVUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** PIN, POC and PCC logins: each stores the user and opens the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * User record inside every successful login reply; assertLoggedInTo checks its username and
     * accessToken after login.
     */
    private static final String USER = "{\"id\":\"5\",\"user_id\":\"5\",\"username\":\"bob\",\"session_id\":\"s-1\","
            + "\"accessToken\":\"tok-1\",\"autoplay_voice_message\":1,\"group_channel_id\":\"g-1\"}";

    private final MockWebServer server = new MockWebServer();
    private UserActivity activity;

    @Before
    public void start() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Points the app at the mock server's port; without it the fragments' requests would not
        // reach the queued replies.
        new AppPreferences(activity).setConnectserver("http://127.0.0.1:" + server.getPort());
        // Device id that each login body must carry as handsetID.
        MMKVUtils.setDeviceValue("deviceid", "dev-1");
    }

    @After
    public void stop() throws Exception {
        Await.drain();
        server.shutdown();
    }

    /**
     * Successful login reply; zoneSelection true leads to ZoneActivity and false to HomeActivity,
     * as the tests below show, and appID app-7 is what assertLoggedInTo expects stored.
     */
    private static String loggedIn(boolean zoneSelection) {
        return "{\"code\":200,\"error\":\"\",\"result\":{\"appID\":\"app-7\",\"user\":" + USER + ",\"enableMessaging\":true,"
                + "\"server_version\":\"1.6.0\",\"zoneLogout\":true,\"enable_zone_selection\":" + zoneSelection
                + ",\"deviceName\":\"Ward 3\"}}";
    }

    /**
     * MockWebServer answers in queue order, so a reply must be queued before the click that sends
     * its request.
     */
    private void reply(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.user_container);
    }

    private void show(Fragment fragment) {
        // commitNow makes the fragment's view exist at once, so type and click can find their
        // views right after show.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.user_container, fragment).commitNow();
    }

    private void type(int id, String text) {
        ((EditText) shown().requireView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        shown().requireView().findViewById(id).performClick();
    }

    /**
     * Waits up to 5 seconds for the next request; if none came, request is null and getPath
     * throws, failing the test.
     */
    private JSONObject sent(String path) throws Exception {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    private void assertLoggedInTo(Class<?> next) {
        // One-element array so the lambda can store the intent; getNextStartedActivity removes the
        // intent it returns, so it must be kept the moment it is non-null.
        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        assertEquals("bob", new AppPreferences(activity).getUser().getUsername());
        assertEquals("tok-1", MMKVUtils.getStringvalue("accessToken"));
        assertEquals("app-7", MMKVUtils.getStringvalue("appID"));
    }

    /**
     * Waits for a dialog that is showing and whose txt_msg text equals the given string resource,
     * so an older dialog with another message does not match.
     */
    private Dialog awaitDialog(int messageRes) {
        String message = activity.getString(messageRes);
        Await.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView text = d == null ? null : d.findViewById(R.id.txt_msg);
            return d != null && d.isShowing() && text != null && message.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    private void showPinScreenFor(String name) {
        PinCodeFragment pin = new PinCodeFragment();
        Bundle args = new Bundle();
        // The user's name goes in the "name" argument, the key the user-choice screen is shown to
        // fill.
        args.putString("name", name);
        pin.setArguments(args);
        show(pin);
    }

    @Test
    public void pinLoginStoresTheUserAndOpensTheDashboard() throws Exception {
        showPinScreenFor("bob");
        reply(loggedIn(false));
        // On the PIN screen the et_server field holds the PIN, sent as password.
        type(R.id.et_server, "1234");
        click(R.id.btn_next);

        JSONObject body = sent("/api/login");
        assertEquals("bob", body.getString("username"));
        assertEquals("1234", body.getString("password"));
        assertEquals("dev-1", body.getString("handsetID"));
        assertLoggedInTo(HomeActivity.class);
    }

    @Test
    public void pinRefusalsShowTheirDialogsAndAForcedLoginCanOpenZoneSelection() throws Exception {
        showPinScreenFor("bob");
        // Clicking with an empty PIN must send no request.
        click(R.id.btn_next);
        assertEquals(0, server.getRequestCount());

        reply("{\"code\":406,\"error\":\"bad pin\"}");
        type(R.id.et_server, "1234");
        click(R.id.btn_next);
        sent("/api/login");
        // Code 406 brings up the PIN message dialog; the PIN stays typed, so the next click sends
        // it again.
        awaitDialog(R.string.login_pincode_msg).findViewById(R.id.btn_neg).performClick();

        // Two replies are queued: 407 for the login, then the zone-enabled success for the
        // force-login that the dialog's negative button sends.
        reply("{\"code\":407,\"error\":\"elsewhere\"}");
        reply(loggedIn(true));
        click(R.id.btn_next);
        sent("/api/login");
        awaitDialog(R.string.login_device_msg).findViewById(R.id.btn_neg).performClick();
        JSONObject forced = sent("/api/force-login");
        assertEquals("bob", forced.getString("username"));
        // enable_zone_selection is true in that reply, so ZoneActivity opens instead of the
        // dashboard.
        assertLoggedInTo(ZoneActivity.class);
    }

    @Test
    public void pocLoginSendsTheCredentialsAndOpensTheDashboard() throws Exception {
        show(new POCLoginFragment());
        reply(loggedIn(false));
        type(R.id.editTextTextUserName, "bob");
        type(R.id.editTextTextPassword, "secret");
        click(R.id.btn_login);

        // The POC path posts to /addapi/login rather than /api/login.
        JSONObject body = sent("/addapi/login");
        assertEquals("bob", body.getString("username"));
        assertEquals("secret", body.getString("password"));
        assertEquals("dev-1", body.getString("handsetID"));
        assertLoggedInTo(HomeActivity.class);
    }

    @Test
    public void pccLoginChecksTheCounterThenSendsTheCodeAndOpensTheDashboard() throws Exception {
        // Queued before show, because ChooseNameFragment asks for the user list as soon as it is
        // displayed; enablePcc true makes the PCC button available.
        reply("{\"code\":200,\"error\":\"\",\"result\":{\"enablePoc\":false,\"enablePcc\":true,\"users\":[]}}");
        show(new ChooseNameFragment());
        sent("/api/get-users");
        // A counter of 1 against a limit of 5 is the reply after which the PCC screen opens.
        reply("{\"code\":200,\"error\":\"\",\"result\":{\"counter\":1,\"maxLimit\":5}}");
        click(R.id.pcc_login_btn);
        // Read without sent() because this is a GET with no JSON body to parse.
        RecordedRequest counter = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /pcc/api/get-pcc-access-counter", counter.getMethod() + " " + counter.getPath());
        Await.until(() -> shown() instanceof PCCLoginFragment);

        reply(loggedIn(false));
        type(R.id.et_code, "C-42");
        click(R.id.btn_login);
        JSONObject body = sent("/pcc/api/auth");
        assertEquals("C-42", body.getString("code"));
        assertEquals("dev-1", body.getString("handsetID"));
        // force_login is false on a first, unforced attempt.
        assertFalse(body.getBoolean("force_login"));
        assertEquals(activity.getPackageName(), body.getString("client_id"));
        assertLoggedInTo(HomeActivity.class);
    }
}
