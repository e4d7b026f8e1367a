package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupAddRemoveItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a row of the add or remove member list. It holds the avatar view and the row's view
 * model.
 */
public abstract class GroupItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @Bindable
    protected IMGroupAddRemoveItemViewModel mViewModel;

    protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
