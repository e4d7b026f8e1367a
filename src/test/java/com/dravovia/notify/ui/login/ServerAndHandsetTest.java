/*
 * Exercises the screens before the PIN: the server-address form, handset registration and the user
 * list, all in a UserActivity under Robolectric talking to a local MockWebServer. The activity
 * opens on the address form; the registration and user-list tests place their fragment directly
 * and store the mock address first. Each test queues HTTP replies with their status codes and then
 * checks the outcome. It checks the request sent, the fragment shown next, error views, dialog
 * texts and the values saved in AppPreferences and MMKV.
 */
package com.dravovia.notify.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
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

/** Server address, handset registration and user choice: the login screens before the PIN. */
@RunWith(RobolectricTestRunner.class)
public class ServerAndHandsetTest {
    /**
     * Two-user list with POC off and PCC on; the user-list test expects the POC button gone and
     * the PCC button visible from these flags.
     */
    private static final String USERS = "{\"code\":200,\"error\":\"\",\"result\":{\"enablePoc\":false,\"enablePcc\":true,"
            + "\"users\":[{\"id\":1,\"username\":\"alice\"},{\"id\":2,\"username\":\"bob\"}]}}";

    private final MockWebServer server = new MockWebServer();
    private UserActivity activity;
    /**
     * Mock server base URL, kept so tests can type it and compare the saved address.
     */
    private String address;

    @Before
    public void start() throws Exception {
        server.start();
        address = "http://127.0.0.1:" + server.getPort();
        // The activity's first fragment is the server-address form, so the connect tests type into
        // it without calling show.
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        Await.drain();
        server.shutdown();
    }

    /**
     * Sets the HTTP status as well as the body, since the connect test below sends a 201.
     */
    private void reply(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.user_container);
    }

    private void show(Fragment fragment) {
        // Stores the address before the fragment starts, because the registration and user-list
        // fragments send a request once shown.
        new AppPreferences(activity).setConnectserver(address);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.user_container, fragment).commitNow();
    }

    private void type(int id, String text) {
        ((EditText) shown().requireView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        shown().requireView().findViewById(id).performClick();
    }

    private JSONObject body(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void connectingTestsTheHandsetAndOpensRegistration() throws Exception {
        // A result of "Handset is not registered" sends the user to registration.
        reply(200, "{\"code\":200,\"error\":\"\",\"result\":\"Handset is not registered\"}");
        type(R.id.et_server, address + "/notify");
        click(R.id.btn_next);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/test-handset", request.getPath());
        JSONObject body = body(request);
        // Only the presence of both ids is checked, not their values.
        assertTrue(body.has("handsetID") && body.has("pushToken"));
        Await.until(() -> shown() instanceof RegisterHandsetFragment);
        // The address is saved as typed, with its /notify path, though the request above went to
        // /api/test-handset.
        assertEquals(address + "/notify", new AppPreferences(activity).getConnectserver());
    }

    @Test
    public void aBadAddressSendsNothingAndAKnownHandsetGoesToUserChoice() throws Exception {
        // A value that is not a URL shows the error row and sends nothing.
        type(R.id.et_server, "not a server");
        click(R.id.btn_next);
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.rl_error).getVisibility());
        assertEquals(0, server.getRequestCount());

        // HTTP 201 with "already registered" skips registration; USERS is queued for the user list
        // that follows.
        reply(201, "{\"code\":201,\"error\":\"Handset already registered\",\"result\":\"\"}");
        reply(200, USERS);
        type(R.id.et_server, address);
        click(R.id.btn_next);
        Await.until(() -> shown() instanceof ChooseNameFragment);
        // A device id must have been stored on the way to user choice.
        assertTrue(!MMKVUtils.getDeviceValue("deviceid").isEmpty());
    }

    @Test
    public void aConnectReplyWithoutAResultShowsTheError() throws Exception {
        // A 200 reply with no result keeps the address form up with its error row shown.
        reply(200, "{}");
        type(R.id.et_server, address);
        click(R.id.btn_next);
        assertEquals("/api/test-handset", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Await.until(() -> shown().requireView().findViewById(R.id.rl_error).getVisibility() == View.VISIBLE);
        assertTrue(shown() instanceof ConnectServerFragment);
    }

    @Test
    public void registeringSendsTheFormAndOpensUserChoice() throws Exception {
        // The replies are queued after show because this fragment sends nothing until Next is
        // clicked.
        show(new RegisterHandsetFragment());
        reply(200, "{\"code\":200,\"error\":\"\",\"result\":\"Handset registered and pending confirmation\"}");
        reply(200, USERS);
        // Form to body mapping checked below: et_handset to deviceName, et_display to
        // deviceDisplayName, et_imei to handsetID, et_pin to pin.
        type(R.id.et_handset, "Ward 3");
        type(R.id.et_display, "Nurse desk");
        type(R.id.et_imei, "dev-1");
        type(R.id.et_pin, "4321");
        click(R.id.btn_next);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/handset-register", request.getPath());
        JSONObject body = body(request);
        assertEquals("dev-1", body.getString("handsetID"));
        assertEquals("4321", body.getString("pin"));
        assertEquals("Nurse desk", body.getString("deviceDisplayName"));
        assertEquals("Ward 3", body.getString("deviceName"));
        Await.until(() -> shown() instanceof ChooseNameFragment);
        // The typed handset id becomes the stored device id.
        assertEquals("dev-1", MMKVUtils.getDeviceValue("deviceid"));
    }

    @Test
    public void registrationReportsAMissingFieldAndTheServersRefusal() throws Exception {
        show(new RegisterHandsetFragment());
        // The handset name is left empty, so the form must stop before any request with the
        // matching error text.
        type(R.id.et_display, "Nurse desk");
        type(R.id.et_pin, "4321");
        click(R.id.btn_next);
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.rl_error).getVisibility());
        assertEquals(activity.getString(R.string.please_enter_handset_name),
                ((TextView) shown().requireView().findViewById(R.id.tv_error)).getText().toString());
        assertEquals(0, server.getRequestCount());

        // A 406 whose result is an object carrying a name message shows that message in a dialog
        // and keeps the registration form.
        reply(200, "{\"code\":406,\"error\":\"\",\"result\":{\"name\":\"Handset with such Name already exists\"}}");
        type(R.id.et_handset, "Ward 3");
        click(R.id.btn_next);
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_send_to) != null);
        assertEquals("Handset with such Name already exists",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_send_to)).getText().toString());
        assertTrue(shown() instanceof RegisterHandsetFragment);

        // A 406 whose result is a plain string shows the incorrect-password text instead.
        reply(200, "{\"code\":406,\"error\":\"\",\"result\":\"taken\"}");
        click(R.id.btn_next);
        Await.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_send_to) != null);
        assertEquals(activity.getString(R.string.incorrect_password),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_send_to)).getText().toString());
    }

    @Test
    public void choosingAUserListsTheServersUsersAndPassesThePickToThePinScreen() throws Exception {
        reply(200, USERS);
        show(new ChooseNameFragment());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/get-users", request.getPath());
        assertEquals("", body(request).getString("authToken"));

        // Waits until the adapter holds both users and row 1 is bound, since only bound rows have
        // a view holder.
        RecyclerView list = shown().requireView().findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, shown().requireView().findViewById(R.id.poc_login_btn).getVisibility());
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.pcc_login_btn).getVisibility());
        View bob = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("bob", ((TextView) bob.findViewById(R.id.tv_title)).getText().toString());
        // Picks the second user before the search resets the choice.
        bob.performClick();
        // Searching with an empty field shows the whole list again, with the first user chosen as Next would pass.
        ((EditText) shown().requireView().findViewById(R.id.search_view)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the empty search the checked position falls back to 0.
        Await.until(() -> ((ChooseNameAdaptor) list.getAdapter()).getCheckedItemPosition() == 0);
        // The list is rebuilt, so row 1 must be bound again before it can be clicked.
        Await.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(R.id.btn_next);

        Await.until(() -> shown() instanceof PinCodeFragment);
        // The picked name reaches PinCodeFragment as its "name" argument.
        assertEquals("bob", shown().requireArguments().getString("name"));
    }
}
