/*
 * Searches a view tree for text views and for views of a given class, walking it depth-first with
 * each parent before its children. texts and tap look only at text views that are currently shown.
 * tap climbs from the matching text to the nearest view that handles clicks, and first takes the
 * earliest match in walk order.
 */
package com.norrira.chat.data.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: its texts, and its views of a kind (the chat layouts give them no ids). */
public final class Screens {

    private Screens() {
    }

    /**
     * isShown requires the view and all its ancestors to be visible, so texts on hidden screens
     * are skipped.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Taps the shown text, or the row around it that takes the tap. */
    public static void tap(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                View target = view;
                // Climbs until a view has a click listener. If none has one, the climb stops at
                // the root, which is clicked.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // Only the first matching text is tapped, even if the same text is shown more than
                // once.
                return;
            }
        }
        // The message lists every shown text to help find a misspelled or hidden label.
        throw new AssertionError("no \"" + text + "\" in " + texts(root));
    }

    public static <T extends View> T first(View root, Class<T> kind) {
        List<T> found = all(root, kind);
        // Returns null, not an exception, when no view of that class is found.
        return found.isEmpty() ? null : found.get(0);
    }

    public static <T extends View> List<T> all(View root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        collect(root, kind, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> kind, List<T> found) {
        if (kind.isInstance(view)) {
            found.add(kind.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), kind, found);
            }
        }
    }
}
