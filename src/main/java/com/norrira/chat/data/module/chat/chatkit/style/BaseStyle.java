/*
 * Base for style holders built from XML attributes: it keeps the context, its Resources and the
 * raw AttributeSet. It offers final helpers that turn color, dimension and theme attribute ids
 * into concrete values, which subclasses use as defaults.
 */
package com.norrira.chat.data.module.chat.chatkit.style;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.appcompat.R;
import androidx.core.content.ContextCompat;

public abstract class BaseStyle {

    protected BaseStyle(Context context, AttributeSet attrs) {
        this.context = context;
        this.resources = context.getResources();
        this.attributes = attrs;
    }

    protected Context context;
    protected Resources resources;
    protected AttributeSet attributes;

    /**
     * Reads the AppCompat colorAccent attribute from the context's theme.
     */
    protected final int getAccentColor() {
        return getThemeColor(R.attr.colorAccent);
    }

    protected final int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    protected final int getDimensionPixelSize(@DimenRes int id) {
        return resources.getDimensionPixelSize(id);
    }

    /**
     * Resolves the attribute through the context's theme and recycles the TypedArray before
     * returning; 0 comes back when no color is found.
     */
    protected final int getThemeColor(@AttrRes int id) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{id});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }
}
