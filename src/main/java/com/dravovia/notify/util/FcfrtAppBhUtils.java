package com.dravovia.notify.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

/**
 * Keeps the app alive in the background, where alerts and the socket have to keep arriving: it asks
 * for the exemption from battery optimisation and opens the maker's auto-start settings.
 */
public class FcfrtAppBhUtils {

    private static final String TAG = "FcfrtAppBhUtils";

    /**
     * Maker (Build.MANUFACTURER, lower case) to the settings screen where an app is allowed to
     * start and run in the background.
     */
    private static final String[][] AUTO_START_SCREENS = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"},
    };

    /**
     * True when the system already leaves the app out of battery optimisation (always before M).
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Shows the system's request to leave this app out of battery optimisation.
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Opens the maker's auto-start settings where this device has them; elsewhere does nothing.
     */
    public static void openAutoStartSettings(Activity activity) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] screen : AUTO_START_SCREENS) {
            if (maker.equals(screen[0])) {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(screen[1], screen[2]));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                return;
            }
        }
    }
}
