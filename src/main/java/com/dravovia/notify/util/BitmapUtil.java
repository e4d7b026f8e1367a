package com.dravovia.notify.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for the photo editor.
 */
public class BitmapUtil {

    /**
     * Decodes the image file at path; null when the file is missing or not an image.
     */
    public static Bitmap getBitmapWithPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
