/*
 * Receives Firebase Cloud Messaging callbacks, keeps the device token in MMKV storage under
 * "GoogleToken", and turns each incoming message into app broadcasts plus a local notification.
 * onMessageReceived reads the data payload, copies channel_id, type and chat_channel_id into
 * instance fields, sends broadcasts for logout, alert refresh, the new-alert popup and the badge
 * receiver, then calls sendNotification. sendNotification reads those fields, so they must be set
 * first. For type "4" with a known chat_channel_id it picks a bundled sound and a matching
 * channel, plays the sound itself through MediaPlayer, and posts on a channel whose own sound is
 * muted. A static list caps the tracked notification ids at 24.
 */
package com.dravovia.notify.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dravovia.notify.R;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.badges.NotificationReceiver;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FcmMessagService extends FirebaseMessagingService {
    private String mToken;
    /**
     * Set from the data payload on every message and read later by sendNotification; each holds
     * the map's String value, or null when the key is absent.
     */
    private Object channel_id, type, chat_channel_id;
    /**
     * sound is overwritten from the payload's "sound" entry on each message.
     */
    private String vpath = "", sound;
    /**
     * Static, so the ids of posted notifications stay shared across service instances in the same
     * process; kept oldest first and trimmed to 24 entries by sendNotification.
     */
    private static List<Integer> notifyId = new ArrayList<>();

    /**
     * Filled by FcmMessagService_MembersInjector.injectMembers rather than in this class.
     */
    @Inject
    NewChannelMemberUserDao newChannelMemberUserDao;

    @Inject
    AlertsFragment alertsFragment;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("Google token", "Refreshed token received");
        // Stores the new token so later reads of the "GoogleToken" device value see it.
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        mToken = token;
        // onMessageReceived writes the same key again after each token fetch, so the latest
        // fetched token wins.
        MMKVUtils.setDeviceValue("GoogleToken", token);
    }

    private void removeRegistration(String token) {
        mToken = token;
        // Deletes the stored token; mToken still keeps the passed value.
        MMKVUtils.removeDeviceValue("GoogleToken");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data payload as string pairs; keys read below include type, sound, badge, action, body,
        // title, channel_id and chat_channel_id.
        Map<String, String> dataBody = remoteMessage.getData();
        Log.e("TAGFcmMessagService", "dataBody: " + dataBody.toString());

        for (String key : dataBody.keySet()) {
            String value = dataBody.get(key);
            Log.e("TAGFcmMessagService", "Key: " + key + " value: " + value);
        }
        if (dataBody != null) {
            // Copied into fields before sendNotification runs, because that method takes
            // channel_id, type and chat_channel_id from these fields, not from its parameters.
            channel_id = dataBody.get("channel_id");
            type = dataBody.get("type");
            chat_channel_id = dataBody.get("chat_channel_id");
        }

        // This local type hides the field of the same name; both come from the same "type" entry,
        // so the checks here and in sendNotification agree.
        Object type = remoteMessage.getData().get("type");
        Object sound = remoteMessage.getData().get("sound");
        Object badge = remoteMessage.getData().get("badge");

        this.sound = (String) sound;
        Log.e("ContentValues", "sound" + this.sound);

        // containsKey runs first, so get is only called for a present "action" key; only the exact
        // value "webForceLogout" triggers the logout broadcast.
        if (dataBody.containsKey("action") && dataBody.get("action").equals("webForceLogout")) {
            sendBroadcast(new Intent("logoutUser"));
        }
        // Object.equals against "4" matches only when the payload string is exactly "4"; other
        // values skip the alert refresh.
        if (type != null && type.equals("4")) {
            sendBroadcast(new Intent("refreshAlert"));

        }
        Intent intent = new Intent("Notification_Receiver");
        try {
            // badge, autoplay_voice_message, channel_id, channel_type and voice_file are passed
            // through as string extras, null when missing.
            intent.putExtra("badge", (String) badge);
            intent.putExtra("autoplay_voice_message", remoteMessage.getData().get("autoplay_voice_message"));
            intent.putExtra("channel_id", remoteMessage.getData().get("channel_id"));
            intent.putExtra("channel_type", remoteMessage.getData().get("channel_type"));
            intent.putExtra("voice_file", remoteMessage.getData().get("voice_file"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setClass makes the intent explicit, so it reaches NotificationReceiver even though it
        // also carries the "Notification_Receiver" action.
        sendBroadcast(intent.setClass(this, NotificationReceiver.class));

        String alertMsg = dataBody.get("body");
        // The popup needs all of these: a body containing "New Alert", the stored "newAlertPopup"
        // flag set, and type "4".
        boolean isAlert = alertMsg != null && alertMsg.contains("New Alert");
        // To show popup over current activity.
        if (isAlert && MMKVUtils.getBooleanvalue("newAlertPopup") && type != null && type.equals("4")) {
            sendBroadcast(new Intent("showNewAlertPopup"));
        }

        // Fetches the current token asynchronously on every message and stores it; on failure it
        // only logs, so the previously stored token stays.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("ContentValues", "getInstanceId failed", task.getException());
                    return;
                }

                MMKVUtils.setDeviceValue("GoogleToken", task.getResult());

            }
        });

        // The notification payload's title and body are preferred when a body is present;
        // otherwise the data entries "title" and "body" are used and may be null.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            sendNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        } else {
            sendNotification(getApplicationContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        }

    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    private void sendNotification(Context context, String messageTitle, String messageBody) {
        // A stored "user_major" User sends the tap to HomeActivity; without one the tap opens
        // UserActivity.
        User user = MMKVUtils.getParcelablevalue("user_major", User.class);
        Class mClass = UserActivity.class;
        if (user != null) {
            mClass = HomeActivity.class;
        }
        Intent intent = new Intent(this, mClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These are the fields set in onMessageReceived; the local channel_id declared below hides
        // the field only after this line.
        intent.putExtra("channel_id", (String) channel_id);
        intent.putExtra("type", (String) type);

        // The request code is the current time in milliseconds cast to int, so it usually differs
        // per notification and each tap keeps its own extras; FLAG_CANCEL_CURRENT replaces any
        // pending intent with the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri sound = null;
        // Channel id used whenever no tone branch matches.
        String channel_id = "defult";
        // Each branch maps one chat_channel_id name to a raw sound and a channel string, and only
        // when type is "4". For example, type "4" with "Siren_new" gives R.raw.siren on channel
        // R.string.Siren_new. The "_new" names reuse the same sounds on separate channels, and
        // "BeepPing" plays R.raw.bellping.
        if (type != null && type.equals("4") &&
                (chat_channel_id != null && chat_channel_id.equals("ATone"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.atone);
            channel_id = getString(R.string.ATone);

        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Ahooga"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ahooga);
            channel_id = getString(R.string.Ahooga);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhorn"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhorn);
            channel_id = getString(R.string.Airhorn);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhorn4"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhorn4);
            channel_id = getString(R.string.Airhorn4);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhornhigh"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhornhigh);
            channel_id = getString(R.string.Airhornhigh);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("BeepPing"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bellping);
            channel_id = getString(R.string.BeepPing);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Click"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.click);
            channel_id = getString(R.string.Click);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Ding"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ding);
            channel_id = getString(R.string.Ding);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("DoorBell"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.doorbell);
            channel_id = getString(R.string.DoorBell);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Siren"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.siren);
            channel_id = getString(R.string.Siren);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Sirenhigh"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sirenhigh);
            channel_id = getString(R.string.Sirenhigh);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("ATone_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.atone);
            channel_id = getString(R.string.ATone_new);

        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Ahooga_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ahooga);
            channel_id = getString(R.string.Ahooga_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhorn_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhorn);
            channel_id = getString(R.string.Airhorn_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhorn4_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhorn4);
            channel_id = getString(R.string.Airhorn4_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Airhornhigh_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.airhornhigh);
            channel_id = getString(R.string.Airhornhigh_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("BeepPing_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bellping);
            channel_id = getString(R.string.BeepPing_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Click_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.click);
            channel_id = getString(R.string.Click_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Ding_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ding);
            channel_id = getString(R.string.Ding_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("DoorBell_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.doorbell);
            channel_id = getString(R.string.DoorBell_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Siren_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.siren);
            channel_id = getString(R.string.Siren_new);
        } else if (type != null && type.equals("4") && (chat_channel_id != null && chat_channel_id.equals("Sirenhigh_new"))) {
            sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sirenhigh);
            channel_id = getString(R.string.Sirenhigh_new);
        } else {
            // Any other type or name falls back to the system default notification sound on the
            // "defult" channel.
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        AudioManager audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Plays the sound only in normal ringer mode; in silent or vibrate mode nothing is played
        // here.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT &&
                audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            Uri soundFile = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // create prepares the player and returns null when the URI cannot be played, so start
            // is skipped then; the completion listener frees the player after playback.
            MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), sound);
            if (mMediaPlayer != null) {
                mMediaPlayer.setOnCompletionListener(mp -> mp.release());
                mMediaPlayer.start(); //no need to call prepare(); create() does that for you
            }
            try {
                // Blocks the calling thread for one second before the notification is built and
                // posted.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The vibration pattern is no delay, 500 ms on, then 1000 ms off.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channel_id)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(new long[]{0, 500, 1000})
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);
        // getNotificationIcon also sets the accent colour on this builder as a side effect.
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel name is the same as its id. Its sound is cleared so the system does not
            // play a second tone over the MediaPlayer one. Calling this again for an existing id
            // does not reset that channel's sound or importance.
            NotificationChannel channel = new NotificationChannel(channel_id, channel_id, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        int min = 1;
        int max = 9;
        // x falls in [1, 10), so y falls in [100000, 1000000) and the int cast drops the fraction.
        // For example, x = 3.25 gives y = 325000 and notification id 325000.
        double x = (Math.random() * ((max - min) + 1)) + min;
        int num = 100000;
        double y = x * num;

        // Keep at most 24 notifications; drop the oldest one.
        if (notifyId.size() >= 24) {
            // The oldest id is taken off the list and its notification cancelled before the new id
            // is added, so the list holds 24 ids afterwards.
            int indextozero = notifyId.remove(0);
            notificationManager.cancel(indextozero);
        }
        notifyId.add((int) y);
        Log.e("TAGFcmMessagService", "notifyId count: " + notifyId.size());
        // Posting with an id that is already showing replaces that notification instead of adding
        // a new one.
        notificationManager.notify((int) y, notificationBuilder.build());
    }

    /**
     * Changes the builder passed in by setting its colour, then returns the small icon resource
     * for the caller to set.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        int color = 0xB6EF;
        notificationBuilder.setColor(color);
        return R.mipmap.ic_noti;
    }
}
