package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.create.IMNewMessageViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base for the new-message screen binding. It exposes the title bar and holds the view model that
 * the subclass sets.
 */
public abstract class NewMessageBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;

    @Bindable
    protected IMNewMessageViewModel mViewModel;

    protected NewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
