/*
 * Abstract base for a message-row binding. It keeps seven views of one layout as public final
 * fields, plus a bindable MessageItemState that a concrete subclass sets and binds. Callers reach
 * the views through these fields instead of looking them up by id.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.message.MessageItemState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView statusText;
    // variables
    @Bindable
    protected MessageItemState message;

    /**
     * The subclass passes views it has already located in the inflated tree. _localFieldCount is
     * the number of observable slots the subclass reserves for updateRegistration. The views are
     * stored only after the superclass has been set up.
     */
    protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      RelativeLayout rootLayout, TextView nameText, CircleImageView avatar, TextView timeText, TextView contentText, View overlay, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        // initialize views
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatar = avatar;
        this.timeText = timeText;
        this.contentText = contentText;
        this.overlay = overlay;
        this.statusText = statusText;
    }
}
