/*
 * Builds a dialog with no title bar from a layout resource the caller chooses. The builder
 * collects a text and a click listener for a positive and a negative button. create then sets the
 * layout and binds those values to the views with ids btn_pos and btn_neg. A click passes the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener, and nothing here dismisses the
 * dialog on a click.
 */
package com.norrira.chat.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.norrira.chat.R;

/**
 * Dialog shown on a layout of the caller's choosing. The layout's btn_pos and btn_neg views get the
 * builder's button texts and listeners; the caller fills the rest through findViewById.
 */
public class IMCustomDialog extends Dialog {

    public IMCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public IMCustomDialog create(int layoutResId) {
            IMCustomDialog dialog = new IMCustomDialog(context);
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutResId);
            bindButton(dialog, R.id.btn_pos, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, R.id.btn_neg, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * The layout must contain a TextView, or a subclass such as Button, with this id, because
         * a missing view makes findViewById return null and setText then throws.
         */
        private void bindButton(IMCustomDialog dialog, int id, String text,
                                DialogInterface.OnClickListener listener, int which) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(v -> {
                // With no listener set, the button still shows its text, but clicking it does
                // nothing.
                if (listener != null) listener.onClick(dialog, which);
            });
        }
    }
}
