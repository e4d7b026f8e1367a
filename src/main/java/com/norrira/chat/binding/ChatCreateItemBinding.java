/*
 * Binds one new-group row to a NewGroupItemViewModel: the avatar image, the name text and its
 * size, the icon background, and one click command shared by the row and the icon. Setting the
 * view model, a change in an observed field, or invalidateAll ORs a bit into dirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then refreshes only
 * the views whose masks they hit. Each observable read is registered under a fixed local id from 0
 * to 4, and onFieldChange maps that id back to its bit, so ids and bits must stay paired. The name
 * text size follows the shared IMFontUtils.bigFont value, not the view model.
 */
package com.norrira.chat.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.chat.create.NewGroupItemViewModel;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatCreateItemBinding extends CreateChatBindingBase {

    /**
     * Both null, so the mapped array holds only the four tagged views, at indexes 0 to 3 as the
     * constructor reads them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    @NonNull
    private final RelativeLayout layoutRoot;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final ImageView iconImage;

    /**
     * Pending-change bits: 0x1 icon drawable, 0x2 avatar resource, 0x4 avatar URL, 0x8 display
     * name, 0x10 font size, 0x20 view model, 0x40 full invalidation. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the value to 0x40.
     */
    private long dirtyFlags = -1L;

    public ChatCreateItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects the four tagged views of the inflated layout into an array, then delegates to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ChatCreateItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // 5 is the number of observable slots and matches registration ids 0 to 4 in
        // executeBindings. Index 1 of the mapped array is the avatar.
        super(bindingComponent, root, 5
                , (CircleImageView) bindings[1]);

        // Clears the tag that mapBindings used to find each view, now that the view is held in a
        // field.
        this.avatar.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);

        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // schedules the first full bind.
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
            // Replaces the bits rather than ORing them. 0x40 is in every mask executeBindings
            // tests, so the next pass rebinds every view.
            dirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewGroupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final NewGroupItemViewModel viewModel) {
        // 0x20 reruns everything derived from the view model except the font size, because the
        // font mask 0x50 does not include it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are those passed to updateRegistration: 0 icon drawable, 1 avatar
        // resource, 2 avatar URL, 3 display name, 4 bigFont. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFontSizeChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelAvatar, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelAvatarRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> viewModelDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFontSizeChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets its own rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewGroupItemViewModel viewModel = this.viewModel;
        @Nullable
        String displayName = null;
        @Nullable
        Drawable drawable;
        @Nullable
        String avatarUrl;
        int avatarRes;
        @Nullable
        GuardedCallback command;
        // 0x6f covers every bit that depends on the view model. When none is set, the locals stay
        // null or 0 and the view model is never read.
        if ((dirtyFlags & 0x6fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                // Registering on each read moves the listener to the current view model's field.
                // When the view model is null, the slot's registration is dropped.
                final ObservableField<Drawable> avatarField = viewModel != null ? viewModel.avatar : null;
                updateRegistration(0, avatarField);
                drawable = avatarField != null ? avatarField.get() : null;
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 0x66L) != 0L) {
                final ObservableField<Integer> avatarResField = viewModel != null ? viewModel.avatarRes : null;
                final ObservableField<String> avatarUrlField = viewModel != null ? viewModel.avatarUrl : null;
                updateRegistration(1, avatarResField);
                updateRegistration(2, avatarUrlField);
                final Integer boxedAvatarRes = avatarResField != null ? avatarResField.get() : null;
                avatarUrl = avatarUrlField != null ? avatarUrlField.get() : null;
                // safeUnbox turns a null resource id into 0.
                avatarRes = safeUnbox(boxedAvatarRes);
            } else {
                avatarUrl = null;
                avatarRes = 0;
            }
            // clickCommand is a plain field, not an observable, so it is reread only when the view
            // model is set or everything is invalidated.
            command = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.clickCommand : null;
            if ((dirtyFlags & 0x68L) != 0L) {
                final ObservableField<String> displayNameField = viewModel != null ? viewModel.displayName : null;
                updateRegistration(3, displayNameField);
                if (displayNameField != null) {
                    displayName = displayNameField.get();
                }
            }
        } else {
            displayName = null;
            drawable = null;
            avatarUrl = null;
            command = null;
            avatarRes = 0;
        }

        // The font size depends on the static bigFont: bit 0x10 comes from its own change and 0x40
        // from a full invalidation.
        final long fontDirty = dirtyFlags & 0x50L;
        int size;
        if (fontDirty != 0L) {
            final ObservableInt bigFont = IMFontUtils.bigFont;
            updateRegistration(4, bigFont);
            size = bigFont != null ? bigFont.get() : 0;
        } else {
            size = 0;
        }

        // Example: a new avatar URL sets only 0x4. The 0x66 mask matches, so loadAvatar gets the
        // fresh URL plus the re-read resource id. The 0x61, 0x60 and 0x68 masks fail, so the icon,
        // clicks and name are left untouched.
        if ((dirtyFlags & 0x66L) != 0L) {
            BindingAdapters.loadAvatar(avatar,
                    avatarUrl,
                    avatarRes);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            // The row and the icon share one command, and both are rebound whenever the view model
            // changes.
            RxClicks.bindClick(layoutRoot, command, false);
            RxClicks.bindClick(iconImage, command, false);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }

        if (fontDirty != 0L) {
            TextViewBindingAdapter.setTextSize(nameText, size);
        }

        // The drawable is set as the icon view's background, not as its image.
        if ((dirtyFlags & 0x61L) != 0L) {
            ViewBindingAdapter.setBackground(iconImage, drawable);
        }

    }
}
