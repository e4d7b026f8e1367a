/*
 * Checks Android runtime permissions and asks the user for missing ones, choosing the permission
 * list by SDK level: 34 and up (UPSIDE_DOWN_CAKE), 33 (TIRAMISU), or older. Each public open
 * method tests one or more permissions with ActivityCompat.checkSelfPermission and, if any tested
 * one is missing, passes a whole array to ActivityCompat.requestPermissions. Every request uses
 * the same request code, so the user's answers come back to the calling Activity's
 * onRequestPermissionsResult. Separately, isNotificationEnabled reports whether notifications are
 * allowed, and getAppDetailSettingIntent builds an Intent for the app's system settings page. The
 * class keeps no per-instance state.
 */
package com.norrira.chat.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class IMOpenJurisdiction {
    /**
     * Every request in this class passes this code (7), so the result callback cannot tell by the
     * code alone which method made the request.
     */
    private static int REQUEST_PERMISSION_CODE = 7;

    /**
     * Requested by open and by openLess below API 33. It also holds SYSTEM_ALERT_WINDOW and
     * ACCESS_FINE_LOCATION, which checkPermissions does not test on those versions.
     */
    private static String[] PERMISSIONS_STORAGELESS = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
    };

    /**
     * Requested by open on API 33. It holds the same nine permissions that the TIRAMISU branch of
     * checkPermissions tests.
     */
    private static String[] PERMISSIONS_STORAGE_All_33 = {
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.READ_PHONE_STATE",
    };

    /**
     * Requested by open on API 34 and up. It holds the API 33 set plus
     * READ_MEDIA_VISUAL_USER_SELECTED, and matches the ten permissions tested in the first branch
     * of checkPermissions.
     */
    private static String[] PERMISSIONS_STORAGE_All_34 = {
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.READ_PHONE_STATE",
    };

    /**
     * Requested by openLess on API 33. Unlike the open lists, it has no location, notification,
     * boot or phone-state entries.
     */
    private static String[] PERMISSIONS_STORAGELESS_33 = {
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
    };

    /**
     * Requested by openLess on API 34 and up. It is the API 33 list plus
     * READ_MEDIA_VISUAL_USER_SELECTED.
     */
    private static String[] PERMISSIONS_STORAGELESS_34 = {
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
    };

    /**
     * Requested by openLoc whenever either of the two location permissions is missing.
     */
    private static String[] PERMISSIONS_STORAGELOC = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Requested by openBlueTooth as a pair, only on API 31 (S) and up.
     */
    private static final String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN"
    };

    /**
     * A one-element array, because requestPermissions takes an array even for a single permission.
     */
    private static final String[] PERMISSIONS_AUDIO = {
            "android.permission.RECORD_AUDIO"
    };


    /**
     * Returns false at the first permission that is not granted and true only when all tested ones
     * are granted. Its SDK thresholds are the same as in open, so the branch chosen here matches
     * the array that open requests. Example: on API 33 with everything granted except
     * READ_PHONE_STATE, it returns false at that check and open requests the full nine-entry API
     * 33 list.
     */
    private boolean checkPermissions(Activity context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED){
                return false;
            }

            if(ActivityCompat.checkSelfPermission(context,"android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED){
                return false;
            }

            if(ActivityCompat.checkSelfPermission(context,"android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }else {
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
            if(ActivityCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取应用详情页面intent
     */
    public Intent getAppDetailSettingIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a Context that is not an
        // Activity. The method only builds the Intent; the caller must start it.
        Intent intentNot = new Intent();
        intentNot.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentNot.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name selects this app's own details page in
        // system settings.
        intentNot.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intentNot;
    }

    /**
     * Returns false if the app-level importance is NONE (checked on API 26 and up). Otherwise the
     * app-ops result for notifications decides. Any reflection failure also gives false.
     */
    public boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getImportance()==NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        // Uses the app's uid and package name because checkOpNoThrow needs both to identify the
        // app whose operation is checked.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached via reflection
        try {
            // Loading the class by its own name gives the same Class object as
            // AppOpsManager.class. The lookup is still inside the try block, so a failure lands in
            // the catch below.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored and
            // the static int value is returned.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode the call returns gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            // Any missing method or field, blocked access or invocation failure is printed here,
            // and the method then returns false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On every path, one missing permission makes it request the whole version-specific array.
     * Nothing is requested when checkPermissions returns true.
     */
    public void open(Activity context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            boolean hasPermission = checkPermissions(context);
            if(!hasPermission){
                ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE_All_34, REQUEST_PERMISSION_CODE);
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            boolean hasPermission = checkPermissions(context);
            if(!hasPermission){
                ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE_All_33, REQUEST_PERMISSION_CODE);
            }
        }else{
            boolean hasPermission = checkPermissions(context);
            if(!hasPermission){
                ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGELESS, REQUEST_PERMISSION_CODE);
            }
        }
    }

    /**
     * Below API 26 it neither checks nor requests anything. From API 26 up, only RECORD_AUDIO is
     * checked and requested.
     */
    public void openAudio(Activity activity) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Logs the SDK level and fixed markers at error level so the path taken shows up in
        // logcat.
        Log.e("1111","SDK Version: " + sdkVersion);
        // 检查是否是安卓8.0及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("123","123");
            // 检查是否已经获得了麦克风权限
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 权限未授予，可以在这里请求权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_AUDIO, REQUEST_PERMISSION_CODE);
                Log.e("123","456");
            }
        }
    }
    /**
     * Requests both Bluetooth permissions together when either is missing. Below S nothing is
     * requested.
     */
    public void openBlueTooth(Activity activity) {

        // 检查是否是安卓12及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 检查是否已经获得了蓝牙权限
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED){
                // 权限未授予，可以在这里请求权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_BLUETOOTH, REQUEST_PERMISSION_CODE);
            }
        }
    }

    /**
     * On every version, only RECORD_AUDIO decides whether a request is made. If audio is already
     * granted, nothing is requested, even when other permissions in the chosen array are missing.
     * If it is missing, the whole array for that SDK level is requested.
     */
    public void openLess(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 检查是否已经获得了麦克风权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 权限未授予，可以在这里请求权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGELESS_34, REQUEST_PERMISSION_CODE);
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // 检查是否已经获得了麦克风权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 权限未授予，可以在这里请求权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGELESS_33, REQUEST_PERMISSION_CODE);
            }
        }else{
            // 检查是否已经获得了麦克风权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // 权限未授予，可以在这里请求权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGELESS, REQUEST_PERMISSION_CODE);
            }
        }
    }

    /**
     * Works the same on every SDK level. If either coarse or fine location is not granted, both
     * are requested together.
     */
    public void openLoc(Activity activity){
        // 检查是否已经获得了定位权限
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 权限未授予，可以在这里请求权限
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGELOC, REQUEST_PERMISSION_CODE);
        }

    }
}
