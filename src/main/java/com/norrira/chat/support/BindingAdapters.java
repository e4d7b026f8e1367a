package com.norrira.chat.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMSwipLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Binding adapters of the chat module's layouts.
 */
public class BindingAdapters {

    /**
     * A grid of spanCount columns, else a linear list. Orientation 0 is vertical, any other value
     * horizontal.
     */
    @BindingAdapter({"linear", "grid", "reverseLayout", "spanCount", "orientation"})
    public static void setLayoutManager(RecyclerView recyclerView, boolean linear, boolean grid, boolean reverseLayout,
                                        int spanCount, int orientation) {
        int direction = orientation == 0 ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        if (grid) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount, direction, reverseLayout));
        } else if (linear) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), direction, reverseLayout));
        }
    }

    /**
     * Sizes the title (in px, 0 leaves it), sets it when a title is given, and hands each tap to
     * the command as a map whose "action" is the bar's action code (2 back, 3 right text).
     */
    @BindingAdapter({"titleSize", "titleCommand", "title"})
    public static void setTitleBar(CommonTitleBar titleBar, int textSize, GuardedCallback<Map<String, Object>> command,
                                   String title) {
        if (textSize > 0) {
            titleBar.getCenterTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (title != null) {
            titleBar.getCenterTextView().setText(title);
        }
        titleBar.setListener((v, action, extra) -> {
            if (command != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("action", action);
                command.accept(event);
            }
        });
    }

    /**
     * Shows an avatar from a URL, a drawable or bitmap, a user (their head picture), or a colour: an
     * Integer source is a tint laid over the placeholder. The placeholder (a drawable resource, 0
     * for none) shows while a picture loads and when it fails.
     */
    @BindingAdapter({"avatar", "placeholder"})
    public static void loadAvatar(ImageView view, Object source, int placeholderRes) {
        Glide.with(view).clear(view);
        view.clearColorFilter();
        if (source instanceof IMUserMajor) {
            String head = ((IMUserMajor) source).head;
            source = head == null || head.startsWith("http") ? head : "https://cdn.example/media/" + head;
        }
        if (source instanceof String) {
            RequestBuilder<Drawable> request = Glide.with(view).load((String) source);
            if (placeholderRes != 0) {
                request = request.placeholder(placeholderRes).error(placeholderRes);
            }
            request.into(view);
        } else if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else if (source instanceof Integer) {
            view.setImageResource(placeholderRes);
            view.setColorFilter((Integer) source);
        } else {
            view.setImageResource(placeholderRes);
        }
    }

    /**
     * Shows a drawable, a drawable resource (Integer) or a URL, tinted with color unless it is 0.
     */
    @BindingAdapter({"image", "tint"})
    public static void loadImage(ImageView view, Object source, int color) {
        Glide.with(view).clear(view);
        if (source instanceof String) {
            Glide.with(view).load((String) source).into(view);
        } else if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
        } else if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else {
            view.setImageDrawable(null);
        }
        if (color != 0) {
            view.setColorFilter(color);
        } else {
            view.clearColorFilter();
        }
    }

    /**
     * Lets the row slide open its menu when enabled, and reports each open (true) and close (false)
     * to the callback. A rebound row starts closed.
     */
    @BindingAdapter({"onSwipe", "swipeEnabled"})
    public static void setSwipeMenuListener(IMSwipLayout layout, GuardedCallback<Boolean> callback, boolean enabled) {
        layout.setOnSwipeListener(open -> {
            if (callback != null) callback.accept(open);
        });
        layout.setSwipeEnabled(enabled);
        layout.close();
    }

    @BindingAdapter({"swipeCommand", "swipeOn"})
    public static void bindSwipe(IMSwipLayout layout, GuardedCallback<Boolean> callback, boolean enabled) {
        setSwipeMenuListener(layout, callback, enabled);
    }
}
