/*
 * Abstract ViewDataBinding base that holds the non-null avatar CircleImageView and a bindable
 * NewGroupItemViewModel. A subclass passes its binding component, root view, observable-field
 * count and the avatar view up through the constructor.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.create.NewGroupItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CreateChatBindingBase extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @Bindable
    protected NewGroupItemViewModel viewModel;

    protected CreateChatBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

}
