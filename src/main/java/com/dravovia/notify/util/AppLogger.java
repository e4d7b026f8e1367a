package com.dravovia.notify.util;

import android.util.Log;

/**
 * The app's log lines, all under one tag.
 */
public class AppLogger {

    private static final String TAG = "Notify";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
