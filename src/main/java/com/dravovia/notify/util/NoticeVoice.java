/*
 * Registers a fixed set of Android notification channels, one per alert tone, on devices at API 26
 * or later. The single method reads each channel's ID and label from the same string resource. It
 * gives every channel default importance, a red light, vibration and no channel sound, then hands
 * it to the system NotificationManager. Nothing is stored in the class, so callers only need to
 * run the method once with any Context before posting to these IDs. Running it again does not
 * reset sound or vibration, because the system only updates the name and description of a channel
 * whose ID already exists.
 */
package com.dravovia.notify.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.dravovia.notify.R;

/**
 * Holds no fields, so any instance gives the same result and a fresh one per call is enough.
 */
public class NoticeVoice {

    /*为每种提示音创建通知渠道*/
    public void createNotificationChannel(Context c){
        // NotificationChannel only exists from Android 8.0 (API 26); on older versions the method
        // returns without registering anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = c.getString(R.string.channel_name);
            // Fetched once and reused for every registration below; NOTIFICATION_SERVICE is
            // reached through the instance but is a static constant of Context.
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(c.NOTIFICATION_SERVICE);

            // ID and visible name come from the same resource, so the label shown in system
            // settings equals the ID; changing the resource text later creates a new channel
            // rather than renaming this one.
            String id = c.getString(R.string.ATone);
            String nameString = c.getString(R.string.ATone);
            // IMPORTANCE_DEFAULT lets the notification appear in the status bar and shade without
            // peeking as a heads-up banner; once the channel exists, the user, not this code,
            // controls its importance.
            NotificationChannel notificationChannel = new NotificationChannel(id, nameString, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);  //开启通知指示灯
            notificationChannel.setLightColor(Color.RED);  //指示灯颜色
            notificationChannel.enableVibration(true); //开启振动
            // A null sound URI makes the channel itself silent; only the vibration and the light
            // come from the channel.
            notificationChannel.setSound(null, null); //此渠道的消息不带声音
            // Vibration patterns alternate off and on durations in milliseconds, starting with a
            // pause: wait 100, buzz 200, wait 300, buzz 400, wait 500, buzz 400, wait 300, buzz
            // 200, wait 400, for 2800 ms in all and 1200 ms of buzzing.
            long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            notificationChannel.setVibrationPattern(vibrationPattern);//设置振动模式
            // Registering an ID that already exists keeps the earlier importance, sound and
            // vibration and only updates name and description, so edits to the settings above
            // reach only fresh installs or new IDs.
            notificationManager.createNotificationChannel(notificationChannel);

            // Second channel, keyed by the Ahooga resource with identical settings; each block
            // must read a distinct resource, since two blocks with the same ID would register only
            // one channel.
            String Idd = c.getString(R.string.Ahooga);
            String Nameing = c.getString(R.string.Ahooga);
            NotificationChannel ahoogaChannel = new NotificationChannel(Idd, Nameing, NotificationManager.IMPORTANCE_DEFAULT);
            ahoogaChannel.enableLights(true);  //开启通知指示灯
            ahoogaChannel.setLightColor(Color.RED);  //指示灯颜色
            ahoogaChannel.enableVibration(true); //开启振动
            ahoogaChannel.setSound(null, null); //此渠道的消息不带声音
            long[] ahoogaPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            ahoogaChannel.setVibrationPattern(ahoogaPattern);//设置振动模式
            notificationManager.createNotificationChannel(ahoogaChannel);


            // Airhorn channel, same recipe; on API 26 and later, the system does not show a
            // notification posted to one of these IDs before this method has run.
            String airhornId = c.getString(R.string.Airhorn);
            String airhorName = c.getString(R.string.Airhorn);
            NotificationChannel airhornChannel = new NotificationChannel(airhornId, airhorName, NotificationManager.IMPORTANCE_DEFAULT);
            airhornChannel.enableLights(true);  //开启通知指示灯
            airhornChannel.setLightColor(Color.RED);  //指示灯颜色
            airhornChannel.enableVibration(true); //开启振动
            airhornChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhornPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhornChannel.setVibrationPattern(airhornPattern);//设置振动模式
            notificationManager.createNotificationChannel(airhornChannel);

            // Airhorn4 channel; only the resource key changes from block to block, so the set of
            // channel IDs is exactly the set of resources read here.
            String airhornK = c.getString(R.string.Airhorn4);
            String airornKml = c.getString(R.string.Airhorn4);
            NotificationChannel airhornNewChannel = new NotificationChannel(airhornK, airornKml, NotificationManager.IMPORTANCE_DEFAULT);
            airhornNewChannel.enableLights(true);  //开启通知指示灯
            airhornNewChannel.setLightColor(Color.RED);  //指示灯颜色
            airhornNewChannel.enableVibration(true); //开启振动
            airhornNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhorPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhornNewChannel.setVibrationPattern(airhorPattern);//设置振动模式
            notificationManager.createNotificationChannel(airhornNewChannel);

            // Airhornhigh channel with the same red light and the same 2800 ms pattern.
            String airhornF = c.getString(R.string.Airhornhigh);
            String airhornNK = c.getString(R.string.Airhornhigh);
            NotificationChannel airhorNewChannel = new NotificationChannel(airhornF, airhornNK, NotificationManager.IMPORTANCE_DEFAULT);
            airhorNewChannel.enableLights(true);  //开启通知指示灯
            airhorNewChannel.setLightColor(Color.RED);  //指示灯颜色
            airhorNewChannel.enableVibration(true); //开启振动
            airhorNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhorNPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhorNewChannel.setVibrationPattern(airhorNPattern);//设置振动模式
            notificationManager.createNotificationChannel(airhorNewChannel);

            // BeepPing channel; the red light colour only has an effect on devices that have a
            // notification LED.
            String beepPingF = c.getString(R.string.BeepPing);
            String beepPingKRR = c.getString(R.string.BeepPing);
            NotificationChannel beepPingChannel = new NotificationChannel(beepPingF, beepPingKRR, NotificationManager.IMPORTANCE_DEFAULT);
            beepPingChannel.enableLights(true);  //开启通知指示灯
            beepPingChannel.setLightColor(Color.RED);  //指示灯颜色
            beepPingChannel.enableVibration(true); //开启振动
            beepPingChannel.setSound(null, null); //此渠道的消息不带声音
            long[] beepPingPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            beepPingChannel.setVibrationPattern(beepPingPattern);//设置振动模式
            notificationManager.createNotificationChannel(beepPingChannel);

            // Click channel, again silent at channel level with vibration on.
            String clikerF = c.getString(R.string.Click);
            String clikerK = c.getString(R.string.Click);
            NotificationChannel clicerChannel = new NotificationChannel(clikerF, clikerK, NotificationManager.IMPORTANCE_DEFAULT);
            clicerChannel.enableLights(true);  //开启通知指示灯
            clicerChannel.setLightColor(Color.RED);  //指示灯颜色
            clicerChannel.enableVibration(true); //开启振动
            clicerChannel.setSound(null, null); //此渠道的消息不带声音
            long[] clicerPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            clicerChannel.setVibrationPattern(clicerPattern);//设置振动模式
            notificationManager.createNotificationChannel(clicerChannel);

            // Ding channel; default importance here is only the starting value, which the user may
            // change in system settings.
            String dingF = c.getString(R.string.Ding);
            String dingK = c.getString(R.string.Ding);
            NotificationChannel dingChannel = new NotificationChannel(dingF, dingK, NotificationManager.IMPORTANCE_DEFAULT);
            dingChannel.enableLights(true);  //开启通知指示灯
            dingChannel.setLightColor(Color.RED);  //指示灯颜色
            dingChannel.enableVibration(true); //开启振动
            dingChannel.setSound(null, null); //此渠道的消息不带声音
            long[] dingPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            dingChannel.setVibrationPattern(dingPattern);//设置振动模式
            notificationManager.createNotificationChannel(dingChannel);

            // DoorBell channel, built exactly like the ones before it.
            String doorBellF = c.getString(R.string.DoorBell);
            String doorBellK = c.getString(R.string.DoorBell);
            NotificationChannel doorBellChannel = new NotificationChannel(doorBellF, doorBellK, NotificationManager.IMPORTANCE_DEFAULT);
            doorBellChannel.enableLights(true);  //开启通知指示灯
            doorBellChannel.setLightColor(Color.RED);  //指示灯颜色
            doorBellChannel.enableVibration(true); //开启振动
            doorBellChannel.setSound(null, null); //此渠道的消息不带声音
            long[] doorBellPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            doorBellChannel.setVibrationPattern(doorBellPattern);//设置振动模式
            notificationManager.createNotificationChannel(doorBellChannel);

            // Siren channel; changing this block's settings does not reach devices that already
            // hold the ID, for the reason given at the first registration.
            String sirenF = c.getString(R.string.Siren);
            String sirenK = c.getString(R.string.Siren);
            NotificationChannel sirenChannel = new NotificationChannel(sirenF, sirenK, NotificationManager.IMPORTANCE_DEFAULT);
            sirenChannel.enableLights(true);  //开启通知指示灯
            sirenChannel.setLightColor(Color.RED);  //指示灯颜色
            sirenChannel.enableVibration(true); //开启振动
            sirenChannel.setSound(null, null); //此渠道的消息不带声音
            long[] sirenPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            sirenChannel.setVibrationPattern(sirenPattern);//设置振动模式
            notificationManager.createNotificationChannel(sirenChannel);

            // Sirenhigh channel, the last of the first group of eleven.
            String sirenLdF = c.getString(R.string.Sirenhigh);
            String sirenLdK = c.getString(R.string.Sirenhigh);
            NotificationChannel sirenLdChannel = new NotificationChannel(sirenLdF, sirenLdK, NotificationManager.IMPORTANCE_DEFAULT);
            sirenLdChannel.enableLights(true);  //开启通知指示灯
            sirenLdChannel.setLightColor(Color.RED);  //指示灯颜色
            sirenLdChannel.enableVibration(true); //开启振动
            sirenLdChannel.setSound(null, null); //此渠道的消息不带声音
            long[] sirenLdChannelPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            sirenLdChannel.setVibrationPattern(sirenLdChannelPattern);//设置振动模式
            notificationManager.createNotificationChannel(sirenLdChannel);

            // Second group: each of the eleven resources above has a _new counterpart registered
            // with identical settings, giving 22 channels in total that differ only in ID.
            String ATONEF = c.getString(R.string.ATone_new);
            String ATONEK = c.getString(R.string.ATone_new);
            NotificationChannel aToneNewChannel = new NotificationChannel(ATONEF, ATONEK, NotificationManager.IMPORTANCE_DEFAULT);
            aToneNewChannel.enableLights(true);  //开启通知指示灯
            aToneNewChannel.setLightColor(Color.RED);  //指示灯颜色
            aToneNewChannel.enableVibration(true); //开启振动
            aToneNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhorcChannelPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            aToneNewChannel.setVibrationPattern(airhorcChannelPattern);//设置振动模式
            notificationManager.createNotificationChannel(aToneNewChannel);

            // Ahooga_new counterpart of the Ahooga channel, with the same light, vibration and
            // silence.
            String AHOOGANEWF = c.getString(R.string.Ahooga_new);
            String AHOOGANEWK = c.getString(R.string.Ahooga_new);
            NotificationChannel aHoogaNewChannel = new NotificationChannel(AHOOGANEWF, AHOOGANEWK, NotificationManager.IMPORTANCE_DEFAULT);
            aHoogaNewChannel.enableLights(true);  //开启通知指示灯
            aHoogaNewChannel.setLightColor(Color.RED);  //指示灯颜色
            aHoogaNewChannel.enableVibration(true); //开启振动
            aHoogaNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhoKPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            aHoogaNewChannel.setVibrationPattern(airhoKPattern);//设置振动模式
            notificationManager.createNotificationChannel(aHoogaNewChannel);

            // Airhorn_new counterpart; its resource text must differ from the Airhorn text, or the
            // two calls would collapse into one channel.
            String AIRHONTNEWF = c.getString(R.string.Airhorn_new);
            String AIRHONTNEWK = c.getString(R.string.Airhorn_new);
            NotificationChannel airhNewChannel = new NotificationChannel(AIRHONTNEWF, AIRHONTNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            airhNewChannel.enableLights(true);  //开启通知指示灯
            airhNewChannel.setLightColor(Color.RED);  //指示灯颜色
            airhNewChannel.enableVibration(true); //开启振动
            airhNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhKPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhNewChannel.setVibrationPattern(airhKPattern);//设置振动模式
            notificationManager.createNotificationChannel(airhNewChannel);

            // Airhorn4_new counterpart.
            String AIRHONT4NEWF = c.getString(R.string.Airhorn4_new);
            String AIRHONT4NEWK = c.getString(R.string.Airhorn4_new);
            NotificationChannel airhonNewChannel = new NotificationChannel(AIRHONT4NEWF, AIRHONT4NEWK, NotificationManager.IMPORTANCE_DEFAULT);
            airhonNewChannel.enableLights(true);  //开启通知指示灯
            airhonNewChannel.setLightColor(Color.RED);  //指示灯颜色
            airhonNewChannel.enableVibration(true); //开启振动
            airhonNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhoK4Pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhonNewChannel.setVibrationPattern(airhoK4Pattern);//设置振动模式
            notificationManager.createNotificationChannel(airhonNewChannel);


            // Airhornhigh_new counterpart.
            String AIRHONTHIGHNEWF = c.getString(R.string.Airhornhigh_new);
            String AIRHONTHIGHNEWK = c.getString(R.string.Airhornhigh_new);
            NotificationChannel airhNHighewChannel = new NotificationChannel(AIRHONTHIGHNEWF, AIRHONTHIGHNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            airhNHighewChannel.enableLights(true);  //开启通知指示灯
            airhNHighewChannel.setLightColor(Color.RED);  //指示灯颜色
            airhNHighewChannel.enableVibration(true); //开启振动
            airhNHighewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] airhNKPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            airhNHighewChannel.setVibrationPattern(airhNKPattern);//设置振动模式
            notificationManager.createNotificationChannel(airhNHighewChannel);

            // BeepPing_new counterpart.
            String BEEPPINGNEWF = c.getString(R.string.BeepPing_new);
            String BEEPPINGNEWK = c.getString(R.string.BeepPing_new);
            NotificationChannel beepPingNewChannel = new NotificationChannel(BEEPPINGNEWF, BEEPPINGNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            beepPingNewChannel.enableLights(true);  //开启通知指示灯
            beepPingNewChannel.setLightColor(Color.RED);  //指示灯颜色
            beepPingNewChannel.enableVibration(true); //开启振动
            beepPingNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] beepPingKPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            beepPingNewChannel.setVibrationPattern(beepPingKPattern);//设置振动模式
            notificationManager.createNotificationChannel(beepPingNewChannel);

            // Click_new counterpart.
            String CLICKnewF = c.getString(R.string.Click_new);
            String CLICKnewK = c.getString(R.string.Click_new);
            NotificationChannel clikNewChannel = new NotificationChannel(CLICKnewF, CLICKnewK, NotificationManager.IMPORTANCE_DEFAULT);
            clikNewChannel.enableLights(true);  //开启通知指示灯
            clikNewChannel.setLightColor(Color.RED);  //指示灯颜色
            clikNewChannel.enableVibration(true); //开启振动
            clikNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] clicKKPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            clikNewChannel.setVibrationPattern(clicKKPattern);//设置振动模式
            notificationManager.createNotificationChannel(clikNewChannel);

            // Ding_new counterpart.
            String DINGNEWF = c.getString(R.string.Ding_new);
            String DINGNEWK = c.getString(R.string.Ding_new);
            NotificationChannel DingNewChannel = new NotificationChannel(DINGNEWF, DINGNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            DingNewChannel.enableLights(true);  //开启通知指示灯
            DingNewChannel.setLightColor(Color.RED);  //指示灯颜色
            DingNewChannel.enableVibration(true); //开启振动
            DingNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] DingPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            DingNewChannel.setVibrationPattern(DingPattern);//设置振动模式
            notificationManager.createNotificationChannel(DingNewChannel);

            // DoorBell_new counterpart.
            String DOORBELLNEWF = c.getString(R.string.DoorBell_new);
            String DOORBELLNEWK = c.getString(R.string.DoorBell_new);
            NotificationChannel DoorBellNewChannel = new NotificationChannel(DOORBELLNEWF, DOORBELLNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            DoorBellNewChannel.enableLights(true);  //开启通知指示灯
            DoorBellNewChannel.setLightColor(Color.RED);  //指示灯颜色
            DoorBellNewChannel.enableVibration(true); //开启振动
            DoorBellNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] DoorBellPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            DoorBellNewChannel.setVibrationPattern(DoorBellPattern);//设置振动模式
            notificationManager.createNotificationChannel(DoorBellNewChannel);

            // Siren_new counterpart.
            String SIRENNEWF = c.getString(R.string.Siren_new);
            String SIRENNEWK = c.getString(R.string.Siren_new);
            NotificationChannel SirenNewChannel = new NotificationChannel(SIRENNEWF, SIRENNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            SirenNewChannel.enableLights(true);  //开启通知指示灯
            SirenNewChannel.setLightColor(Color.RED);  //指示灯颜色
            SirenNewChannel.enableVibration(true); //开启振动
            SirenNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] SirenPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            SirenNewChannel.setVibrationPattern(SirenPattern);//设置振动模式
            notificationManager.createNotificationChannel(SirenNewChannel);

            // Sirenhigh_new counterpart, the last channel this method registers.
            String SIRENLDNEWF = c.getString(R.string.Sirenhigh_new);
            String SIRENLDNEWK = c.getString(R.string.Sirenhigh_new);
            NotificationChannel sirenLdNewChannel = new NotificationChannel(SIRENLDNEWF, SIRENLDNEWK, NotificationManager.IMPORTANCE_DEFAULT);
            sirenLdNewChannel.enableLights(true);  //开启通知指示灯
            sirenLdNewChannel.setLightColor(Color.RED);  //指示灯颜色
            sirenLdNewChannel.enableVibration(true); //开启振动
            sirenLdNewChannel.setSound(null, null); //此渠道的消息不带声音
            long[] sirenLdPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            sirenLdNewChannel.setVibrationPattern(sirenLdPattern);//设置振动模式
            notificationManager.createNotificationChannel(sirenLdNewChannel);
        }
    }

}
