/*
 * Shows toasts on the main thread and replaces any toast already showing. show posts to a
 * main-looper handler. showInternal cancels the current toast, then builds either the anchored
 * custom view or a standard text toast, then applies the background and position. All settings are
 * static and shared by every call.
 */
package com.norrira.chat.util2;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public final class ToastUtil {
    /**
     * The handler is bound to the main looper, so show may be called from any thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The gravity for toast.
     */
    private static int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    /**
     * The horizontal margin.
     */
    private static int xOffset = 0;
    /**
     * The vertical margin.
     */
    private static int yOffset = (int) (64 * AppContext.getAppContext().getResources().getDisplayMetrics().density + 0.5);
    private static Toast toast;
    /**
     * The custom view.
     */
    private static WeakReference<View> anchorView;
    /**
     * Built-in background color
     */
    private static int backgroundColor = 0x12000000;
    /**
     * Built-in background resource
     */
    private static int backgroundRes = -1;
    /**
     * Built-in text color
     */
    private static int textColor = 0x12000000;

    /**
     * Cancel Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void show(@NonNull CharSequence message) {
        handler.post(() -> showInternal(message, Toast.LENGTH_SHORT));
    }

    private static void showInternal(@NonNull final CharSequence text, final int duration) {
        // Cancelling first keeps at most one toast on screen.
        cancel();

        boolean isCustomView = false;
        // The anchor is held weakly. If it has been collected, the standard text toast is built
        // instead.
        if (anchorView != null) {
            View view = anchorView.get();
            if (view != null) {
                isCustomView = true;
                toast = new Toast(AppContext.getAppContext());
                toast.setView(view);
                toast.setDuration(duration);
            }
        }

        // Build official view.
        if (!isCustomView) {
            if (textColor != 0x12000000) {
                // The text colour is applied as a span over the whole text rather than by styling
                // the toast's view.
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(textColor), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(AppContext.getAppContext(), spannableString, duration);
            } else {
                toast = Toast.makeText(AppContext.getAppContext(), text, duration);
            }
        }

        // On the custom path this is the anchor view itself, so the background is applied to it
        // too. A background resource takes precedence over a background colour.
        View tView = toast.getView();
        if (backgroundRes != -1) {
            tView.setBackgroundResource(backgroundRes);
        } else {
            if (backgroundColor != 0x12000000) tView.setBackgroundColor(backgroundColor);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
