/*
 * Reports the device manufacturer and keeps an integer language choice in its own preferences
 * file.
 */
package com.dravovia.notify.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class MobileInfoUtils {
    private static final String Language = "SET_LANGUAGE";

    public static String getMobileType() {

        return Build.MANUFACTURER;
    }

    public static int getLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("language_pref", Context.MODE_PRIVATE);
        // Returns 0 until setLanguage has stored a value.
        return sharedPreferences.getInt(Language, 0);
    }

    public static void setLanguage(Context context, int isEnglish) {
        // apply writes in the background, unlike the commit calls used elsewhere.
        context.getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit().putInt(Language, isEnglish).apply();
    }
}
