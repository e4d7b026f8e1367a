/*
 * Tests the Alerts tab of HomeActivity against a DashboardServer. Opening the dashboard sends the
 * app version, fetches the zones, then fetches the alerts for those zones and lists them. Each
 * row's operating button takes, untakes or completes its alert, depending on the alert's state.
 * The tests also check the dialogs: an outcome choice for a fall when the IGT settings are on, a
 * complete reason when reason capture is on, a login-again message for an invalid token, and a
 * call-permission prompt for phone alerts. showAlerts must return before any press, because it
 * waits for both initial loads to be handled.
 */
package com.dravovia.notify.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The Alerts tab: its refresh chain and the take, untake and complete buttons of its rows, with their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * The template takes two %s values. The first is extra result fields placed before "alerts",
     * and each such field must end with a comma. The second is alert 13's location name. Alert 11
     * is open (state 1), alert 12 is taken (state 2), and alert 13 is in state 3.
     */
    private static final String ALERTS = "{\"code\":200,\"error\":\"\",\"result\":{\"unread\":0,\"untake_alert\":1,%s\"alerts\":["
            + "{\"id\":11,\"state\":1,\"igtEventId\":\"e-1\",\"locationName\":\"Room 11\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\"},"
            + "{\"id\":12,\"state\":2,\"locationName\":\"Room 12\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\",\"employeeId\":\"5\",\"employeeName\":\"Ann Lee\"},"
            + "{\"id\":13,\"state\":3,\"locationName\":\"%s\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\",\"employeeId\":\"5\",\"employeeName\":\"Ann Lee\"}]}}";

    private final DashboardServer server = new DashboardServer();
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Sets the reply for later fetches; the list only changes once the app fetches again.
     */
    private void serve(String alertsExtra, String room13) {
        server.reply("/api/get-alerts", String.format(ALERTS, alertsExtra, room13));
    }

    private void openAlerts(String alertsExtra) {
        serve(alertsExtra, "Room 13");
        showAlerts(3);
    }

    /**
     * Opening the tab loads the list twice (view created, then resumed); both replies are awaited, as
     * each reply handled sets the launcher badge, and a reply still under way would store its flags
     * and replace the list after the test's press.
     */
    private HomeActivity showAlerts(int count) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertsFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // A one-element array, so the lambda can keep the count across polls.
        int[] handled = {0};
        Await.until(() -> {
            // Each started service that carries badgeCount marks one handled reply. Started
            // services are consumed as they are read, so none is counted twice.
            for (Intent started = shadowOf(home).getNextStartedService(); started != null; started = shadowOf(home).getNextStartedService()) {
                handled[0] += started.hasExtra("badgeCount") ? 1 : 0;
            }
            // Requires exactly two handled replies together with the expected row count; a third
            // badge update would keep this from ever matching, and the wait would time out.
            return handled[0] == 2 && list.getAdapter().getItemCount() == count;
        });
        return home;
    }

    private View row(int position) {
        return DashboardServer.row(list, position);
    }

    private void press(int position) {
        row(position).findViewById(R.id.btn_operating).performClick();
    }

    private String room(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void refreshListsTheAlertsOfTheActiveZones() throws Exception {
        openAlerts("");

        // take returns the parsed JSON body of the route's request; the startup sends the app
        // version as one of these.
        assertTrue(server.take("/api/update_android_version").has("app_version"));
        JSONObject zones = server.take("/api/get-zones");
        assertEquals("tok-1", zones.getString("authToken"));
        JSONObject alerts = server.take("/api/get-alerts");
        assertEquals("tok-1", alerts.getString("authToken"));
        // The alert fetch sends the zone ids it got from the zones reply, here 4 and 9 in that
        // order.
        assertEquals("[4,9]", alerts.getJSONArray("zonesIds").toString());
        // Row 0 shows alert 13 and row 2 shows alert 11, so the rows do not follow the served
        // order.
        assertEquals("Room 13", room(0));
        assertEquals("Room 11", room(2));
    }

    @Test
    public void rowButtonsTakeUntakeAndCompleteTheirAlert() throws Exception {
        openAlerts("");
        server.clear();

        // Row 2 holds open alert 11, so its button takes it with an empty resolution code.
        press(2);
        JSONObject take = server.take("/api/take-alert");
        assertEquals("tok-1", take.getString("authToken"));
        assertEquals(11, take.getLong("alertId"));
        assertEquals("", take.getString("resolutionCode"));
        // A take is followed by a fresh alert fetch; waiting for it here keeps it from arriving
        // after the next press.
        server.take("/api/get-alerts");

        // Row 1 holds alert 12, which is already taken, so its button untakes it, and the untake
        // body has no resolutionCode.
        press(1);
        JSONObject untake = server.take("/api/untake-alert");
        assertEquals(12, untake.getLong("alertId"));
        assertFalse(untake.has("resolutionCode"));

        // After the completion a longer list comes: rows scrolled into view reuse those of escorted alerts,
        // whose button is disabled, and the open alert's button still takes it.
        StringBuilder longer = new StringBuilder("{\"code\":200,\"error\":\"\",\"result\":{\"alerts\":["
                + "{\"id\":20,\"state\":1,\"locationName\":\"Room 20\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\"}");
        // Adds twenty escorted alerts, ids 30 to 49 in state 5, after open alert 20, giving 21
        // rows in all.
        for (int id = 30; id < 50; id++) {
            longer.append(",{\"id\":").append(id).append(",\"state\":5,\"locationName\":\"Room ").append(id)
                    .append("\",\"type\":\"Breach\",\"timeOpened\":\"2024-05-01T10:00:00\",\"employeeId\":\"5\",\"employeeName\":\"Ann Lee\"}");
        }
        // Registered before the complete, so the fetch that follows the complete receives the
        // longer list.
        server.reply("/api/get-alerts", longer.append("]}}").toString());
        // Row 0 holds alert 13 in state 3; reason capture is off, so completing it sends "NA".
        press(0);
        JSONObject complete = server.take("/api/complete-alert");
        assertEquals(13, complete.getLong("alertId"));
        assertEquals("NA", complete.getString("complete_reason"));
        Await.until(() -> list.getAdapter().getItemCount() == 21);
        // Drained once the count has changed, so the new rows are laid out before scrolling
        // starts.
        Await.drain();
        row(0);
        // Scrolls 100 px at a time until position 20 has a bound holder. Open alert 20, served
        // first, ends up in the last row.
        while (list.findViewHolderForAdapterPosition(20) == null) {
            list.scrollBy(0, 100);
        }
        assertEquals("Room 20", room(20));
        // The holder bound here may have been used before for an escorted row, whose button is
        // disabled, so this checks that it is enabled again for the open alert.
        assertTrue(row(20).findViewById(R.id.btn_operating).isEnabled());

        // A take refused for an ended session asks to log in again.
        server.reply("/api/take-alert", "{\"code\":403,\"error\":\"Invalid token\"}");
        press(20);
        server.take("/api/take-alert");
        // The latest dialog could still be an earlier one, so the wait also requires the message
        // view to exist and be showing.
        Await.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_authentication),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());

        // Once the reply is back to code 200, the same row takes alert 20.
        server.reply("/api/take-alert", "{\"code\":200,\"error\":\"\"}");
        press(20);
        assertEquals(20, server.take("/api/take-alert").getLong("alertId"));
    }

    @Test
    public void tappingAPhoneAlertsPlaceCallsItOnceThePermissionIsGranted() {
        // One open alert with commType phone_number and a commLink, so tapping its title leads to
        // a call.
        server.reply("/api/get-alerts", "{\"code\":200,\"error\":\"\",\"result\":{\"alerts\":[{\"id\":14,\"state\":1,"
                + "\"locationName\":\"Bed 3\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\","
                + "\"commType\":\"phone_number\",\"commLink\":\"5550103\"}]}}");
        HomeActivity home = showAlerts(1);
        // Denies the prompts opened at startup, so the grant below answers only the prompt that
        // the tap opens.
        answerPrompts(home, false);
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "org.example.dialer";
        dialer.activityInfo.name = "org.example.dialer.Call";
        // Registers an activity for the tel: ACTION_CALL intent, so the package manager can
        // resolve it.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550103")), dialer);

        row(0).findViewById(R.id.tv_title).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // After the grant, the latest dialog is an AlertDialog, and the test presses its positive
        // button to place the call.
        answerPrompts(home, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posted.
        shadowOf(home.getMainLooper()).idle();

        Intent call = shadowOf(home).getNextStartedActivity();
        // Other activities may have been started earlier, so started intents are skipped until an
        // ACTION_CALL intent is found; if none is found, call becomes null and the loop throws.
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("tel:5550103", call.getDataString());
    }

    /** Answers the permission prompts the dashboard has open, one after another, as the system's dialog does. */
    private static void answerPrompts(HomeActivity home, boolean grant) {
        // Keeps taking started-for-result intents until none are left, answering only the
        // permission requests and dropping the others.
        for (ShadowActivity.IntentForResult prompt = shadowOf(home).getNextStartedActivityForResult(); prompt != null;
             prompt = shadowOf(home).getNextStartedActivityForResult()) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.intent.getAction())) {
                String[] names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                // Every permission named in one prompt gets the same result.
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (grant) {
                    // On a grant, the application's permissions are updated too, so the app's own
                    // later permission checks succeed.
                    shadowOf(home.getApplication()).grantPermissions(names);
                }
                // Returns the result the way the system's permission activity does: RESULT_OK,
                // with the names and results extras.
                shadowOf(home).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            }
        }
    }

    @Test
    public void takingAFallAlertAsksItsOutcomeWhenIgtIsOn() throws Exception {
        // Both the company and employee IGT flags are on, so pressing open alert 11 opens an
        // outcome dialog instead of sending straight away.
        openAlerts("\"companyIGTSettings\":true,\"employeeIGTSettings\":true,");
        press(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confWithInjuryTV).performClick();
        // The "with injury" choice is sent as the take's resolutionCode.
        assertEquals("CONFIRMED_FALL_WITH_INJURY", server.take("/api/take-alert").getString("resolutionCode"));
    }

    @Test
    public void aFallAlertWithNoEnabledReasonStillOffersTheFixedOutcomes() throws Exception {
        // The only fall reason is disabled with enableDELE false, so the dialog must still show
        // its fixed options.
        openAlerts("\"companyIGTSettings\":true,\"employeeIGTSettings\":true,\"fall_reason\":[{\"name\":\"Trip\",\"enableDELE\":false}],");
        press(2);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.oldOptionsLL).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.noFallTV).performClick();
        assertEquals("NO_FALL", server.take("/api/take-alert").getString("resolutionCode"));
    }

    @Test
    public void completeTakesTheReasonTheServerOffers() throws Exception {
        // The first fetch offers one reason. The reply for the next fetch, set before the press,
        // offers none and renames alert 13, so the refresh can be seen.
        openAlerts("\"alert_reason_capture\":true,\"alert_reasons\":[{\"name\":\"Fall\"}],");
        serve("\"alert_reason_capture\":true,\"alert_reasons\":[],", "Room 13 again");
        press(0);
        // With one reason offered, the complete sends it without any choice being tapped.
        assertEquals("Fall", server.take("/api/complete-alert").getString("complete_reason"));
        Await.until(() -> room(0).equals("Room 13 again"));

        // Set up for the fetch after the next complete: capture stays on, but alert_reasons is
        // missing entirely.
        serve("\"alert_reason_capture\":true,", "Room 13 once more");
        // This press still uses the previous reply, whose reason list is empty.
        press(0);
        // An empty reason list leaves no options dialog on screen and sends "ReasonNotRecorded".
        assertNull("no empty reason dialog is left up", ShadowDialog.getLatestDialog().findViewById(R.id.optionContainer));
        assertEquals("ReasonNotRecorded", server.take("/api/complete-alert").getString("complete_reason"));
        Await.until(() -> room(0).equals("Room 13 once more"));

        // With no reasons field at all, a dialog of fixed reasons opens, and choosing health sends
        // "Health".
        press(0);
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.healthTV).performClick();
        assertEquals("Health", server.take("/api/complete-alert").getString("complete_reason"));
    }
}
