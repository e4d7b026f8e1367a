/*
 * Binds one create-chat member row to a CreateChatItem: the avatar from a URL and a resource id,
 * the display name and its size, and the row's click command. Setters and observed fields OR a bit
 * into dirtyFlags and request a rebind. executeBindings snapshots and clears those bits and
 * updates only the views whose masks match. Observables are registered under local ids 0 to 3, and
 * onFieldChange must map each id to the bit that executeBindings tests. The name size tracks the
 * shared IMFontUtils.bigFont.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.chat.create.CreateChatItem;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatCreateMemberBinding extends ChatCreateAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    @NonNull
    private final RelativeLayout layoutRoot;

    @NonNull
    private final TextView nameText;

    /**
     * Pending-change bits: 0x1 avatar resource id, 0x2 avatar URL, 0x4 display name, 0x8 font
     * size, 0x10 view model, 0x20 full invalidation. The initial -1 is narrowed to 0x20 by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ChatCreateMemberBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three tagged views are mapped: the root at 0, the avatar at 1 and the name text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private ChatCreateMemberBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // 4 observable slots, matching registration ids 0 to 3.
        super(bindingComponent, root, 4, (CircleImageView) bindings[1]);

        this.avatarView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so the next pass updates every view.
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CreateChatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final CreateChatItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 refreshes the avatar, the click command and the name, but not the text size,
            // because the font mask 0x28 excludes it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are those given to updateRegistration: 0 avatar resource id, 1 avatar URL, 2
        // display name, 3 bigFont. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFontSizeChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelAvatarRes, int fieldId) {
        // Only BR._all notifications mark the bit. Returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> viewModelDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFontSizeChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change arriving mid-pass is kept for
        // the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateChatItem viewModel = this.viewModel;

        @Nullable String  url;
        int               res;
        @Nullable GuardedCallback command;
        @Nullable String  name;
        // 0x37 gathers every bit that depends on the view model. With none set, the locals stay
        // null or 0 and the view model is never read.
        if ((dirtyFlags & 0x37L) != 0L) {
            if ((dirtyFlags & 0x33L) != 0L) {
                final ObservableField<Integer> resField = viewModel != null ? viewModel.avatarResId : null;
                final ObservableField<String>  urlField = viewModel != null ? viewModel.avatarUrl : null;
                // Ids 0 and 1 must match onFieldChange, which turns them into bits 0x1 and 0x2. A
                // null view model unregisters both slots.
                updateRegistration(0, resField);
                updateRegistration(1, urlField);
                final Integer boxedRes = resField != null ? resField.get() : null;
                url = urlField != null ? urlField.get() : null;
                // A null boxed resource id becomes 0.
                res = safeUnbox(boxedRes);
            } else {
                res = 0;
                url = null;
            }
            // clickCommand is not observed, so it is reread only on a new view model or a full
            // invalidation.
            command = (dirtyFlags & 0x30L) != 0L && viewModel != null ? viewModel.clickCommand : null;
            if ((dirtyFlags & 0x34L) != 0L) {
                final ObservableField<String> nameField = viewModel != null ? viewModel.displayName : null;
                updateRegistration(2, nameField);
                name = nameField != null ? nameField.get() : null;
            } else {
                name = null;
            }
        } else {
            res = 0;
            name = null;
            url = null;
            command = null;
        }

        // The size comes from the static bigFont and is refreshed by its own change (0x8) or a
        // full invalidation (0x20).
        final long fontDirty = dirtyFlags & 0x28L;
        int size;
        if (fontDirty != 0L) {
            final ObservableInt bigFont = IMFontUtils.bigFont;
            updateRegistration(3, bigFont);
            size = bigFont != null ? bigFont.get() : 0;
        } else {
            size = 0;
        }

        // Example: a display-name change sets 0x4. Only the 0x37 and 0x34 masks match, so the name
        // is re-read and set, while the avatar, click and text-size branches are skipped.
        if ((dirtyFlags & 0x33L) != 0L) {
            BindingAdapters.loadAvatar(avatarView,
                    url,
                    res);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            // The whole row carries the click command. With a null view model, bindClick receives
            // null.
            RxClicks.bindClick(layoutRoot, command, false);
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(nameText, name);
        }

        if (fontDirty != 0L) {
            TextViewBindingAdapter.setTextSize(nameText, size);
        }
    }
}
