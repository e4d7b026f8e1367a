/*
 * Declares what a refresh header must offer: its view and height, a response to drag deltas, and
 * methods for entering and leaving the refreshing state.
 */
package com.dravovia.notify.refresh;

import android.view.View;

public interface RefreshHeader {
    View getContainer();
    int getMeasuredHeight();
    void onMove(float delta);
    boolean isReleaseToRefresh();
    void onRefresh();
    void smoothScrollTo(int destHeight);
    void refreshComplete();
    boolean isRefreshing();
}
