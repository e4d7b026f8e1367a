/*
 * A Builder collects two flags, and create() builds a dialog entirely in code, with no layout
 * resource. The dialog is a horizontal row holding the spinner and an optional label, wrapped in
 * an AlertDialog. By default the label shows and the dialog cannot be cancelled.
 */
package com.dravovia.notify.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Loading dialog: a spinner, with a "Loading..." text beside it when setShowMessage(true).
 */
public class LoadingDailog {

    public static class Builder {
        private final Context context;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public AlertDialog create() {
            // Converts 24 dp to pixels; at a density of 2.0 this gives 48 px. The padding goes
            // around the row and between the spinner and the label.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            if (isShowMessage) {
                TextView message = new TextView(context);
                message.setText("Loading...");
                message.setPadding(padding, 0, 0, 0);
                layout.addView(message);
            }
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(layout)
                    .setCancelable(isCancelable)
                    .create();
            // Makes touches outside the dialog follow the same flag as the back key.
            dialog.setCanceledOnTouchOutside(isCancelable);
            return dialog;
        }
    }
}
