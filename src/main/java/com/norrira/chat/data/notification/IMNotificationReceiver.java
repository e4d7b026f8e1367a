/*
 * Autoplays an incoming voice message. The extras must hold autoplay_voice_message as the String
 * "true" and a non-null voice_file. The file is handed to IMAutoPlayUtils unless it equals the
 * last file this receiver instance played, so a repeated broadcast plays once.
 */
package com.norrira.chat.data.notification;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.norrira.chat.util.IMAutoPlayUtils;

public class IMNotificationReceiver extends WakefulBroadcastReceiver {

    private String lastVoiceFile = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null!=intent.getExtras()) {
            Object autoplay = intent.getExtras().get("autoplay_voice_message");
            Object voiceFile = intent.getExtras().get("voice_file");

            if (null!=voiceFile&&"true".equals(autoplay)&&!lastVoiceFile.equals((String) voiceFile)) {
                lastVoiceFile = (String) voiceFile;
                IMAutoPlayUtils.getInstance().loadVoicenew(context, lastVoiceFile);
            }
        }
    }
}
