/*
 * Keeps the group add-or-remove screen in step with an IMGroupAddOrRemoveViewModel and with the
 * shared middle font size in IMFontUtils. The view model supplies the title text, the list items
 * with their item binding, and the title bar's action command. The font size sets the text size of
 * both labels and is passed to the title bar. setGroupModel, change events on the three registered
 * observables and invalidateAll each set a bit in mDirtyFlags and request a rebind;
 * executeBindings then recomputes and applies only the values whose bits are set.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.group.IMGroupAddOrRemoveViewModel;
import com.norrira.chat.data.module.chat.group.IMGroupAddRemoveItemViewModel;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GroupAddOrRemoveBindingImpl extends GroupAddOrRemoveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RecyclerView itemList;

    /**
     * Bits: 0x1 title field changed, 0x2 middle font changed, 0x4 items list changed, 0x8 view
     * model replaced, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public GroupAddOrRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title bar, 2 subtitle, 3 title, 4 list. No ids are mapped,
        // so all five are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupAddOrRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 title field, 1 middle font, 2 items list.
        super(bindingComponent, root, 3
                , (CommonTitleBar) bindings[1] /*titleBar*/
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.itemList = (RecyclerView) bindings[4];
        this.itemList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    private boolean onTitleChanged(ObservableField<String> moduleTitleParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMiddleFontChanged(ObservableInt middleFontParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<IMGroupAddRemoveItemViewModel> itemsChangedParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setGroupModel(@Nullable IMGroupAddOrRemoveViewModel groupModel) {
        this.groupModel = groupModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMGroupAddOrRemoveViewModel groupModel = this.groupModel;
        int middleFontCommon = 0;
        String titleTitle = null;
        ObservableField<String> title = null;
        OnItemBind<IMGroupAddRemoveItemViewModel> itemsItemBinding = null;
        GuardedCallback<Map<String, Object>> command = null;
        ObservableList<IMGroupAddRemoveItemViewModel> items = null;

        // 0x1a is font changed, model replaced or full invalidation. The font is read whenever the
        // title bar is rebound, because setTitleBar takes it together with the command.
        // Registering slot 1 keeps the listener on the shared ObservableInt.
        if ((dirtyFlags & 0x1aL) != 0) {

            ObservableInt middleFont = IMFontUtils.middleFont;

            updateRegistration(1, middleFont);

            if (middleFont != null) {
                middleFontCommon = middleFont.get();
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is title changed, model replaced or full invalidation. With no model, title stays
        // null and the title text is set to null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (groupModel != null) {
                    title = groupModel.title;
                }
            updateRegistration(0, title);


                if (title != null) {
                    titleTitle = title.get();
                }
        }
        // 0x1c is items changed, model replaced or full invalidation; registering slot 2 moves the
        // list listener to the current items.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (groupModel != null) {
                    itemsItemBinding = groupModel.itemBinding;
                    items = groupModel.items;
                }
            updateRegistration(2, items);


        }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (groupModel != null) {
                    command = groupModel.actionCommand;
                }
            }
        }
        // 0x12 is font changed or full invalidation. Replacing only the view model (0x8) re-reads
        // the font but leaves the label sizes as they are.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setTextSize(this.subtitleText, middleFontCommon);
            TextViewBindingAdapter.setTextSize(this.titleText, middleFontCommon);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.itemList, BindingCollectionAdapters.toItemBinding(itemsItemBinding), items, null, null, null, null);
        }
        // Only a full invalidation (0x10) installs the layout manager.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setLayoutManager(this.itemList, true, false, false, 2, 0);
        }
        // Example: a middle font change alone sets 0x2. That passes 0x1a, 0x1f and 0x12 but not
        // 0x19 or 0x1c, so both label sizes and the title bar are refreshed while the title text
        // and the adapter stay as they were.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setTitleBar(this.titleBar, middleFontCommon, command, null);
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
            // 0x10 alone selects every branch, because each mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableList<IMGroupAddRemoveItemViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setGroupModel((IMGroupAddOrRemoveViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
