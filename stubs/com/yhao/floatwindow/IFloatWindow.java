/*
 * Stand-in for yhao's FloatWindow library (com.github.yhaolpz:FloatWindow): the type of a
 * registered floating window, with the calls the app makes on it.
 */
package com.yhao.floatwindow;

public abstract class IFloatWindow {

    /**
     * Puts the window on the screen.
     */
    public abstract void show();

    /**
     * Removes the window from the screen for good.
     */
    abstract void dismiss();
}
