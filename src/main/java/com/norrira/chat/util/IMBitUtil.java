/*
 * Draws the avatar into a new square ARGB bitmap sized for the screen's density, then paints the
 * disc and centres the initials on it.
 */
package com.norrira.chat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in avatar for users without a picture: their initials in white on a round grey-blue disc.
 */
public class IMBitUtil {

    private static final int SIZE_DP = 48;

    public static Bitmap GetUserImageByNickName(Context context, String initials) {
        // 48 dp becomes 96 px at density 2.0 and 144 px at density 3.0.
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(Color.rgb(0x7A, 0x8C, 0xA8));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        // The text is 40% of the side, about 38 px on a 96 px bitmap.
        text.setTextSize(size * 0.4f);
        text.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = text.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the glyphs' middle sits on the centre line.
        float baseline = size / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(initials, size / 2f, baseline, text);
        return bitmap;
    }
}
