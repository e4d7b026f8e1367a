/*
 * Stand-in for the XPopup library's popup base (com.lxj:xpopup), which no reachable repository
 * serves. A popup is a view laid over the screen; dismiss() takes it away again.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * Removes the popup from the window it was shown in.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
