/*
 * Abstract ViewDataBinding base that holds the non-null CommonTitleBar and a bindable
 * IMGroupChangeNameViewModel. GroupChangeNameBinding extends it, passing titleBar from bindings[1]
 * and assigning viewModel in setViewModel before requesting a rebind.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupChangeNameViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class GroupNameBindingBase extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;
    @Bindable
    protected IMGroupChangeNameViewModel viewModel;

    protected GroupNameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

}
