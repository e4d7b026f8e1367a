/*
 * Holds the bindable fields of one chat-list row whose parent type is IMMessageListModel: flags,
 * texts, images, counts and click callbacks. None of the fields is created here, so each stays
 * null until a subclass or caller assigns it.
 */
package com.norrira.chat.data.module.message;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.mvvm.base.BaseItemViewModel;

public class MessageItemState extends BaseItemViewModel<IMMessageListModel> {
    public ObservableBoolean muted;
    public ObservableBoolean pinned;
    public ObservableField<Drawable> icon;
    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> time;
    public ObservableField<String> lastMessage;
    public ObservableField<Integer> unreadCount;
    public ObservableField<Integer> channelType;
    public ObservableField<Drawable> avatar;
    public ObservableField<String> avatarUrl;
    public ObservableField<BitmapDrawable> bitmap;
    public ObservableBoolean avatarVisible;
    public ObservableBoolean nameVisible;
    public GuardedCallback onClick;
    public GuardedCallback onLongClick;
    public GuardedCallback<Boolean> onCheckedChange;

    /**
     * Being protected, it can only be used by subclasses, and it passes null to the base class in
     * place of a parent model.
     */
    protected MessageItemState() {
        super(null);
    }
}
