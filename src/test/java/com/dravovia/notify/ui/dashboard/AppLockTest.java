/*
 * Robolectric test of the gesture lock that HomeActivity shows when it comes to the front. Setup
 * starts a DashboardServer, adds a reply for the lock's logout path and stores a user with gesture
 * 1478. lock() runs the looper until the popup is up, and draw() turns grid point numbers into
 * touch events at cell centres. The test unlocks once with the right pattern, then cycles the
 * activity through the background and draws wrong patterns until a logout request goes out and the
 * login screen opens.
 */
package com.dravovia.notify.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravovia.notify.Await;
import com.dravovia.notify.MainActivity;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.user.UserActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The gesture lock the dashboard puts up each time it comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private final DashboardServer server = new DashboardServer();

    @Before
    public void start() throws Exception {
        server.start();
        // The lock logs out through /api/account/logout, which DashboardServer.start does not
        // answer, and this reply uses a status/message/data shape rather than code/error/result.
        server.reply("/api/account/logout", "{\"status\":\"success\",\"message\":\"\",\"data\":null}");
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Runs after server.start, so this user replaces the one DashboardServer saved; it adds
        // accessToken acc-1, which the logout body must later carry.
        preferences.saveUser(new Gson().fromJson("{\"id\":\"5\",\"user_id\":\"7\",\"username\":\"Ann Lee\","
                + "\"authToken\":\"tok-1\",\"accessToken\":\"acc-1\",\"session_id\":\"s-1\"}", User.class));
        // The gesture is stored as grid point digits: 1478 is the path 1, 4, 7, 8 drawn below.
        preferences.setGesture("1478");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static PopupWindow lock(HomeActivity home) {
        // The lock is not up straight after setup, so the main looper is advanced a second before
        // the latest popup is fetched and required to be showing.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Draws through the grid's points (1 to 9, row by row) with one finger. */
    private static void draw(PopupWindow popup, int... points) {
        View grid = popup.getContentView().findViewById(R.id.lock_ly);
        // The grid is 3 by 3, and the width is used for both axes, so the grid is treated as
        // square.
        float cell = grid.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Point numbers run 1 to 9 by rows: point 8 gives index 7, column 7 % 3 = 1 and row 7
            // / 3 = 2, so the touch lands at (1.5, 2.5) cells.
            float x = cell * ((points[i] - 1) % 3) + cell / 2;
            float y = cell * ((points[i] - 1) / 3) + cell / 2;
            // Every event shares one down time and event times step by 1 ms; the last point also
            // gets an UP at the same spot, which ends the gesture.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, x, y, 0));
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void theRightPatternUnlocksAndTheFourthWrongOneLogsOut() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        PopupWindow popup = lock(home);
        draw(popup, 1, 4, 7, 8);
        assertFalse(popup.isShowing());

        // A full pause-to-resume cycle has to bring the lock back for the wrong tries.
        controller.pause().stop().restart().resume();
        popup = lock(home);
        TextView message = popup.getContentView().findViewById(R.id.set_desc);
        // Each wrong pattern shows the tries left, counting 3, 2, 1, between the error and count
        // strings.
        for (int tries = 3; tries > 0; tries--) {
            draw(popup, 1, 2, 3);
            assertEquals(home.getString(R.string.gesture_login_error) + tries + " " + home.getString(R.string.count),
                    message.getText().toString());
        }
        draw(popup, 1, 2, 3);

        // The logout body sends the stored accessToken as session_id, not the user's s-1.
        assertEquals("acc-1", server.take("/api/account/logout").getString("session_id"));
        Await.until(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && UserActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Logged out: the launcher opens the login screens, not the lock again.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(UserActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
