package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupAssignItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a row of the assign-admin list. It holds the avatar view and the row's view model.
 */
public abstract class GroupInfoBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @Bindable
    protected IMGroupAssignItemViewModel groupInfo;

    protected GroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
