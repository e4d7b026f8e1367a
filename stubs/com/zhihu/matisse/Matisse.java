// Stands in for Matisse of com.zhihu.matisse, which no reachable registry serves. Instead of Matisse's own grid,
// forResult opens the system's picker for the chosen media types (with the camera offered beside it when capture
// is on), and obtainPathResult turns what came back into file paths the app can read: picked content is copied
// into the app's cache, a photo taken with the camera is the file it was written to.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    static Context appContext;
    /** The file the camera was asked to write by the last forResult, or null when capture was off. */
    static String captureFile;
    static boolean capturePublic;

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /**
     * Paths of what the picker returned in data. When it returned nothing (the camera answers so), the photo just
     * taken, if any was written.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty()) {
            if (captureFile != null && new File(captureFile).length() > 0) {
                if (capturePublic) {
                    try {
                        MediaStore.Images.Media.insertImage(appContext.getContentResolver(), captureFile,
                                new File(captureFile).getName(), null);
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                }
                paths.add(captureFile);
            }
            return paths;
        }
        for (int i = 0; i < uris.size(); i++) {
            paths.add(toPath(uris.get(i), i));
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(appContext.getCacheDir(), "matisse");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read the picked file " + uri, e);
        }
        return out.getAbsolutePath();
    }
}
