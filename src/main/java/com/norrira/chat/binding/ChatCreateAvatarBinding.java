/*
 * Abstract base for a create-chat row binding, holding the bindable CreateChatItem view model and
 * the circular avatar view that a subclass constructor takes from its mapped views.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.chat.create.CreateChatItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatCreateAvatarBinding extends ViewDataBinding {

    @Bindable
    protected CreateChatItem viewModel;

    // views
    @NonNull
    public final CircleImageView avatarView;

    /**
     * localFieldCount sizes the observable slots the subclass registers.
     */
    protected ChatCreateAvatarBinding(final Object bindingComponent, final View view, final int localFieldCount, final CircleImageView avatar) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatar;
    }
}
