/*
 * Reveals the menu by scrolling the row itself. onMeasure and onLayout place the menu just past
 * the right edge, and a scrollX from 0 up to the menu's width slides it into view.
 * onInterceptTouchEvent only watches touches, so children keep their taps until a sideways drag
 * starts. onTouchEvent then follows the finger within that range and, on release, uses the
 * Scroller to settle fully open or fully closed. open holds the settled state, and the listener is
 * told only when it changes.
 */
package com.norrira.chat.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to uncover a menu. The first child fills the row; the second child is the
 * menu, laid out past the right edge at its own width (its layout width, or what its content needs). A drag past half the menu's width opens it,
 * anything less springs back. While the menu is open a tap on the row closes it instead of reaching
 * the row.
 */
public class IMSwipLayout extends ViewGroup {

    public interface OnSwipeListener {
        void onSwipe(boolean open);
    }

    private final Scroller scroller;
    /**
     * The distance in pixels a finger must move sideways before the movement counts as a swipe and
     * not a tap.
     */
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private OnSwipeListener listener;

    public IMSwipLayout(Context context) {
        this(context, null);
    }

    public IMSwipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /** Turning swiping off also closes an open menu at once. */
    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        if (!enabled && getScrollX() != 0) {
            // Stopping the Scroller keeps computeScroll from moving the row back out after the
            // jump to 0.
            scroller.forceFinished(true);
            scrollTo(0, 0);
            setOpen(false);
        }
    }

    public void close() {
        smoothScrollTo(0);
        // open turns false at once, while the slide back is still running.
        setOpen(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is measured at the full width, and its height becomes the row's height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu's width comes from its layout width against an unspecified limit: a fixed
            // size is used as it is, and wrap_content measures to its content. Its height is
            // forced to the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            // The content fills the row, and the menu starts at x = width, outside the row until
            // the row is scrolled.
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    private int menuWidth() {
        // A missing or GONE menu gives a width of 0, which makes startDragIfSwiped refuse every
        // drag.
        if (getChildCount() < 2 || getChildAt(1).getVisibility() == GONE) {
            return 0;
        }
        return getChildAt(1).getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A finger that lands while the row is settling stops it where it is, so a new
                // drag continues from the current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(scroller.getCurrX(), 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a swipe is seen takes the gesture away from the children,
                // and the rest of its events come to onTouchEvent.
                return startDragIfSwiped(ev);
            case MotionEvent.ACTION_UP:
                // While the menu is open, a tap on the visible row is intercepted, so it closes
                // the menu and the child underneath gets no click.
                return closeOnRowTap(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Claiming the down is needed to receive the later moves when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until a swipe is recognised, moves are consumed without scrolling.
                if (!dragging && !startDragIfSwiped(ev)) {
                    return true;
                }
                // Moving the finger left raises scrollX. With scrollX 40, lastX 300 and the finger
                // now at 280, the target is 60, which is then clamped to the range from 0 to the
                // menu's width.
                int target = (int) (getScrollX() + lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(Math.max(0, Math.min(target, menuWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With a 200px menu, release at scrollX 101 opens it, while 100 closes it,
                    // because the comparison is strict and the width is halved in integer
                    // division.
                    boolean shouldOpen = getScrollX() > menuWidth() / 2;
                    smoothScrollTo(shouldOpen ? menuWidth() : 0);
                    setOpen(shouldOpen);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeOnRowTap(ev);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** A mostly sideways move past the touch slop starts a drag. */
    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (swipeEnabled && menuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Stops a scrolling parent, such as the list holding the row, from taking over the
            // rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            lastX = ev.getX();
            return true;
        }
        return false;
    }

    /**
     * A tap on the row while the menu is open closes it; a tap on the menu itself goes through to
     * the menu.
     */
    private boolean closeOnRowTap(MotionEvent ev) {
        // Touch x is measured from the row's left edge, unaffected by scrolling, so the content is
        // visible left of width minus scrollX. For example, with width 1000 and scrollX 200, a tap
        // below 800 lands on the row.
        if (open && ev.getX() < getWidth() - getScrollX()) {
            close();
            return true;
        }
        return false;
    }

    private void smoothScrollTo(int x) {
        // Animates over 200 ms from the current offset, and computeScroll applies each step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while the row draws; each step scrolls and asks for another frame until the
        // Scroller reports it is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    private void setOpen(boolean open) {
        // Repeated calls with the same state do not notify the listener again.
        if (this.open != open) {
            this.open = open;
            if (listener != null) {
                listener.onSwipe(open);
            }
        }
    }
}
