/*
 * Keeps a coworker list screen in step with its IMCoworkersListModel: the hint text follows the
 * model's content field, and the RecyclerView shows the model's items through its item binding. A
 * change arrives through setCoworkersModel, a change event on the registered content field or
 * items list, or invalidateAll; each sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The layout manager is set only on a full invalidation.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.message.ecall.CoworkerItemViewModel;
import com.norrira.chat.data.module.message.ecall.IMCoworkersListModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CoworkersListBindingImpl extends CoworkersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids or includes are mapped, so all three views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView hintText;

    /**
     * Bits: 0x1 content field changed, 0x2 items list changed, 0x4 model replaced, 0x8 full
     * invalidation. The value stays all ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;


    public CoworkersListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoworkersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: slot 0 for the content field and slot 1 for the
        // items list.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2] // recyclerView
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }



    private boolean onTextChanged(ObservableField<String> textChangedParam, int fieldId) {
        // Only a change event for BR._all marks the text dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<CoworkerItemViewModel> itemsChangedParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setCoworkersModel(@Nullable IMCoworkersListModel coworkersModel) {
        this.coworkersModel = coworkersModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textText = null;
        OnItemBind<CoworkerItemViewModel> ecallCoworkersItemItemBinding = null;
        ObservableField<String> text = null;
        IMCoworkersListModel coworkersModel = this.coworkersModel;
        ObservableList<CoworkerItemViewModel> ecallCoworkersItemItems = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe covers items changed, model replaced and full invalidation. Registering slot 1
            // with the current list, or with null when there is no model, moves the change
            // listener there, so later list changes reach onItemsChanged.
            if ((dirtyFlags & 0xeL) != 0) {

                if (coworkersModel != null) {
                    ecallCoworkersItemItemBinding = coworkersModel.itemBinding;
                    ecallCoworkersItemItems = coworkersModel.items;
                }
                updateRegistration(1, ecallCoworkersItemItems);
            }

            // 0xd covers content changed, model replaced and full invalidation. Example: a content
            // change alone (0x1) refreshes the hint text here but leaves the adapter untouched,
            // because 0x1 & 0xe is zero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (coworkersModel != null) {
                        text = coworkersModel.content;
                    }
                updateRegistration(0, text);


                if (text != null) {
                    textText = text.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.hintText, textText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(ecallCoworkersItemItemBinding), ecallCoworkersItemItems, null, null, null, null);
        }
        // Only invalidateAll sets 0x8, so the layout manager is applied on a full invalidation and
        // not on model or list changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setLayoutManager(this.recyclerView, false, true, false, 2, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than ORed: 0x8 alone selects every branch in
            // executeBindings, since each mask includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the content field and 1 for the
        // items list. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList<CoworkerItemViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; any other id returns false, which tells the caller
            // that the variable is not part of this layout.
            if (BR.viewModel == variableId) {
                setCoworkersModel((IMCoworkersListModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
