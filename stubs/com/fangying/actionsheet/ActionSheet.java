// Stands in for ActionSheet of com.fangying:actionsheet, which no reachable registry serves: a dialog
// at the bottom of the screen with one row per sheet and a cancel row below them. DialogBuilder.create()
// builds and shows it; a tap on a row calls that row's listener, which dismisses the sheet itself.
package com.fangying.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet extends Dialog {

    private ActionSheet(Activity activity) {
        super(activity);
    }

    public static class DialogBuilder {

        private final Activity activity;
        private final List<String> sheetTexts = new ArrayList<>();
        private final List<View.OnClickListener> sheetListeners = new ArrayList<>();
        private String cancelText = "Cancel";
        private int cancelTextColor = Color.BLACK;
        private int sheetTextColor = Color.BLACK;
        private float sheetTextSize = 16;
        private float cancelTextSize = 16;
        private View.OnClickListener cancelListener;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setCancelTextColor(int color) {
            cancelTextColor = color;
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            sheetTextColor = color;
            return this;
        }

        public DialogBuilder setCancel(String text) {
            cancelText = text;
            return this;
        }

        /** Text size in sp. */
        public DialogBuilder setSheetTextSize(float size) {
            sheetTextSize = size;
            return this;
        }

        /** Text size in sp. */
        public DialogBuilder setCancelTextSize(float size) {
            cancelTextSize = size;
            return this;
        }

        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            sheetTexts.add(text);
            sheetListeners.add(listener);
            return this;
        }

        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /** Builds the sheet and shows it. A cancel row without a listener just dismisses. */
        public ActionSheet create() {
            ActionSheet sheet = new ActionSheet(activity);
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            int gap = dp(8);
            root.setPadding(gap, gap, gap, gap);

            LinearLayout sheets = new LinearLayout(activity);
            sheets.setOrientation(LinearLayout.VERTICAL);
            sheets.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < sheetTexts.size(); i++) {
                if (i > 0) {
                    View line = new View(activity);
                    line.setBackgroundColor(Color.LTGRAY);
                    sheets.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView row = row(sheetTexts.get(i), sheetTextColor, sheetTextSize);
                row.setOnClickListener(sheetListeners.get(i));
                sheets.addView(row);
            }
            root.addView(sheets);

            TextView cancel = row(cancelText, cancelTextColor, cancelTextSize);
            cancel.setBackgroundColor(Color.WHITE);
            cancel.setOnClickListener(cancelListener != null ? cancelListener : v -> sheet.dismiss());
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = gap;
            root.addView(cancel, cancelParams);

            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
            sheet.show();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        private TextView row(String text, int color, float size) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight(dp(48));
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    activity.getResources().getDisplayMetrics());
        }
    }
}
