/*
 * Feeds data-only FCM pushes straight into a freshly built FcmMessagService and checks the
 * notification each one posts and the broadcasts the app sends. Setup saves a user with id 7
 * before the service is built and gives every sound a fixed media length, so playing one cannot
 * fail under Robolectric. The receive helper compares the notification manager's list before and
 * after a push, so each call yields only that push's notification and fails unless exactly one
 * appeared. The single test sends three pushes in order and reads broadcasts that pile up across
 * all of them.
 */
package com.dravovia.notify.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.MMKVUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A push from FCM becomes a notification on its channel, and some pushes tell the screens to act. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FcmMessagService service;

    @Before
    public void start() {
        User user = new User();
        user.userId = "7";
        new AppPreferences(app).saveUser(user);
        Await.startProviders();
        // Robolectric's MediaPlayer shadow needs media info for any sound it is given; this
        // answers every request with a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service = Robolectric.buildService(FcmMessagService.class).create().get();
    }

    /**
     * keyValues alternates key and value, so an odd count throws when it reads the missing value
     * at i + 1.
     */
    private Notification receive(String... keyValues) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("0@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            push.addData(keyValues[i], keyValues[i + 1]);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This copy is taken before delivery and removed from the later list, so notifications
        // from earlier pushes in the same test are not counted again.
        List<Notification> shown = new ArrayList<>(shadowOf(manager).getAllNotifications());
        service.onMessageReceived(push.build());
        List<Notification> posted = new ArrayList<>(shadowOf(manager).getAllNotifications());
        posted.removeAll(shown);
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void pushesArePostedOnTheirChannelAndAlertTheScreens() {
        // A chat push of type 1: its channel_id only reaches the tap intent as an extra, while the
        // notification goes out on the channel checked below.
        Notification chat = receive("title", "Ann Lee", "body", "See you at noon", "type", "1", "channel_id", "c1");
        assertEquals("defult", chat.getChannelId());
        assertEquals("See you at noon", chat.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(chat.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("c1", tap.getStringExtra("channel_id"));
        // A chat push alone must not tell the screens to refresh their alerts.
        assertFalse(broadcasts().contains("refreshAlert"));

        // The popup flag is set before the alert push, because the showNewAlertPopup broadcast
        // checked below depends on it.
        MMKVUtils.setBooleanvalue("newAlertPopup", true);
        Notification alert = receive("title", "Room 12", "body", "New Alert", "type", "4", "chat_channel_id", "Siren");
        // The alert's channel is the string resource named by chat_channel_id, not a raw id.
        assertEquals(app.getString(R.string.Siren), alert.getChannelId());
        // broadcasts() returns everything sent since the test began, so this checks that both
        // actions have been sent by now.
        assertTrue(broadcasts().containsAll(Arrays.asList("refreshAlert", "showNewAlertPopup")));
        // The chat notification's tap intent stays live after the later alert is posted.
        assertFalse(shadowOf(chat.contentIntent).isCanceled());

        // A push carrying only an action must still post exactly one notification, and it
        // broadcasts logoutUser.
        receive("action", "webForceLogout");
        assertTrue(broadcasts().contains("logoutUser"));
    }
}
