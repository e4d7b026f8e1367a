/*
 * Abstract base for a dialog binding. It exposes the dialog's title, message, content area, text
 * field, divider image and two buttons as public final fields. It declares no bindable variables,
 * so callers use it only for typed view access after a subclass has located the views.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {



    @NonNull
    public final Button negButton;

    @NonNull
    public final Button posButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView sendToEdit;

    @NonNull
    public final ImageView lineImage;

    @NonNull
    public final LinearLayout rootLayout;


    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;


    /**
     * Each view is stored as passed; the subclass casts them from its mapped bindings array before
     * calling this.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button negButton, Button posButton, LinearLayout contentLayout, TextView sendToEdit, ImageView lineImage, LinearLayout rootLayout, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negButton = negButton;
        this.posButton = posButton;
        this.contentLayout = contentLayout;
        this.sendToEdit = sendToEdit;
        this.lineImage = lineImage;
        this.rootLayout = rootLayout;

        this.titleText = titleText;
        this.messageText = messageText;
    }
}
