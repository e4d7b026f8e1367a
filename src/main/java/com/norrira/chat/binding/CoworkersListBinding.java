/*
 * Abstract base for a coworker-list screen binding. It exposes the RecyclerView as a public final
 * field and holds the bindable IMCoworkersListModel that the concrete subclass reads when binding.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.data.module.message.ecall.IMCoworkersListModel;

public abstract class CoworkersListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Bindable
    protected IMCoworkersListModel coworkersModel;

    /**
     * The concrete subclass passes 2 here, one slot each for the content field and the items list.
     */
    protected CoworkersListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize views
        this.recyclerView = recyclerView;
    }
}
