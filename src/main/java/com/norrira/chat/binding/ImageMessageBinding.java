/*
 * Abstract base for an image message row binding. It exposes the image frame, rounded image,
 * overlay, loading frame, label and avatar as public final fields. It has no bindable variables;
 * the concrete subclass only keeps the label's text size in step.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.util.IMRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ImageMessageBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final IMRoundedImageView image;

    @NonNull
    public final View imageOverlay;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CircleImageView avatar;

    /**
     * Views are stored as passed, after the subclass has cast them from its mapped bindings array.
     */
    protected ImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          FrameLayout imageContainer, IMRoundedImageView image, View imageOverlay, FrameLayout loadingContainer, TextView labelText, CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageContainer = imageContainer;
        this.image = image;
        this.imageOverlay = imageOverlay;
        this.loadingContainer = loadingContainer;
        this.labelText = labelText;
        this.avatar = avatar;
    }
}
