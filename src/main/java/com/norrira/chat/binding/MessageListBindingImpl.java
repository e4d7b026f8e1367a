package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrira.chat.BR;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.message.IMMessageListModel;
import com.norrira.chat.data.module.message.MessageListViewModel;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binds the tagged conversation list: title bar, search box, pull-to-refresh and the list. Dirty
 * bits are 0x1 middle font, 0x2 small font, 0x4 title, 0x8 loading, 0x10 items, 0x20 the view
 * model and 0x40 a full rebind.
 */
public class MessageListBindingImpl extends MessageListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // one bit per observed field, 0x20 for the variable, 0x40 for a full rebind
    private long mDirtyFlags = -1L;

    public MessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: 0 root, 1 title bar, 2 search box, 3 refresh layout, 4 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (EditText) bindings[2]
            , (CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchEdit.setTag(null);
        this.titleBar.setTag(null);

        setRootTag(root);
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
            setViewModel((IMMessageListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IMMessageListModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is IMFontUtils.middleFont, 1 IMFontUtils.smallFont, 2 viewModel.title, 3
     * viewModel.loading and 4 viewModel.items.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSmallFontChanged((ObservableInt) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onItemsChanged((ObservableList<MessageListViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the slot dirty. The handlers below follow the same rule.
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
    private boolean onSmallFontChanged(ObservableInt SmallFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<MessageListViewModel> ViewModelItems, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during the pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMMessageListModel viewModel = mViewModel;
        ObservableInt MiddleFont = null;
        int middleFontGet = 0;
        ObservableInt SmallFont = null;
        int smallFontGet = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        ObservableList viewModelItems = null;
        OnItemBind<MessageListViewModel> viewModelItemBinding = null;
        GuardedCallback<Map<String, Object>> viewModelEventCallback = null;

        // Font sizes come from static fields, so they apply even while the view model is null.
        if ((dirtyFlags & 0x61L) != 0) {

                // read IMFontUtils.middleFont
                MiddleFont = IMFontUtils.middleFont;
                updateRegistration(0, MiddleFont);

                if (MiddleFont != null) {
                    middleFontGet = MiddleFont.get();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // read IMFontUtils.smallFont
                SmallFont = IMFontUtils.smallFont;
                updateRegistration(1, SmallFont);

                if (SmallFont != null) {
                    smallFontGet = SmallFont.get();
                }
        }
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registers even when null, so slot 2 follows the current model's title.
                    updateRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(3, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            // Items and itemBinding are read together because setAdapter needs both.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(4, viewModelItems);
            }
            // eventCallback is also re-read on a font change, because setTitleBar takes the size
            // and the callback in one call.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventCallback
                        viewModelEventCallback = viewModel.eventCallback;
                    }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setTextSize(this.searchEdit, smallFontGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
        // The layout manager is set only on a full rebind. Setting a new view model keeps it.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setLayoutManager(this.recyclerView, true, false, false, 0, 0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setTitleBar(this.titleBar, middleFontGet, viewModelEventCallback, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleBar.getCenterTextView(), viewModelTitleGet);
        }
    }
}
