package com.dravovia.notify.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppUtil {

    /**
     * True when the context's configured language is Chinese.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    /**
     * The app's versionName, as shown on the login and profile screens and sent to the server.
     */
    public static String getPackageVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
