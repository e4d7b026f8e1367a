/*
 * Abstract base for group-member bindings. It keeps the CircleImageView avatar that a subclass
 * passes in from its mapped views, and a bindable IMGroupMemberItemViewModel that subclasses set
 * and read during rebinds.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.group.IMGroupMemberItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GroupBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @Bindable
    protected IMGroupMemberItemViewModel group;

    protected GroupBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               CircleImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

}
