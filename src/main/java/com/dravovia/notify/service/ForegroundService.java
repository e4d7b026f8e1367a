/*
 * Runs a started service that moves itself into the foreground with a persistent notification when
 * it gets the start action, and stops itself on the stop action or any other action. onCreate
 * prepares a background HandlerThread and the NotificationManager, and onDestroy shuts that thread
 * down. onStartCommand dispatches on the intent action. prepareNotification builds the
 * notification and, on Android O and later, first creates its channel if the channel is missing.
 * Binding returns null, so the service lives only through start calls.
 */
package com.dravovia.notify.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.HomeActivity;

import dagger.android.DaggerService;

public class ForegroundService extends DaggerService {

    /**
     * The channel lookup and the channel creation in prepareNotification share this id, so the
     * channel is created once and reused on later starts.
     */
    private static final String FOREGROUND_CHANNEL_ID = "foreground_channel_id";
    private Handler mServiceHandler;
    private NotificationManager mNotificationManager;
    private static final String TAG = ForegroundService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        // The handler is bound to the worker thread's looper, and onDestroy uses it to drop queued
        // work and quit that looper.
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        mServiceHandler.removeCallbacksAndMessages(null);
        // Quitting the looper ends the HandlerThread started in onCreate, so the thread does not
        // outlive the service.
        mServiceHandler.getLooper().quit();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts the service after START_STICKY, and the
        // service then stops itself instead of running with no notification. An intent whose
        // action is null falls through and changes nothing.
        if (intent != null) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.dravovia.norrira.action.start_foreground":
                        Notification notification = prepareNotification();
                        // 101 is the notification id, so a repeated start replaces the existing
                        // notification instead of adding a second one.
                        startForeground(101, notification);
                        break;
                    case "com.dravovia.norrira.action.stop_foreground":
                        stopForeground(true);
                        stopSelf();
                        break;
                    // Any unrecognised action gets the same handling as the stop action.
                    default:
                        stopForeground(true);
                        stopSelf();
                        break;
                }
            }
        } else {
            stopSelf();
        }
        return START_STICKY;
    }

    private Notification prepareNotification() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID);
            // Importance and vibration take effect only when the channel is first created, so an
            // existing channel keeps the settings it was made with.
            if (notificationChannel == null) {
                CharSequence channelName = getString(R.string.app_name);
                notificationChannel = new NotificationChannel(FOREGROUND_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Opens HomeActivity
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.setAction("com.dravovia.norrira.action.start_foreground");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent
        // and refresh it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = "Audion";

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        notificationBuilder.setContentTitle(title)
                           .setTicker(title)
                           .setContentText("Ready to play!")
                           .setSmallIcon(R.mipmap.ic_launcher)
                           .setCategory(NotificationCompat.CATEGORY_SERVICE)
                           .setOnlyAlertOnce(true)
                           .setOngoing(true)
                           .setAutoCancel(true)
                           .setContentIntent(pendingIntent);

        // Makes lock screen notification visible
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        Notification notification = notificationBuilder.build();

        return notification;
    }
}
