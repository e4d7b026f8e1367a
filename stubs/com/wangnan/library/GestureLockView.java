/*
 * Stand-in for wangnan's GestureLockView library (com.wangnan:gesturelockview), which no reachable
 * repository serves. A 3x3 grid of points the user draws a pattern through; the points are the
 * digits 1 to 9, row by row from the top left. Each point counts once per pattern, when the finger
 * comes within its circle.
 */
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private static final int NORMAL_COLOR = Color.parseColor("#9E9E9E");
    private static final int PRESS_COLOR = Color.parseColor("#1A77D3");

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    /** Indexes (0 to 8) of the points passed, in order. */
    private final List<Integer> passed = new ArrayList<>();
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    private OnGestureLockListener listener;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(PRESS_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the grid for the next pattern.
     */
    public void clearView() {
        passed.clear();
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller of the two sizes offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        radius = cell / 6f;
        linePaint.setStrokeWidth(radius / 3f);
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2f;
            centerY[i] = cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                passed.clear();
                drawing = true;
                if (listener != null) {
                    listener.onStarted();
                }
                pass(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                pass(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                invalidate();
                if (listener != null) {
                    listener.onComplete(digits());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Adds the point under (x, y), if any and not passed yet, and reports the progress.
     */
    private void pass(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            if (dx * dx + dy * dy <= radius * radius * 4 && !passed.contains(i)) {
                passed.add(i);
                if (listener != null) {
                    listener.onProgress(digits());
                }
                return;
            }
        }
    }

    private String digits() {
        StringBuilder sb = new StringBuilder();
        for (int i : passed) {
            sb.append(i + 1);
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < passed.size(); i++) {
            int a = passed.get(i - 1);
            int b = passed.get(i);
            canvas.drawLine(centerX[a], centerY[a], centerX[b], centerY[b], linePaint);
        }
        if (drawing && !passed.isEmpty()) {
            int last = passed.get(passed.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], fingerX, fingerY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            pointPaint.setColor(passed.contains(i) ? PRESS_COLOR : NORMAL_COLOR);
            canvas.drawCircle(centerX[i], centerY[i], radius, pointPaint);
        }
    }
}
