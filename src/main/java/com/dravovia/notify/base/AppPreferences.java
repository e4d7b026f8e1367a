package com.dravovia.notify.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravovia.notify.model.User;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.AppConstants;

/**
 * The app's settings, kept in the SharedPreferences file AppConstants.PREF_NAME. Nothing is cached
 * in the object, so every instance built on the same file sees the same values.
 */
public class AppPreferences {

    private static final String KEY_CONNECT_SERVER = "connectserver";
    private static final String KEY_CONNECT = "connect";
    private static final String KEY_USER = "user";
    private static final String KEY_IS_LISTEN = "is_listen";
    private static final String KEY_GESTURE = "gesture";
    private static final String KEY_FINGER_LOCK = "finger_lock";
    private static final String KEY_HAS_OPEND_SOCKET = "has_opend_socket";
    private static final String KEY_CURRENT_USER_IN_VIDEO = "current_user_in_video";
    private static final String KEY_CURRENT_USER_IN_CONSULTATION = "current_user_in_consultation";
    private static final String KEY_CURRENT_SOUND_CHANNEL = "current_sound_channel";

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * The server base URL the user connected to; "" when none is stored.
     */
    public String getConnectserver() {
        return preferences.getString(KEY_CONNECT_SERVER, "");
    }

    public void setConnectserver(String connectserver) {
        preferences.edit().putString(KEY_CONNECT_SERVER, connectserver).apply();
        // The voice and document downloads read the server address as MMKV code "conn".
        MMKVUtils.setCodeValue("conn", connectserver);
    }

    /**
     * "true" once the stored server has been reached with the same address, "false" otherwise.
     */
    public String getConnect() {
        return preferences.getString(KEY_CONNECT, "false");
    }

    public void setConnect(String connect) {
        preferences.edit().putString(KEY_CONNECT, connect).apply();
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public User getUser() {
        String json = preferences.getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }

    public void saveUser(User user) {
        preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        // The profile, zone and notification code read the logged-in user as MMKV "user_major".
        MMKVUtils.setParcelablevalue("user_major", user);
    }

    /**
     * The logged-in user's access token, or null when nobody is logged in.
     */
    public String getAccessToken() {
        User user = getUser();
        return user == null ? null : user.getAccessToken();
    }

    public void setIsListen(boolean isListen) {
        preferences.edit().putBoolean(KEY_IS_LISTEN, isListen).apply();
    }

    /**
     * The stored unlock pattern; "" when no gesture lock is set.
     */
    public String getGesture() {
        return preferences.getString(KEY_GESTURE, "");
    }

    public void setGesture(String gesture) {
        preferences.edit().putString(KEY_GESTURE, gesture).apply();
    }

    /**
     * "" when no fingerprint lock is set.
     */
    public String getFingerLock() {
        return preferences.getString(KEY_FINGER_LOCK, "");
    }

    public boolean getHasOpendSocket() {
        return preferences.getBoolean(KEY_HAS_OPEND_SOCKET, false);
    }

    public void setHasOpendSocket(boolean hasOpendSocket) {
        preferences.edit().putBoolean(KEY_HAS_OPEND_SOCKET, hasOpendSocket).apply();
    }

    public void setCurrentUserInVideo(boolean inVideo) {
        preferences.edit().putBoolean(KEY_CURRENT_USER_IN_VIDEO, inVideo).apply();
    }

    /**
     * Id of the channel whose consultation is under way; "" when there is none.
     */
    public String getCurrentUserInConsultation() {
        return preferences.getString(KEY_CURRENT_USER_IN_CONSULTATION, "");
    }

    /**
     * Id of the channel whose sound is playing; "" when there is none.
     */
    public String getCurrentSoundChannel() {
        return preferences.getString(KEY_CURRENT_SOUND_CHANNEL, "");
    }

    /**
     * Removes every value in the file, the server address and the first_open flag included.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
