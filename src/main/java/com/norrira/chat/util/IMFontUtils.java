package com.norrira.chat.util;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.databinding.ObservableInt;

/**
 * Chat text sizes in pixels (bindings and callers apply them as px), scaled from sp with the
 * system's display metrics and font scale.
 */
public class IMFontUtils {

    public static final ObservableInt smallFont = new ObservableInt(spToPx(12));
    public static final ObservableInt middleFont = new ObservableInt(spToPx(14));
    public static final ObservableInt bigFont = new ObservableInt(spToPx(16));

    public static float bigFontSize() {
        return bigFont.get();
    }

    private static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
