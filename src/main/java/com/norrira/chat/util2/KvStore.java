/*
 * Static helpers over two MMKV stores, chosen by ID: one for system codes and one for user data.
 * Each call looks up its store with mmkvWithID and reads or writes one key. Reads must use the
 * same store, and for Parcelables the same class, that the write used.
 */
package com.norrira.chat.util2;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/**
 * Tencent MMKV
 * 用于本地 Key-Value 数据存储
 */
public class KvStore {
    private static final String SYSTEM_CODE_FILE = "norrira_chat_system_code_file";
    private static final String USER_FILE = "norrira_chat_for_after_user_login";

    public static <T extends Parcelable> T getUserParcelable(String key, Class<T> tClass) {
        // Looked up on every call, not cached, so each method stands alone.
        MMKV mmkv = MMKV.mmkvWithID(USER_FILE);
        return mmkv.decodeParcelable(key, tClass);
    }

    public static String getSystemCode(String key) {
        MMKV mmkv = MMKV.mmkvWithID(SYSTEM_CODE_FILE);
        return mmkv.decodeString(key);
    }

    public static void putUserParcelable(String key, Parcelable value) {
        MMKV mmkv = MMKV.mmkvWithID(USER_FILE);
        mmkv.encode(key, value);
    }

    public static void putSystemCode(String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(SYSTEM_CODE_FILE);
        mmkv.encode(key, value);
    }

    public static String getUserString(String key) {
        MMKV mmkv = MMKV.mmkvWithID(USER_FILE);
        return mmkv.decodeString(key);
    }

    public static void putUserString(String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(USER_FILE);
        mmkv.encode(key, value);
    }
}
