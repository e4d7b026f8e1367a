package com.dravovia.notify.util;

public final class AppConstants {
    public static final String PREF_NAME = "norrira_pref";
    public static final String LANGUAGE_NAME = "language_pref";
    public static final String Copyright = "http://service.example/public/api/copyright";
    public static final String image = "http://service.example/image//";
    public static final String DB_NAME = "norrira.db";
    public static final String RESP_FAIL = "error";
    public static final String RESP_SUCCESS = "success";

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAIL = 404;
    // Held only by this app (see the manifest): below API 33 it keeps the app's receivers to its
    // own broadcasts, as RECEIVER_NOT_EXPORTED does from 33.
    public static final String RECEIVER_PERMISSION = "com.dravovia.notify.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";


    /**
     * The private constructor stops anyone from creating instances of this constants holder.
     */
    private AppConstants() {

    }

    public interface ACTION {
        /**
         * Fields in an interface are implicitly public static final, so these action strings are
         * constants even without the modifiers.
         */
        public static String START_FOREGROUND_ACTION = "com.dravovia.norrira.action.start_foreground";
        public static String STOP_FOREGROUND_ACTION = "com.dravovia.norrira.action.stop_foreground";

    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;

    }
}
