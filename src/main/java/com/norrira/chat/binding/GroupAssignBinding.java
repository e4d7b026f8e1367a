/*
 * Declares the abstract binding for the group-assign screen. It keeps the title bar view that a
 * subclass constructor passes in, and a bindable view model field that the subclass fills and
 * binds.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.databinding.Bindable;

import com.norrira.chat.data.module.chat.group.IMGroupAssignViewModel;

public abstract class GroupAssignBinding extends androidx.databinding.ViewDataBinding {

    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    @Bindable
    protected IMGroupAssignViewModel mViewModel;

    protected GroupAssignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
