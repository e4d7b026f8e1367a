/*
 * Drives the picture editor on a PNG written to the app cache. The first send only asks for the
 * storage permission and leaves the editor open. After the permission is granted and the edit
 * button is pressed, a second send finishes the editor with RESULT_OK. Its "path" extra must then
 * name a PNG that decodes, inside the app's external Pictures directory. The grant has to come
 * before the second send, because the first send is there to show that the editor waits for the
 * permission instead of saving.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The picture editor saves the picture as a PNG and hands its path back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    @Test
    public void sendAsksForStorageThenSavesAPngAndReturnsItsPath() throws Exception {
        // A 16×16 ARGB bitmap compressed at quality 100 gives the editor a real image to load, and
        // the "path" extra is how the activity receives it.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class).putExtra("path", picked.getPath()))
                .setup().get();

        editor.findViewById(R.id.imgSend).performClick();
        // Because the editor is not finishing here, the first send is known to have stopped at the
        // permission request rather than saving.
        assertFalse(editor.isFinishing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(editor).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The edit press comes between the grant and the second send, so the save checked below
        // follows an edit.
        editor.findViewById(R.id.imgEdit).performClick();
        editor.findViewById(R.id.imgSend).performClick();

        // Saving does not finish within the click, so the test polls until the activity finishes
        // before it reads the result.
        Await.until(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra("path"));
        // The parent directory is compared rather than the full path, because the editor picks the
        // file name; only the name's .png suffix is checked.
        assertEquals(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        // A non-null decode shows that the saved bytes are a real image, not just a file with the
        // right extension.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }
}
