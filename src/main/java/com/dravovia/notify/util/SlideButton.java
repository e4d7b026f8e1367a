package com.dravovia.notify.util;

import android.content.Context;
import android.util.AttributeSet;

import com.norrira.chat.util.IMSlideButton;

/**
 * The on/off switch of the profile and group-settings screens: the chat module's IMSlideButton
 * (setBigCircleModel, setChecked, setOnCheckedListener), under the name their layouts use.
 */
public class SlideButton extends IMSlideButton {

    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
