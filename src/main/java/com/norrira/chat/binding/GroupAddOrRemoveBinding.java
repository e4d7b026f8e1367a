/*
 * Abstract base for the group add-or-remove screen binding. It exposes the title bar as a public
 * final field and holds the bindable IMGroupAddOrRemoveViewModel that the concrete subclass reads.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupAddOrRemoveViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class GroupAddOrRemoveBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CommonTitleBar titleBar;
    // variables
    @Bindable
    protected IMGroupAddOrRemoveViewModel groupModel;

    /**
     * The concrete subclass passes 3 here, one slot for each observable it registers.
     */
    protected GroupAddOrRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount
                        , CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount
                );
        // initialize views
        this.titleBar = titleBar;
    }
}
