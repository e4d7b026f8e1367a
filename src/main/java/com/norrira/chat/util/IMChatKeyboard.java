package com.norrira.chat.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Switches the chat screen between the soft keyboard and the voice panel. The panel is shown while
 * the input bar is in voice mode, that is while its hold-to-talk button is on screen: the keyboard
 * goes away, the panel comes up and the newest message is scrolled into view. Leaving voice mode
 * hides the panel again. The window resizes for the keyboard.
 */
public class IMChatKeyboard {

    public interface OnEmojiPanelVisibilityChangeListener {
        void onShowEmojiPanel();

        void onHideEmojiPanel();
    }

    private final InputMethodManager inputMethodManager;
    private final EditText editText;
    private final View panel;
    private final RecyclerView content;
    private boolean panelShown;
    private OnEmojiPanelVisibilityChangeListener listener;

    public IMChatKeyboard(Activity activity, EditText editText, View panel, TextView trigger, RecyclerView content) {
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.editText = editText;
        this.panel = panel;
        this.content = content;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        panel.setVisibility(View.GONE);
        trigger.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean voiceMode = trigger.isShown();
            if (voiceMode && !panelShown) {
                showPanel();
            } else if (!voiceMode && panelShown) {
                hidePanel();
            }
        });
    }

    public void setEmoticonPanelVisibilityChangeListener(OnEmojiPanelVisibilityChangeListener listener) {
        this.listener = listener;
    }

    private void showPanel() {
        panelShown = true;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        panel.setVisibility(View.VISIBLE);
        listener.onShowEmojiPanel();
        // The message list is laid out reversed, so position 0 is the newest message.
        content.post(() -> {
            if (content.getAdapter() != null && content.getAdapter().getItemCount() > 0) {
                content.scrollToPosition(0);
            }
        });
    }

    private void hidePanel() {
        panelShown = false;
        panel.setVisibility(View.GONE);
        listener.onHideEmojiPanel();
    }
}
