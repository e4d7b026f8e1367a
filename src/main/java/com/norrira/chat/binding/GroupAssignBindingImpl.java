/*
 * Binds an IMGroupAssignViewModel to a root RelativeLayout, a title bar, two TextViews and a
 * RecyclerView. setViewModel marks bit 0x8 and invalidateAll marks 0x10 for a full rebind. Three
 * observables registered during executeBindings mark bits 0x1 to 0x4 through onFieldChange: the
 * count label, the static middle font and the item list. Each of these paths requests a rebind.
 * executeBindings then takes and clears the pending bits under the object lock and updates only
 * the views whose mask overlaps them, so mDirtyFlags is the state shared between the listener side
 * and the binding pass.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.BR;

public class GroupAssignBindingImpl extends GroupAssignBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings uses neither when it fills the five-element view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // one bit per observed field, 0x8 for the variable, 0x10 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of five views. The private constructor casts index 0 as the root
     * RelativeLayout, 1 as the title bar, 2 and 3 as the TextViews and 4 as the RecyclerView.
     */
    public GroupAssignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupAssignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);

        setRootTag(root);
        // invalidateAll replaces the -1 start value with the full-rebind bit 0x10 and schedules
        // the first pass. Layout manager setup runs only under 0x10, so this is where it happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here, because 0x10 is part of every mask tested in
        // executeBindings. The lock matches the one executeBindings holds while it reads and
        // clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as work still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.norrira.chat.data.module.chat.group.IMGroupAssignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norrira.chat.data.module.chat.group.IMGroupAssignViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows sees the new view
        // model. With a null view model every read below stays null: the count text gets null, the
        // adapter gets null items and setTitleBar gets a null command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is registered with viewModel.countLabel, slot 1 with IMFontUtils.middleFont and slot
     * 2 with viewModel.items.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onMiddleFontChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onMembersChanged((androidx.databinding.ObservableList<com.norrira.chat.data.module.chat.group.IMGroupAssignItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its slot's bit only for a BR._all notification and returns true,
     * which makes the base class schedule a rebind. Any other field id returns false and is
     * ignored.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMiddleFontChanged(androidx.databinding.ObservableInt MiddleFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembersChanged(androidx.databinding.ObservableList<com.norrira.chat.data.module.chat.group.IMGroupAssignItemViewModel> Members, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means a change that arrives while views
        // are being updated sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int middleFontGet = 0;
        com.norrira.chat.data.callback.GuardedCallback<java.util.Map<java.lang.String,java.lang.Object>> viewModelActionCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountLabel = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.norrira.chat.data.module.chat.group.IMGroupAssignItemViewModel> viewModelItemBinding = null;
        com.norrira.chat.data.module.chat.group.IMGroupAssignViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelMembers = null;
        java.lang.String viewModelCountLabelGet = null;
        androidx.databinding.ObservableInt MiddleFont = null;

        // 0x1a is full rebind, view model or middle font. The font is read on a view model change
        // too, because setTitleBar at the end takes it together with the action command. A null
        // shared font leaves size 0.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read IMFontUtils.middleFont
                MiddleFont = com.norrira.chat.util.IMFontUtils.middleFont;
                // Slot 1 listens to the static IMFontUtils.middleFont, so a set on that shared
                // observable marks 0x2 here.
                updateRegistration(1, MiddleFont);

                if (MiddleFont != null) {
                    // read IMFontUtils.middleFont.get()
                    middleFontGet = MiddleFont.get();
                }
        }
        // 0x1f covers every bit, and each read inside is limited further. For example, a count
        // label change (0x1) skips the items and action command reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelMembers = viewModel.items;
                    }
                    // Registering even a null list moves slot 2 off the previous view model's
                    // list, so that list no longer triggers rebinds here.
                    updateRegistration(2, viewModelMembers);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countLabel
                        viewModelCountLabel = viewModel.countLabel;
                    }
                    updateRegistration(0, viewModelCountLabel);


                    if (viewModelCountLabel != null) {
                        // read viewModel.countLabel.get()
                        viewModelCountLabelGet = viewModelCountLabel.get();
                    }
            }
            // The action command has no slot of its own. It is re-read on a font change (0x2) as
            // well as a view model change, since setTitleBar needs both values in the same call.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionCommand
                        viewModelActionCommand = viewModel.actionCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The item binding and the list are passed together, so either a new view model or a
            // list change redoes the adapter. The four trailing nulls pass no value for the
            // adapter's other parameters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMembers, null, null, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12 limits the size update to font changes and full rebinds, and both TextViews get
            // the same middle font size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, middleFontGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, middleFontGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView3 takes both the shared font size and the count label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountLabelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // All arguments are constants, so this runs only on a full rebind.
            com.norrira.chat.support.BindingAdapters.setLayoutManager(this.mboundView4, true, false, false, 2, 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.norrira.chat.support.BindingAdapters.setTitleBar(this.titleBar, middleFontGet, viewModelActionCommand, null);
        }
    }
}
