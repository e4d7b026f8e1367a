package com.dravovia.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.login.ConnectServerFragment;
import com.dravovia.notify.ui.user.UserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes to the login screens or to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startProviders() {
        Await.startProviders();
    }

    private Intent launch() {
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
    public void withAStoredUserReachesTheDashboard() {
        User user = new User();
        user.userId = "7";
        new AppPreferences(RuntimeEnvironment.getApplication()).saveUser(user);

        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(!home.isFinishing());
    }
}
