package com.dravovia.notify.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.norrira.chat.util.IMGlideCacheUtil;

import java.io.File;

/**
 * Picture loading comes from the chat module's IMGlideCacheUtil (loadPic); this adds the cache
 * clearing of the profile screen: Glide's memory and disk caches and the downloaded voice files.
 */
public class GlideCacheUtil extends IMGlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Empties Glide's disk cache. Glide allows that only off the main thread, so from the main
     * thread it runs on a new thread.
     */
    public void clearImageDiskCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /**
     * Empties Glide's memory cache. Glide allows that only on the main thread, so from another
     * thread it is posted there.
     */
    public void clearImageMemoryCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(app).clearMemory());
        }
    }

    /**
     * Both of Glide's caches.
     */
    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    /**
     * Deletes the voice messages downloaded for playback (Downloads/DownloadFile in the app's
     * external files).
     */
    public void clearVoiceAllCache(Context context) {
        File downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloads != null) {
            deleteContents(new File(downloads, "DownloadFile"));
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
