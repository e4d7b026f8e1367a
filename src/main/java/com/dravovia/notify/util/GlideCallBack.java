/*
 * Reports the outcome of an image load: a general exception, a Glide load failure, or the loaded
 * bitmap.
 */
package com.dravovia.notify.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

public interface GlideCallBack {
    void GlideLoadCallBackException(Exception e);
    void GlideLoadCallBackGlideException(final GlideException e);
    void GlideLoadCallBackSuccess(Bitmap mBitmap);


}
