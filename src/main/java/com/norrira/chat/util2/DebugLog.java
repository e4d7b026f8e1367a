/*
 * Holds a static switch for debug logging and the platform line separator.
 */
package com.norrira.chat.util2;

public class DebugLog {
    private static final String lineSeparator = System.getProperty("line.separator");
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
