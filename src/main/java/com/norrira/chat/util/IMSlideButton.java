/*
 * Draws an on/off switch on a canvas, where checked picks the colours and position places the
 * knob. animateTo sets checked, then runs a 150 ms animation that moves position towards 0 or 1
 * and redraws on every frame. A click calls animateTo with the opposite state and then reports the
 * new state. setChecked goes through the same animation but does not call the listener.
 * setBigCircleModel replaces all five colours together and redraws.
 */
package com.norrira.chat.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob that slides from left (off) to right
 * (on). A tap flips it and tells the listener; setChecked only moves the knob.
 */
public class IMSlideButton extends View {

    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(boolean isChecked);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    private int strokeColor = Color.parseColor("#cccccc");
    private int checkedFillColor = Color.parseColor("#007AFF");
    private int uncheckedFillColor = Color.TRANSPARENT;
    private int checkedCircleColor = Color.WHITE;
    private int uncheckedCircleColor = Color.WHITE;

    private boolean checked;
    /** Knob position, 0 at the left (off) to 1 at the right (on). */
    private float position;
    private ValueAnimator animator;
    private SlideButtonOnCheckedListener listener;

    public IMSlideButton(Context context) {
        this(context, null);
    }

    public IMSlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        circlePaint.setShadowLayer(dp(1), 0, dp(0.5f), Color.parseColor("#33000000"));
        // The knob's shadow layer is drawn only by software rendering on older
        // hardware-accelerated Android versions, so this view draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setOnClickListener(v -> {
            // checked flips at once, so the listener is told the new state while the knob is still
            // moving.
            animateTo(!checked);
            if (listener != null) {
                listener.onCheckedChangeListener(checked);
            }
        });
    }

    /**
     * @param strokeColor          outline of the track
     * @param checkedFillColor     track when on
     * @param uncheckedFillColor   track when off
     * @param checkedCircleColor   knob when on
     * @param uncheckedCircleColor knob when off
     */
    public void setBigCircleModel(int strokeColor, int checkedFillColor, int uncheckedFillColor,
                                  int checkedCircleColor, int uncheckedCircleColor) {
        this.strokeColor = strokeColor;
        this.checkedFillColor = checkedFillColor;
        this.uncheckedFillColor = uncheckedFillColor;
        this.checkedCircleColor = checkedCircleColor;
        this.uncheckedCircleColor = uncheckedCircleColor;
        invalidate();
    }

    public void setChecked(boolean checked) {
        animateTo(checked);
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.listener = listener;
    }

    private void animateTo(boolean checked) {
        // The colours follow checked from the first frame, while the knob is still travelling
        // between its ends.
        this.checked = checked;
        if (animator != null) {
            // Only one animator writes position at a time. The new one starts from wherever the
            // old one stopped, so a tap halfway through, at about 0.5, slides back from there.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(position, checked ? 1f : 0f);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 51x31dp. resolveSize keeps an exact size and caps the default at an
        // at-most limit.
        setMeasuredDimension(resolveSize((int) dp(51), widthMeasureSpec), resolveSize((int) dp(31), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = dp(2);
        // A 2dp inset on every side leaves room for the stroke and the knob's shadow. At 51x31dp
        // the track is 47x27dp, so its end radius is 13.5dp.
        track.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = track.height() / 2;

        trackPaint.setColor(checked ? checkedFillColor : uncheckedFillColor);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        // The outline is drawn only in the off state. When on, the filled track is its own edge.
        if (!checked) {
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(track, radius, radius, strokePaint);
        }

        // The knob's centre moves between the centres of the track's two rounded ends, with a
        // radius 2dp smaller than theirs. At the default size it travels 20dp, from 15.5dp to
        // 35.5dp, so position 0.5 puts it at 25.5dp.
        float knobRadius = radius - dp(2);
        float left = track.left + radius;
        float right = track.right - radius;
        circlePaint.setColor(checked ? checkedCircleColor : uncheckedCircleColor);
        canvas.drawCircle(left + (right - left) * position, track.centerY(), knobRadius, circlePaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
