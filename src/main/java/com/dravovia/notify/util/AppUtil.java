package com.dravovia.notify.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.LanguageHelper;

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

    /**
     * The name of the top back-stack entry (the screens add theirs as "chat_page", "about_page",
     * ...), or null when the back stack is empty.
     */
    public static String getActiveFragmentTag(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        return manager.getBackStackEntryAt(count - 1).getName();
    }

    /**
     * Gives a shown dialog's buttons the app's blue, with the negative one in grey.
     */
    public static void setAlertButtonStyle(AlertDialog dialog, Context context) {
        if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#1A77D3"));
        }
        if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Puts the language chosen on the profile screen ("app_preferences"/"language"), or
     * defaultLocale when none was chosen, into the context's resources. Returns true when that
     * changed the language.
     */
    public static boolean isChangeLanguage(Context context, Locale defaultLocale) {
        SharedPreferences preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        String language = preferences.getString("language", "");
        if (language == null || language.isEmpty()) {
            language = defaultLocale.getLanguage();
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (language.equals(configuration.locale.getLanguage())) {
            return false;
        }
        LanguageHelper.setLocale(context, language);
        return true;
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before O).
     */
    public static void jumpNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * "First Last". Members built from a contact carry the one username in both fields; it is
     * shown once.
     */
    public static String getUserName(Context context, ChannelMemberEntity member) {
        String first = member.getFirstName() == null ? "" : member.getFirstName();
        String last = member.getLastName() == null ? "" : member.getLastName();
        if (last.isEmpty() || last.equals(first)) {
            return first;
        }
        if (first.isEmpty()) {
            return last;
        }
        return first + " " + last;
    }
}
