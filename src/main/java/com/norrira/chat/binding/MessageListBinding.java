/*
 * Base data-binding class that keeps typed references to four views of one layout and a protected
 * slot for an IMMessageListModel. The constructor forwards the binding component, root view and
 * observable-slot count to ViewDataBinding, then stores each view in a final field.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.data.module.message.IMMessageListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Base for the conversation list activity's binding: the list, the search icon and box, the title
 * bar and the list model the subclass binds.
 */
public abstract class MessageListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * No setter is declared here, so the field stays null until a subclass or a class in this
     * package assigns it.
     */
    @Bindable
    protected IMMessageListModel messageListModel;

    protected MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView messageList
        , ImageView searchIcon
        , EditText inputEdit
        , CommonTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.searchIcon = searchIcon;
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
    }
}
