package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.BR;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.create.IMNewGroupViewModel;
import com.norrira.chat.data.module.chat.create.NewGroupItemViewModel;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binding for the new-group screen with three views: a LinearLayout root, a title bar and the
 * user list. Dirty bits are 0x1 middle font, 0x2 items, 0x4 the view model and 0x8 a full rebind.
 */
public class NewGroupBindingImpl extends NewGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    // one bit per observed field, 0x4 for the variable, 0x8 for a full rebind
    private long mDirtyFlags = -1L;

    public NewGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: 0 root, 1 title bar, 2 user list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, middleFont and items, matching onFieldChange.
        super(bindingComponent, root, 2
            , (CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns only 0x8. Every mask below includes that bit, so a full pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    /**
     * Only BR.viewModel is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IMNewGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IMNewGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList<NewGroupItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the slot dirty. Any other property id returns false.
     */
    private boolean onMiddleFontChanged(ObservableInt MiddleFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<NewGroupItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during the pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMNewGroupViewModel viewModel = mViewModel;
        ObservableInt MiddleFont = null;
        int middleFontGet = 0;
        ObservableList viewModelItems = null;
        OnItemBind<NewGroupItemViewModel> viewModelItemBinding = null;
        GuardedCallback<Map<String, Object>> viewModelActionCommand = null;

        // 0xd: a font change, a new view model or a full pass. The title bar needs the size and
        // the command together.
        if ((dirtyFlags & 0xdL) != 0) {

                // read IMFontUtils.middleFont
                MiddleFont = IMFontUtils.middleFont;
                updateRegistration(0, MiddleFont);

                if (MiddleFont != null) {
                    middleFontGet = MiddleFont.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registers even when null, so slot 1 follows the current model's list.
                    updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionCommand
                        viewModelActionCommand = viewModel.actionCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        // The layout manager is set only on a full rebind, not on view model swaps.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setLayoutManager(this.mboundView2, true, false, false, 2, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setTitleBar(this.titleBar, middleFontGet, viewModelActionCommand, null);
        }
    }
}
