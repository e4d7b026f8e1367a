package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.dravovia.notify.Await;
import com.dravovia.notify.chatkit.utils.MediaPlayerManager;
import com.dravovia.notify.ui.badges.NotificationReceiver;
import com.dravovia.notify.util.VoicePlayClass;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** A pushed voice message with autoplay on is downloaded from the server and played. */
@RunWith(RobolectricTestRunner.class)
public class VoicePushTest {
    private static final byte[] AMR = "#!AMR\n voice".getBytes();

    @Rule
    public final NotifyServer server = new NotifyServer();

    @After
    public void clearQueue() {
        VoicePlayClass.path.clear();
    }

    @Test
    public void anAutoplayVoicePushIsDownloadedAndPlayed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server.file("GET /image/v-1.amr", AMR);
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent("Notification_Receiver").setClass(app, NotificationReceiver.class)
                .putExtra("autoplay_voice_message", "true").putExtra("channel_type", "1")
                .putExtra("channel_id", "c1").putExtra("voice_file", "v-1.amr"));

        server.await("GET /image/v-1.amr");
        Await.until(() -> MediaPlayerManager.mPlayer != null && MediaPlayerManager.mPlayer.isPlaying());
        File saved = new File(VoicePlayClass.path.get(0));
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "DownloadFile"),
                saved.getParentFile());
        assertTrue(saved.getName().endsWith("voice.amr"));
        assertArrayEquals(AMR, Files.readAllBytes(saved.toPath()));
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(MediaPlayerManager.mPlayer).getDataSource());
    }
}
