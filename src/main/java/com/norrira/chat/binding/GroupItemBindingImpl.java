/*
 * Keeps one row of the add-or-remove member list in step with its view model: the avatar, the name
 * and its size, the check icon's background and the tap command. Setting the view model, or a
 * change to one of the five observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * masks match. Each read of an observable also re-registers it in its slot, so the listeners move
 * to the new view model's fields when the model is replaced.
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
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.group.IMGroupAddRemoveItemViewModel;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.util.IMFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one row of the add or remove member list. Dirty bits: 0x1 avatarDrawable (the check
 * icon), 0x2 avatarResId, 0x4 avatarUrl, 0x8 name, 0x10 IMFontUtils.bigFont, 0x20 view model
 * replaced, 0x40 full rebind.
 */
public class GroupItemBindingImpl extends GroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Name text, the only view whose text and text size are bound.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Check icon. It shows avatarDrawable as its background and also takes the toggle tap.
     */
    @NonNull
    private final ImageView mboundView3;
    // one bit per observed field, 0x20 for the variable, 0x40 for a full rebind
    private long mDirtyFlags = -1L;

    public GroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: 0 root, 1 avatar, 2 name, 3 check icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (CircleImageView) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings read to find the view.
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        // The initial -1L is replaced here by 0x40, so hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns only 0x40. Every mask below includes that bit, so a full pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes before the next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x20 that setViewModel leaves until its pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IMGroupAddRemoveItemViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IMGroupAddRemoveItemViewModel ViewModel) {
        // A null model is accepted. Every read in executeBindings is guarded, so the views then
        // get null text, resId 0, a null drawable and a null command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding learn that the @Bindable variable changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slots follow the updateRegistration calls: 0 avatarDrawable, 1 avatarResId, 2 avatarUrl, 3
     * name, 4 bigFont.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAvatarDrawableChanged((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onAvatarResIdChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onAvatarUrlChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onBigFontChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the slot dirty. The handlers below follow the same rule.
     */
    private boolean onAvatarDrawableChanged(ObservableField<Drawable> ViewModelAvatarDrawable, int fieldId) {
        // Returning true asks the library for a rebind; for any other field id nothing is marked
        // and no pass is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarResIdChanged(ObservableField<Integer> ViewModelAvatarResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarUrlChanged(ObservableField<String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBigFontChanged(ObservableInt BigFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        IMGroupAddRemoveItemViewModel viewModel = mViewModel;
        ObservableField<Drawable> viewModelAvatarDrawable = null;
        Drawable viewModelAvatarDrawableGet = null;
        ObservableField<Integer> viewModelAvatarResId = null;
        int viewModelAvatarResIdGet = 0;
        ObservableField<String> viewModelAvatarUrl = null;
        String viewModelAvatarUrlGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        GuardedCallback viewModelToggleCommand = null;
        ObservableInt BigFont = null;
        int bigFontGet = 0;

        // 0x6f is every bit except the font bit.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Mask 0x61 is 0x40, 0x20 and 0x1. Example: only avatarDrawable changes, so dirtyFlags
            // is 0x1. Then 0x1 & 0x61 is nonzero, while 0x66, 0x68 and 0x60 all give zero, so only
            // the check icon background is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarDrawable
                        viewModelAvatarDrawable = viewModel.avatarDrawable;
                    }
                    // With a null view model this registers null, which drops the listener on the
                    // old model's field.
                    updateRegistration(0, viewModelAvatarDrawable);

                    if (viewModelAvatarDrawable != null) {
                        viewModelAvatarDrawableGet = viewModelAvatarDrawable.get();
                    }
            }
            // avatarResId and avatarUrl share one mask because loadAvatar takes both.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarResId
                        viewModelAvatarResId = viewModel.avatarResId;
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(1, viewModelAvatarResId);
                    updateRegistration(2, viewModelAvatarUrl);

                    // safeUnbox turns a missing Integer into 0, so loadAvatar gets resId 0 when
                    // the field or its value is null.
                    viewModelAvatarResIdGet = ViewDataBinding.safeUnbox(viewModelAvatarResId != null ? viewModelAvatarResId.get() : null);
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);

                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // The command is a plain field, re-read only when the view model is replaced.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleCommand
                        viewModelToggleCommand = viewModel.toggleCommand;
                    }
            }
        }
        // The size comes from a static field, so a view model swap does not re-read it.
        if ((dirtyFlags & 0x50L) != 0) {

                // read IMFontUtils.bigFont
                BigFont = IMFontUtils.bigFont;
                // The slot is re-registered on every font pass against the same static field.
                // Example: a size change alone gives 0x10; 0x10 & 0x6f is zero, so no view model
                // field is read, and 0x10 & 0x50 runs only setTextSize.
                updateRegistration(4, BigFont);

                if (BigFont != null) {
                    bigFontGet = BigFont.get();
                }
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // Runs on an avatarResId change, an avatarUrl change, a new model or a full pass, each
            // time with both current values; with no model it gets a null url and 0.
            BindingAdapters.loadAvatar(this.avatar, viewModelAvatarUrlGet, viewModelAvatarResIdGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The row and the check icon share one command, so a tap on either toggles the row.
            RxClicks.bindClick(this.mboundView0, viewModelToggleCommand, false);
            RxClicks.bindClick(this.mboundView3, viewModelToggleCommand, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // bigFontGet stays 0 when IMFontUtils.bigFont is null.
            TextViewBindingAdapter.setTextSize(this.mboundView2, bigFontGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no model or no drawable the background is set to null.
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelAvatarDrawableGet);
        }
    }
}
