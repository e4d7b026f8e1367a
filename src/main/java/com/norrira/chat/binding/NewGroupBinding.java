package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.create.IMNewGroupViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base for the new-group screen binding. The fragment reaches the title bar directly to show the
 * selection count.
 */
public abstract class NewGroupBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;

    @Bindable
    protected IMNewGroupViewModel mViewModel;

    protected NewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
