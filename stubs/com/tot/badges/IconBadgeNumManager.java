/*
 * Stand-in for the IconBadgeNum library (com.tot.badges), which no reachable repository serves.
 * The library sets the launcher icon's badge count; this does it the standard Android way, where
 * the badge comes from a posted notification and its number.
 */
package com.tot.badges;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;

public class IconBadgeNumManager {

    private static final String CHANNEL_ID = "icon_badge";

    public IconBadgeNumManager() {
    }

    /**
     * Returns the notification to post so that the launcher badges the app icon with count: the
     * one given, or, for null, a silent one on a badge channel of its own. A count of 0 or less
     * takes the badge away: the badge notifications are cancelled and, as there is nothing to post,
     * this throws.
     */
    public Notification setIconBadgeNum(Application context, Notification notification, int count) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Application.NOTIFICATION_SERVICE);
        if (count <= 0) {
            clear(manager);
            throw new Exception("badge cleared, no notification to post");
        }
        if (notification == null) {
            notification = build(context, manager, count);
        }
        notification.number = count;
        return notification;
    }

    private Notification build(Application context, NotificationManager manager, int count) {
        String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID)
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(label)
                .setContentText(String.valueOf(count))
                .setNumber(count)
                .build();
    }

    /**
     * Cancels this app's notifications on the badge channel (below O, where no channel tells them
     * apart, the ones carrying a number).
     */
    private void clear(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification n = posted.getNotification();
            boolean badge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? CHANNEL_ID.equals(n.getChannelId())
                    : n.number > 0;
            if (badge) {
                manager.cancel(posted.getTag(), posted.getId());
            }
        }
    }
}
