package com.dravovia.notify.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dravovia.notify.model.User;
import com.dravovia.notify.util.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screens save the user and the server; every later screen reads them back. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void keepsTheSavedUserAndServerForANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        assertNull(preferences.getUser());
        User user = new User();
        user.userId = "42";
        preferences.saveUser(user);
        preferences.setConnectserver("https://server.test");

        AppPreferences later = new AppPreferences(context);
        assertEquals("42", later.getUser().getUserId());
        assertEquals("https://server.test", later.getConnectserver());
        // The profile, zone and notification code read the same user and server through MMKVUtils.
        assertEquals("42", MMKVUtils.getParcelablevalue("user_major", User.class).getUserId());
        assertEquals("https://server.test", MMKVUtils.getCodeValue("conn"));

        later.clear();
        assertNull(new AppPreferences(context).getUser());
    }
}
