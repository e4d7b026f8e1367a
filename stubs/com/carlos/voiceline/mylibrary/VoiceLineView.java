// Stands in for VoiceLineView of com.carlos.voiceline, which no reachable registry serves: a horizontal line
// across the middle of the view that waves while it is shown, its height following the last volume given
// (0 gives a flat line, 100 or more fills the view's height).
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class VoiceLineView extends View {

    private static final int MAX_VOLUME = 100;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** Height of the wave as a share of half the view's height, eased towards targetLevel. */
    private float level;
    private float targetLevel;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(stroke);
        linePaint.setColor(Color.parseColor("#007AFF"));
        middlePaint.setStrokeWidth(stroke / 2);
        middlePaint.setColor(Color.parseColor("#B3D7FF"));
    }

    public void setVolume(int volume) {
        targetLevel = Math.max(0, Math.min(volume, MAX_VOLUME)) / (float) MAX_VOLUME;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, width, middle, middlePaint);

        level += (targetLevel - level) * 0.2f;
        float amplitude = level * (middle - linePaint.getStrokeWidth());
        path.reset();
        for (int x = 0; x <= width; x += 4) {
            double t = (double) x / Math.max(width, 1);
            // Fades out towards both ends so the wave meets the flat line at the edges.
            double envelope = Math.sin(Math.PI * t);
            float y = (float) (middle + amplitude * envelope * Math.sin(4 * Math.PI * t + phase));
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);

        phase += 0.25f;
        if (getVisibility() == VISIBLE && (level > 0.005f || targetLevel > 0)) {
            postInvalidateOnAnimation();
        }
    }
}
