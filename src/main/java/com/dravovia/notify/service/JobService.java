/*
 * Runs badge work queued through enqueueWork on a background thread. On Android O and later it
 * starts MyService as a foreground service and passes it the badge count. Below O the work does
 * nothing.
 */
package com.dravovia.notify.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dravovia.notify.ui.badges.MyService;

public class JobService extends JobIntentService {

    /**
     * Every enqueue of this class must use this same job id.
     */
    static final int JOB_ID = 1000;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, JobService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        int badge = intent.getIntExtra("badge", 0);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Intent serviceIntent = new Intent(JobService.this, MyService.class);
            startForegroundService(serviceIntent.putExtra("badgeCount",badge));
        }
    }
}
