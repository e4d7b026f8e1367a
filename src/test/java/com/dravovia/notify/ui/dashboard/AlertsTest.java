package com.dravovia.notify.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** The Alerts tab: its refresh chain and the take, untake and complete buttons of its rows, with their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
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

    private void serve(String alertsExtra, String room13) {
        server.reply("/api/get-alerts", String.format(ALERTS, alertsExtra, room13));
    }

    /** Opening the tab loads the list twice (view created, then resumed); both requests are awaited. */
    private void openAlerts(String alertsExtra) {
        serve(alertsExtra, "Room 13");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertsFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        Await.until(() -> server.count("/api/get-alerts") == 2 && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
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

        assertTrue(server.take("/api/update_android_version").has("app_version"));
        JSONObject zones = server.take("/api/get-zones");
        assertEquals("tok-1", zones.getString("authToken"));
        JSONObject alerts = server.take("/api/get-alerts");
        assertEquals("tok-1", alerts.getString("authToken"));
        assertEquals("[4,9]", alerts.getJSONArray("zonesIds").toString());
        assertEquals("Room 13", room(0));
        assertEquals("Room 11", room(2));
    }

    @Test
    public void rowButtonsTakeUntakeAndCompleteTheirAlert() throws Exception {
        openAlerts("");
        server.clear();

        press(2);
        JSONObject take = server.take("/api/take-alert");
        assertEquals("tok-1", take.getString("authToken"));
        assertEquals(11, take.getLong("alertId"));
        assertEquals("", take.getString("resolutionCode"));
        server.take("/api/get-alerts");

        press(1);
        JSONObject untake = server.take("/api/untake-alert");
        assertEquals(12, untake.getLong("alertId"));
        assertFalse(untake.has("resolutionCode"));

        // After the completion a longer list comes: rows scrolled into view reuse those of escorted alerts,
        // whose button is disabled, and the open alert's button still takes it.
        StringBuilder longer = new StringBuilder("{\"code\":200,\"error\":\"\",\"result\":{\"alerts\":["
                + "{\"id\":20,\"state\":1,\"locationName\":\"Room 20\",\"workflow\":\"alarm\",\"type\":\"Call\",\"timeOpened\":\"2024-05-01T10:00:00\"}");
        for (int id = 30; id < 50; id++) {
            longer.append(",{\"id\":").append(id).append(",\"state\":5,\"locationName\":\"Room ").append(id)
                    .append("\",\"type\":\"Breach\",\"timeOpened\":\"2024-05-01T10:00:00\",\"employeeId\":\"5\",\"employeeName\":\"Ann Lee\"}");
        }
        server.reply("/api/get-alerts", longer.append("]}}").toString());
        press(0);
        JSONObject complete = server.take("/api/complete-alert");
        assertEquals(13, complete.getLong("alertId"));
        assertEquals("NA", complete.getString("complete_reason"));
        Await.until(() -> list.getAdapter().getItemCount() == 21);
        Await.drain();
        row(0);
        while (list.findViewHolderForAdapterPosition(20) == null) {
            list.scrollBy(0, 100);
        }
        assertEquals("Room 20", room(20));
        assertTrue(row(20).findViewById(R.id.btn_operating).isEnabled());

        // A take refused for an ended session asks to log in again.
        server.reply("/api/take-alert", "{\"code\":403,\"error\":\"Invalid token\"}");
        press(20);
        server.take("/api/take-alert");
        Await.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_authentication),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());

        server.reply("/api/take-alert", "{\"code\":200,\"error\":\"\"}");
        press(20);
        assertEquals(20, server.take("/api/take-alert").getLong("alertId"));
    }

    @Test
    public void takingAFallAlertAsksItsOutcomeWhenIgtIsOn() throws Exception {
        openAlerts("\"companyIGTSettings\":true,\"employeeIGTSettings\":true,");
        press(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confWithInjuryTV).performClick();
        assertEquals("CONFIRMED_FALL_WITH_INJURY", server.take("/api/take-alert").getString("resolutionCode"));
    }

    @Test
    public void completeTakesTheReasonTheServerOffers() throws Exception {
        openAlerts("\"alert_reason_capture\":true,\"alert_reasons\":[{\"name\":\"Fall\"}],");
        serve("\"alert_reason_capture\":true,\"alert_reasons\":[],", "Room 13 again");
        press(0);
        assertEquals("Fall", server.take("/api/complete-alert").getString("complete_reason"));
        Await.until(() -> room(0).equals("Room 13 again"));

        serve("\"alert_reason_capture\":true,", "Room 13 once more");
        press(0);
        assertNull("no empty reason dialog is left up", ShadowDialog.getLatestDialog().findViewById(R.id.optionContainer));
        assertEquals("ReasonNotRecorded", server.take("/api/complete-alert").getString("complete_reason"));
        Await.until(() -> room(0).equals("Room 13 once more"));

        press(0);
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.healthTV).performClick();
        assertEquals("Health", server.take("/api/complete-alert").getString("complete_reason"));
    }
}
