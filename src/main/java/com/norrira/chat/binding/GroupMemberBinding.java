/*
 * Abstract base for the group member screen binding, keeping the bindable IMGroupMemberViewModel
 * and the title bar view that a subclass constructor takes from its mapped views.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupMemberViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class GroupMemberBinding extends ViewDataBinding {

    @Bindable
    protected IMGroupMemberViewModel viewModel;

    // views
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * localFieldCount sizes the subclass's observable slots.
     */
    protected GroupMemberBinding(final Object bindingComponent, final View view, final int localFieldCount, final CommonTitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.titleBar = titleBar;
    }
}
