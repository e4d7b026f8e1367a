package com.dravovia.notify.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dravovia.notify.R;

/**
 * Dialog built on a given layout. The Builder fills the layout's title, txt_msg, btn_pos and
 * btn_neg views when the layout has them.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Inflates layoutRes as the dialog's content. A title or message that was not set leaves the
         * layout's own text; a button that was not set is hidden, so a layout with both buttons
         * also serves a one-button dialog. The listeners do not dismiss the dialog themselves.
         */
        public CustomDialog create(@LayoutRes int layoutRes) {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            TextView titleView = layout.findViewById(R.id.title);
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
            TextView messageView = layout.findViewById(R.id.txt_msg);
            if (messageView != null && message != null) {
                messageView.setText(message);
            }
            bindButton(dialog, layout.findViewById(R.id.btn_pos), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, layout.findViewById(R.id.btn_neg), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, View view, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (view == null) {
                return;
            }
            if (listener == null) {
                view.setVisibility(View.GONE);
                return;
            }
            if (text != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            view.setOnClickListener(v -> listener.onClick(dialog, which));
        }
    }
}
