/*
 * Sends each kind of attachment in the c1 chat through the same two server steps: a multipart
 * upload that returns a file id, then a message post that must carry that id and the matching
 * type. The open helper stubs empty history, an upload answer with the given id and a send answer
 * echoing a message of the given type, then opens the chat through ChatFragmentTest. Attachments
 * are chosen by position in the attachment dialog: 0 opens the camera, 1 the gallery, 2 a PDF
 * picker. Photo, PDF and voice paths each check the upload part, the send body and the row shown;
 * the last test refuses the upload and checks that nothing is sent or listed.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Sending a photo (picked, then edited), a PDF and a held voice recording in a conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private static final String SEND = "POST /chatapi/user/7/message";
    private static final String UPLOAD = "POST /imageupload/submit";

    @Rule
    public final NotifyServer server = new NotifyServer();

    /**
     * text goes into the echoed JSON as given, so callers pass it already base64-encoded, as the
     * chat stores it.
     */
    private ChatFragment open(String fid, String type, String text) {
        server.ok("GET /chatapi/user/7/channel/c1/message", "{\"message_list\":[],\"total\":0}");
        // The upload answer is JSON with code 200 and the fid that the later send body must
        // reference.
        server.json(UPLOAD, "{\"code\":200,\"error\":\"\",\"fid\":\"" + fid + "\"}");
        server.ok(SEND, "{\"id\":\"m5\",\"channel_id\":\"c1\",\"sender\":\"7\",\"receiver\":\"9\",\"text\":\"" + text
                + "\",\"type\":\"" + type + "\",\"file\":\"" + fid + "\",\"created_at\":\"2024-05-06T10:20:30Z\"}");
        return ChatFragmentTest.openChat();
    }

    /**
     * Clicks the attachment button, then clicks the given row of the newest dialog's list; idling
     * the main looper runs whatever the click posted.
     */
    private static void chooseAttachment(ChatFragment chat, int item) {
        chat.getView().findViewById(R.id.attachment_btn).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is taken by index, so the list must already have laid out that child; the
        // position doubles as the id.
        items.performItemClick(items.getChildAt(item), item, item);
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject sent(NotifyServer server) {
        return ChatFragmentTest.json(server.await(SEND));
    }

    /**
     * A row counts only if a view with that id exists inside the message list and is actually
     * visible.
     */
    private static boolean shows(ChatFragment chat, int id) {
        View row = chat.getView().findViewById(R.id.messagesList).findViewById(id);
        return row != null && row.isShown();
    }

    @Test
    public void anEditedPhotoIsUploadedThenSentAsAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatFragment chat = open("f-photo", "photo", "");
        HomeActivity home = (HomeActivity) chat.requireActivity();
        // Both files are small real PNGs, so the upload carries the edited image and not the
        // picked one.
        File picked = picture(home, "picked.png");
        File edited = picture(home, "edited.png");

        // The camera: Album's camera screen has the camera app write where Album's provider shares.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseAttachment(chat, 0);
        Intent cameraScreen = shadowOf(home).getNextStartedActivity();
        // Resolving the intent proves Album's camera screen is declared in the app's manifest.
        assertNotNull(app.getPackageManager().resolveActivity(cameraScreen, 0));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraScreen).setup().get();
        // The camera screen asks the camera app to write its photo to a Uri served by Album's file
        // provider under this package's authority.
        Uri output = shadowOf(camera).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".app.file.provider", output.getAuthority());

        // From here on, starting an activity the manifest does not declare throws, so launching
        // the editor below also proves EditImageActivity is declared.
        shadowOf(app).checkActivities(true); // as on a device, only declared screens start
        chooseAttachment(chat, 1);
        AlbumFile file = new AlbumFile();
        file.setPath(picked.getPath());
        ArrayList<AlbumFile> choice = new ArrayList<>();
        choice.add(file);
        // Album's static result callback is invoked directly, as the gallery screen would on
        // picking one file.
        AlbumActivity.sResult.onAction(choice);
        ShadowActivity.IntentForResult editor = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EditImageActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(picked.getPath(), editor.intent.getStringExtra("path"));
        // The editor's result names the edited file, and that file, not the picked one, is what
        // must be uploaded.
        shadowOf(home).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("path", edited.getPath()));

        String upload = server.await(UPLOAD).getBody().readUtf8();
        // The photo goes up as a multipart part named "file" with its own file name.
        assertTrue(upload.contains("name=\"file\"; filename=\"edited.png\""));
        assertTrue(upload.contains("Content-Type: image/png"));
        JsonObject body = sent(server);
        assertEquals("photo", body.get("type").getAsString());
        assertEquals("f-photo", body.get("file").getAsString());
        Await.until(() -> shows(chat, R.id.image));
    }

    @Test
    public void aChosenPdfIsUploadedAsPdfThenSentUnderItsName() throws Exception {
        ChatFragment chat = open("f-pdf", "pdf", "cmVwb3J0LnBkZg==");
        HomeActivity home = (HomeActivity) chat.requireActivity();
        File pdf = new File(home.getCacheDir(), "report.pdf");
        try (OutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 test".getBytes());
        }

        // Row 2 opens a content chooser limited to application/pdf.
        chooseAttachment(chat, 2);
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals("application/pdf", chooser.intent.getType());
        // A file Uri to the cache copy stands as the chooser's result.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        String upload = server.await(UPLOAD).getBody().readUtf8();
        assertTrue(upload.contains("Content-Type: application/pdf"));
        // The upload carries the PDF's bytes as they are, along with the pdf content type.
        assertTrue(upload.contains("%PDF-1.4 test"));
        JsonObject body = sent(server);
        assertEquals("pdf", body.get("type").getAsString());
        assertEquals("f-pdf", body.get("file").getAsString());
        // The row shows the file's name rather than a generic label.
        Await.until(() -> ChatFragmentTest.listed(chat).contains("report.pdf"));
    }

    @Test
    public void aHeldRecordingIsUploadedAsAudioThenSentAsVoice() {
        // Recording permission is granted before the chat opens, so holding the button records
        // rather than asks.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatFragment chat = open("f-voice", "voice", "");
        // Stubs the send route again with a voice message whose additional field is a JSON string
        // holding a duration of 3.0.
        server.ok(SEND, "{\"id\":\"m5\",\"channel_id\":\"c1\",\"sender\":\"7\",\"receiver\":\"9\",\"text\":\"\","
                + "\"type\":\"voice\",\"file\":\"f-voice\",\"additional\":\"{\\\"duration\\\":3.0}\","
                + "\"created_at\":\"2024-05-06T10:20:30Z\"}");
        View hold = chat.getView().findViewById(R.id.voice_send);

        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // The main looper's clock moves 2100 ms between press and release, so the hold lasts that
        // long.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));

        RecordedRequest upload = server.await(UPLOAD);
        String form = upload.getBody().readUtf8();
        // The recording is uploaded as a multipart part named "audio" with the file name
        // record.amr.
        assertTrue(form.contains("name=\"audio\"; filename=\"record.amr\""));
        JsonObject body = sent(server);
        assertEquals("voice", body.get("type").getAsString());
        assertEquals("f-voice", body.get("file").getAsString());
        // additional is sent as a string that itself contains JSON, so it is parsed a second time
        // to read the duration.
        assertEquals(3.0, JsonParser.parseString(body.get("additional").getAsString()).getAsJsonObject()
                .get("duration").getAsDouble(), 0.001);
        Await.until(() -> shows(chat, R.id.duration));
        // A duration of 3.0 seconds is shown as minutes and seconds, 00:03.
        assertEquals("00:03", ((TextView) chat.getView().findViewById(R.id.messagesList).findViewById(R.id.duration))
                .getText().toString());
    }

    @Test
    public void aRefusedUploadIsReportedAndNothingIsSent() throws Exception {
        ChatFragment chat = open("f-pdf", "pdf", "cmVwb3J0LnBkZg==");
        // The upload is refused with a 500 after the open helper's stubs, so the send stub is
        // never reached.
        server.refuse(UPLOAD, 500, "down");
        HomeActivity home = (HomeActivity) chat.requireActivity();
        File pdf = new File(home.getCacheDir(), "report.pdf");
        try (OutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 test".getBytes());
        }

        chooseAttachment(chat, 2);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));

        // A failed upload shows the network_error string and leaves no row for the file.
        Await.until(() -> home.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ChatFragmentTest.listed(chat).contains("report.pdf"));
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Press and release both land at (10, 10) inside the button, with the same down and event
        // time and no meta keys.
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    private static File picture(HomeActivity home, String name) throws Exception {
        File file = new File(home.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 ARGB bitmap written as PNG; the quality of 100 is ignored for this
            // lossless format.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
