/*
 * Robolectric tests of the profile tab in HomeActivity: language choice, avatar change, auto-clear
 * and cache clearing. Setup starts a DashboardServer, opens the dashboard, waits for its alerts
 * request, switches to tab 2 and keeps the profile fragment's view, which every test clicks
 * through. Language tests pick from a dialog and check the saved preference, the server call and
 * the restart. The avatar test walks through album pick, editor result and upload, and the cache
 * test seeds a database row and a voice file, then clears them.
 */
package com.dravovia.notify.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.model.MessageModel;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.MMKVUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

/** The profile tab's settings: language, avatar, auto-clear and the cache. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final DashboardServer server = new DashboardServer();
    private HomeActivity home;
    private View profile;

    @Before
    public void start() throws Exception {
        server.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> server.count("/api/get-alerts") > 0);
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        shadowOf(home.getMainLooper()).idle();
        profile = home.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Item 1 saves es and item 0 saves en. The final idle runs what the positive button posts.
     */
    private void chooseLanguage(int item) {
        profile.findViewById(R.id.rl_language).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, item, item);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
    }

    private void assertRestarted() {
        // A restart shows as the old activity finishing and a new HomeActivity being started.
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private String savedLanguage() {
        // Reads the language key from the app_preferences shared file, with an empty string when
        // it is unset.
        return home.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("language", "");
    }

    @Test
    public void choosingSpanishIsSavedReportedAndRestartsTheDashboard() throws Exception {
        server.reply("/api/languageSwitcher", "{\"code\":200,\"error\":\"\",\"result\":{}}");
        // With server version 1.5.9 the choice is also reported to /api/languageSwitcher; with
        // 1.5.8 it is not.
        MMKVUtils.setStringvalue("SERVERVERSION", "1.5.9");
        chooseLanguage(1);

        JSONObject body = server.take("/api/languageSwitcher");
        assertEquals("tok-1", body.getString("authToken"));
        assertEquals("es", body.getString("lang"));
        assertEquals("es", savedLanguage());
        Await.until(() -> home.getString(R.string.spanishSelected).equals(ShadowToast.getTextOfLatestToast()));
        assertRestarted();
    }

    @Test
    public void serversBefore159OnlyRestartInTheNewLanguage() {
        MMKVUtils.setStringvalue("SERVERVERSION", "1.5.8");
        chooseLanguage(0);

        assertEquals("en", savedLanguage());
        assertRestarted();
        // No reply is set for this path here, so a zero count shows no request was made at all.
        assertEquals(0, server.count("/api/languageSwitcher"));
    }

    @Test
    public void theEditedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        // The upload answers with fid f-42, which is then sent to updateavatar and stored as the
        // avatar.
        server.reply("/imageupload/submit", "{\"code\":200,\"error\":\"\",\"fid\":\"f-42\"}");
        server.reply("/api/updateavatar", "{\"code\":200,\"error\":\"\"}");
        File picked = picture("picked.png");
        File edited = picture("edited.png");

        profile.findViewById(R.id.header_img).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.album));
        // The album screen is built from the intent the profile started, and its result callback
        // is called directly with the picked file.
        Robolectric.buildActivity(AlbumActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AlbumFile file = new AlbumFile();
        file.setPath(picked.getPath());
        ArrayList<AlbumFile> choice = new ArrayList<>();
        choice.add(file);
        AlbumActivity.sResult.onAction(choice);
        // The editor gets the picked path; its result returns the edited path, which is what gets
        // uploaded.
        ShadowActivity.IntentForResult editor = editorStarted();
        assertEquals(picked.getPath(), editor.intent.getStringExtra("path"));
        shadowOf(home).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("path", edited.getPath()));

        // The multipart body names edited.png, so the editor's output is uploaded, not the picked
        // original.
        assertTrue(server.takeBody("/imageupload/submit").contains("filename=\"edited.png\""));
        assertEquals("f-42", server.take("/api/updateavatar").getString("fid"));
        AppPreferences preferences = new AppPreferences(home);
        Await.until(() -> "f-42".equals(preferences.getUser().getAvatar()));
        assertEquals(edited.getPath(), preferences.getUser().getHeaderPath());
    }

    @Test
    public void autoClearIsRememberedAndClearingTheCacheEmptiesTheMessages() throws Exception {
        // Opens the app's own database by name, so the row is visible to the clear action.
        AppDatabase db = Room.databaseBuilder(home, AppDatabase.class, AppConstants.DB_NAME).allowMainThreadQueries().build();
        MessageModel message = new MessageModel();
        message.channelId = "c1";
        message.id = "m1";
        message.type = "text";
        message.createdAt = new Date();
        db.messageDao().insert(message);

        MMKVUtils.setStringvalue("appID", "app-7");
        // The voice file name starts with the message id m1, which ties it to the seeded message.
        File voice = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "m1voice.amr");
        assertTrue(voice.createNewFile());

        // The switch stores auto_clear_option as true.
        profile.findViewById(R.id.sl_show).performClick();
        assertTrue(MMKVUtils.getBooleanvalue("auto_clear_option"));
        profile.findViewById(R.id.rl_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("Cancel keeps the chat module's files", voice.exists());
        // Only the positive button deletes the channel's messages and the voice file.
        profile.findViewById(R.id.rl_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Await.until(() -> db.messageDao().getAllMessageWithChannelId("c1").isEmpty());
        assertFalse(voice.exists());
        db.close();
    }

    private ShadowActivity.IntentForResult editorStarted() {
        // Reads through every activity started for a result, skipping the others, until the
        // picture editor's.
        for (ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult(); next != null;
             next = shadowOf(home).getNextStartedActivityForResult()) {
            if (EditImageActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("the picture editor was not opened");
    }

    private File picture(String name) throws Exception {
        File file = new File(home.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes a 16 by 16 PNG so the picker and editor are handed a real image file.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Searches depth-first for the first TextView whose text equals the label. A click that
     * returns false lets the search go on to later views.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
