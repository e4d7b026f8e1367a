/*
 * Helpers that log user 7 in and start HomeActivity, add a fragment over its content_frame, and
 * read or tap the visible texts of a view tree. start has to run first, because it stores the user
 * in AppPreferences before the activity is built. open puts the fragment on the back stack and
 * waits until its view exists, so callers can search that view straight away.
 */
package com.dravovia.notify.ui.conversation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The dashboard of a logged-in user "7", and the pages its screens add over content_frame. */
final class Home {

    private Home() {
    }

    /**
     * The user is stored before Await.startProviders runs and before the activity is built.
     */
    static HomeActivity start() {
        User user = new Gson().fromJson(
                "{\"user_id\":\"7\",\"username\":\"Me\",\"session_id\":\"s-1\",\"authToken\":\"a-1\"}", User.class);
        new AppPreferences(RuntimeEnvironment.getApplication()).saveUser(user);
        Await.startProviders();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static <F extends Fragment> F open(HomeActivity home, F fragment, Bundle args) {
        fragment.setArguments(args);
        home.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, fragment).addToBackStack("page").commitAllowingStateLoss();
        // The commit does not run at once, so the helper polls until the fragment has created its
        // view.
        Await.until(() -> fragment.getView() != null);
        return fragment;
    }

    /** The texts the page shows. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only views that are shown count, so a TextView hidden directly or through a parent is
        // skipped. Buttons and edit fields count too, since they extend TextView.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row that shows the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up to the nearest ancestor with a click listener. If the text is not found, find
        // returns null and this line throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // The whole text must match exactly, and the first match in depth-first order is returned.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
