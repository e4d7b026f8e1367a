/*
 * Abstract base for the group settings screen binding. It holds the bindable
 * IMGroupSettingViewModel and exposes the root layout, the slide button and the title bar as
 * public views, all supplied by a subclass constructor from its mapped views.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupSettingViewModel;
import com.norrira.chat.util.IMSlideButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class GroupSettingBinding extends ViewDataBinding {

    @Bindable
    protected IMGroupSettingViewModel viewModel;

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final IMSlideButton slideButton;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * localFieldCount sizes the observable slots the subclass registers.
     */
    protected GroupSettingBinding(final Object bindingComponent, final View view, final int localFieldCount, final RelativeLayout rootLayout, final IMSlideButton slideButton, final CommonTitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.slideButton = slideButton;
        this.titleBar = titleBar;
    }
}
