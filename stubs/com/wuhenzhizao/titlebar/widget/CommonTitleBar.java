// Stands in for CommonTitleBar of com.wuhenzhizao:titlebar, which no reachable registry serves: a bar with a
// left (back), a centre (title) and a right (action) text. A layout may set the texts with the library's
// attribute names app:leftText, app:centerText and app:rightText. Taps report the library's action codes.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {

    /** A tap on the left (back) text. */
    public static final int ACTION_LEFT_BUTTON = 2;
    /** A tap on the right text. */
    public static final int ACTION_RIGHT_TEXT = 3;

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));
        int padding = dp(12);

        leftTextView = newText(16, Color.parseColor("#333333"));
        leftTextView.setPadding(padding, 0, padding, 0);
        String left = readText(attrs, "leftText");
        leftTextView.setText(left != null ? left : "Back");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftTextView, leftParams);

        centerTextView = newText(18, Color.parseColor("#222222"));
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setText(readText(attrs, "centerText"));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.leftMargin = dp(72);
        centerParams.rightMargin = dp(72);
        addView(centerTextView, centerParams);

        rightTextView = newText(16, Color.parseColor("#007AFF"));
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setText(readText(attrs, "rightText"));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightTextView, rightParams);

        leftTextView.setOnClickListener(v -> notifyClick(v, ACTION_LEFT_BUTTON));
        rightTextView.setOnClickListener(v -> notifyClick(v, ACTION_RIGHT_TEXT));
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    private void notifyClick(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    private TextView newText(int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    /** A string resource or a literal given for the attribute, or null when there is none. */
    private String readText(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getContext().getString(resId);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTitleBarListener {
        /**
         * @param action ACTION_LEFT_BUTTON or ACTION_RIGHT_TEXT
         * @param extra  always null here (the library passes search text in it)
         */
        void onClicked(View v, int action, String extra);
    }
}
