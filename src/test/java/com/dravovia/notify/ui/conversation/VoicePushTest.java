/*
 * Passes push messages directly to the FCM service's onMessageReceived and checks whether a voice
 * file is downloaded, queued and played. A message with autoplay_voice_message "true", a channel
 * type, a channel id and a voice_file makes the service fetch /image/<voice_file> and save it
 * under the external Downloads "DownloadFile" directory. The service then adds the saved path to
 * VoicePlayClass.path and starts MediaPlayerManager's player on it. A message missing the channel
 * fields, or one missing the autoplay flag, leaves the queue empty. The queue is static, so it is
 * cleared after each test.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import com.dravovia.notify.Await;
import com.dravovia.notify.api.FcmMessagService;
import com.dravovia.notify.chatkit.utils.MediaPlayerManager;
import com.dravovia.notify.util.VoicePlayClass;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // Robolectric's media player needs media info for a data source before it can prepare;
        // this gives every source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        server.file("GET /image/v-1.amr", AMR);
        Application app = RuntimeEnvironment.getApplication();

        // Started before the service is built, in the same way Home.start does before it builds
        // its activity.
        Await.startProviders();
        Robolectric.buildService(FcmMessagService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("0@fcm.googleapis.com").addData("title", "Ann Lee").addData("body", "Voice message")
                        .addData("autoplay_voice_message", "true").addData("channel_type", "1")
                        .addData("channel_id", "c1").addData("voice_file", "v-1.amr").build());

        server.await("GET /image/v-1.amr");
        // Playback starts only after the download, so the test polls until a player exists and is
        // playing.
        Await.until(() -> MediaPlayerManager.mPlayer != null && MediaPlayerManager.mPlayer.isPlaying());
        File saved = new File(VoicePlayClass.path.get(0));
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "DownloadFile"),
                saved.getParentFile());
        // The saved file's name ends in "voice.amr" whatever comes before it, so only that suffix
        // is checked.
        assertTrue(saved.getName().endsWith("voice.amr"));
        // The saved bytes must be exactly the bytes the server sent.
        assertArrayEquals(AMR, Files.readAllBytes(saved.toPath()));
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(MediaPlayerManager.mPlayer).getDataSource());
    }

    @Test
    public void aVoicePushWithoutChannelOrAutoplayFlagIsNotPlayed() {
        Await.startProviders();
        FcmMessagService fcm = Robolectric.buildService(FcmMessagService.class).create().get();
        // The first message has the autoplay flag but no channel type or id; the second has a
        // channel type but no autoplay flag.
        fcm.onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com").addData("title", "Ann Lee")
                .addData("autoplay_voice_message", "true").addData("voice_file", "v-2.amr").build());
        fcm.onMessageReceived(new RemoteMessage.Builder("0@fcm.googleapis.com").addData("title", "Ann Lee")
                .addData("channel_type", "1").addData("voice_file", "v-3.amr").build());

        // Draining runs all pending work, so an empty queue means nothing was queued, not that the
        // queuing is still waiting to run.
        Await.drain();
        assertTrue(VoicePlayClass.path.isEmpty());
    }
}
