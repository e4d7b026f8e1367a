/*
 * Declares an abstract list-item binding. It stores seven view references handed in by a subclass
 * constructor, and a bindable MessageListViewModel field that the subclass fills and binds.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.databinding.Bindable;

import com.norrira.chat.data.module.message.MessageListViewModel;

public abstract class MessageListItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView badgeText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView contentText;
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View divider;

    @Bindable
    protected MessageListViewModel mMessage;

    /**
     * The arguments arrive in the order rootLayout, nameText, avatarImage, timeText, contentText,
     * divider, badgeText, which differs from the field order. The views are matched by position,
     * so a subclass must pass them in exactly this order.
     */
    protected MessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView nameText
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.view.View divider
        , android.widget.TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.nameText = nameText;
        this.contentText = contentText;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
