package com.norrira.chat.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Holds the chat input. While an upload is in progress the chat screen turns on noClick, and the
 * container then swallows every touch so nothing inside it can be pressed.
 */
public class IMInputContainer extends LinearLayout {

    private boolean noClick = false;

    public IMInputContainer(Context context) {
        super(context);
    }

    public IMInputContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMInputContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return noClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return noClick || super.onTouchEvent(event);
    }
}
