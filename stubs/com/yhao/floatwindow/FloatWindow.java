/*
 * Stand-in for yhao's FloatWindow library (com.github.yhaolpz:FloatWindow), which no reachable
 * repository serves. It keeps the library's registry of floating windows by tag, with the calls
 * the app makes: get(), get(tag) and destroy(tag). The app builds no window of its own, so the
 * registry stays empty and get answers null.
 */
package com.yhao.floatwindow;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {

    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    /**
     * The window registered under the default tag, or null.
     */
    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /**
     * The window registered under tag, or null.
     */
    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    /**
     * Takes the window registered under tag off the screen and out of the registry.
     */
    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }
}
