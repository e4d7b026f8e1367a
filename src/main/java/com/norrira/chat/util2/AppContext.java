/*
 * Holds the application Context in a static field. init must run before getAppContext, which
 * throws NullPointerException until then.
 */
package com.norrira.chat.util2;

import android.content.Context;

/**
 * 持有 Context，用来提供全局Context，在 Application 时初始化
 */
public final class AppContext {

    private static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("should be initialized in application");
        }
        return appContext;
    }

    public static void init(Context context) {
        // Stores the application context taken from the given context, not the context passed in.
        appContext = context.getApplicationContext();
    }

}
