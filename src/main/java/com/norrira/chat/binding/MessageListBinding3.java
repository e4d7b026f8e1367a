/*
 * Same shape as MessageListBinding, but for a layout with pull-to-refresh: final fields hold four
 * views and a protected model slot. The constructor passes the component, root and slot count to
 * ViewDataBinding before assigning the views.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.chat.data.module.message.IMMessageListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base for the tagged conversation list: pull-to-refresh, the list, the search box and the title
 * bar, with the list model the subclass binds.
 */
public abstract class MessageListBinding3 extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Same model type as MessageListBinding.messageListModel, under another name.
     */
    @Bindable
    protected IMMessageListModel mViewModel;

    /**
     * The parameter order puts the list before the refresh layout, unlike the field order;
     * MessageListBindingImpl passes bindings[4] then bindings[3] to match.
     */
    protected MessageListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , EditText searchEdit
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEdit = searchEdit;
        this.titleBar = titleBar;
    }
}
