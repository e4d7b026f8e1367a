/*
 * Follows a badge count from the broadcast receiver to the launcher icon in three steps run by
 * hand. The receiver, given the badge as a string, must leave exactly one pending job aimed at
 * JobService. The test then runs the job's work directly with an int badge and checks that it
 * starts MyService. Started with that intent, MyService runs in the foreground under notification
 * 101, posts notification 32154 whose number is the badge, and stops itself.
 */
package com.dravovia.notify.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.dravovia.notify.ui.badges.MyService;
import com.dravovia.notify.ui.badges.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push's badge count reaches the launcher icon: receiver → queued job → MyService's notification. */
@RunWith(RobolectricTestRunner.class)
public class LauncherBadgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushedBadgeCountIsPostedAsTheIconBadge() {
        // The badge arrives as the string "5" here, but the job's work below is handed the int 5.
        new NotificationReceiver().onReceive(app, new Intent("Notification_Receiver").putExtra("badge", "5"));
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(JobService.class.getName(), jobs.get(0).getService().getClassName());

        JobService job = Robolectric.buildService(JobService.class).create().get();
        // onHandleWork is called directly on the test thread instead of waiting for the queued job
        // to run.
        job.onHandleWork(new Intent().putExtra("badge", 5));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());

        // The intent JobService started is passed on, so MyService sees the same badge extra;
        // flags are 0 and the start id is 1.
        MyService badge = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();
        assertEquals(101, shadowOf(badge).getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The badge travels as the notification's number field: 5 in, 5 on notification 32154.
        assertEquals(5, shadowOf(manager).getNotification(32154).number);
        assertTrue(shadowOf(badge).isStoppedBySelf());
    }
}
