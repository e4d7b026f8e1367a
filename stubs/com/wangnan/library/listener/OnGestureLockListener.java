/*
 * Stand-in for wangnan's GestureLockView library (com.wangnan:gesturelockview), which no reachable
 * repository serves: the callbacks of a pattern being drawn.
 */
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    /**
     * The finger went down on the grid.
     */
    void onStarted();

    /**
     * The digits of the points passed so far, e.g. "1235".
     */
    void onProgress(String progress);

    /**
     * The finger lifted; result holds the digits of every point passed, in order.
     */
    void onComplete(String result);
}
