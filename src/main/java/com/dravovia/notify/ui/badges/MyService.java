/*
 * Updates the launcher icon badge by posting a notification and then stops itself. On Android O
 * and later, onCreate first posts a minimal foreground notification, because callers start this
 * service with startForegroundService. onStartCommand reads the badgeCount extra and sends a
 * nonzero count to sendIconNumNotification and a zero count to closeIconNumNotification. Both
 * methods post the notification built by IconBadgeNumManager under id 32154 and then call
 * stopSelf. Each of these paths registers the channel "test" again.
 */
package com.dravovia.notify.ui.badges;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.tot.badges.IconBadgeNumManager;

import java.util.ArrayList;
import java.util.List;

public class MyService extends Service {


    private final String TAG = MyService.class.getName();
    /**
     * Id of the foreground notification that onCreate posts.
     */
    private static final int ID_SERVICE = 101;
    // 数字显示关闭
    private boolean isStop;
    private int count = 0;
    private static List<Integer> notifyId =  new ArrayList<Integer>();

    IconBadgeNumManager setIconBadgeNumManager = new IconBadgeNumManager();

    @Override
    public void onCreate() {
        super.onCreate();
        // Below O no foreground notification is posted, so the service runs as a plain started
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = createNotificationChannel(true);
            String channelId = mChannel.getId();
            mNManager.createNotificationChannel(mChannel);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_noti)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // foreground service type flag 512
                startForeground(ID_SERVICE, notification, 512);
            } else {
                startForeground(ID_SERVICE, notification);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        isStop = false;
        // A null intent does nothing here and leaves the service running.
        if (intent != null) {
            // The extra defaults to 0 when it is absent, so an intent without it clears the badge.
            // For example, badgeCount 5 leads to sendIconNumNotification(5), and a missing extra
            // leads to closeIconNumNotification(0).
            count = intent.getIntExtra("badgeCount", 0);
            if (intent.getIntExtra("badgeCount",0)!=0){
                sendIconNumNotification(count);
            }else {
                closeIconNumNotification(count);
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isStop = true;
        Log.d(TAG, "OnDestroy Invoked()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }



    public void closeIconNumNotification(int count){
        NotificationManager mNotificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(null==mNotificationManager){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = createNotificationChannel(true);
            // Registering a channel id that already exists keeps a single channel, so repeating
            // this on every update adds no new channels.
            mNotificationManager.createNotificationChannel(mChannel);
            String channelId = mChannel.getId();

        }
        PendingIntent intent = null;

        try {
            Intent backIntent = new Intent(this, HomeActivity.class);

            intent = PendingIntent.getActivity(this,0, backIntent,PendingIntent.FLAG_IMMUTABLE);

            // When this is reached from onStartCommand the count is 0, so IconBadgeNumManager
            // builds notification 32154 for a zero badge.
            mNotificationManager.notify(32154,setIconBadgeNumManager.setIconBadgeNum(this.getApplication(),
                    null, count));
            // stopSelf is also called in the catch block, so the service ends whether or not
            // posting succeeds.
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }


    }

    public void sendIconNumNotification( int count){
        NotificationManager mNotificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(null==mNotificationManager){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = createNotificationChannel(true);
            mNotificationManager.createNotificationChannel(mChannel);
            String channelId = mChannel.getId();

        }
        // Only a direct call can reach this with 0, because onStartCommand sends zero to
        // closeIconNumNotification. In that case the notification with id 0 is cancelled.
        if(count==0){
            mNotificationManager.cancel(0);
        }else {

            try {

                mNotificationManager.notify(32154,setIconBadgeNumManager.setIconBadgeNum(this.getApplication(),
                        null, count));
                stopSelf();

            } catch (Exception e) {
                e.printStackTrace();

                stopSelf();
            }
        }


    }

    /**
     * Requires Android O or later, and every caller checks the SDK level first. The flag only
     * switches the lights on; setShowBadge is true whatever value is passed.
     */
    private static NotificationChannel createNotificationChannel(boolean isShowBadge) {
        NotificationChannel channel = new NotificationChannel("test", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(isShowBadge);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
        return channel;
    }

}
