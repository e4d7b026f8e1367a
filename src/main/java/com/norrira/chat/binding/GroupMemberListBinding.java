/*
 * Binds the group member screen to an IMGroupMemberViewModel: a title bar wired to the view
 * model's action command, a label text, and a RecyclerView adapter built from the view model's
 * item list and item binding. Text and title bar sizes follow the shared IMFontUtils.middleFont.
 * Changes arrive as bits in dirtyFlags from setViewModel, invalidateAll or the three observed
 * values. executeBindings snapshots and clears those bits, then touches only the views whose masks
 * match. Local ids 0 to 2 registered in executeBindings must stay paired with the bits that
 * onFieldChange sets.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.norrira.chat.data.module.chat.group.IMGroupMemberItemViewModel;
import com.norrira.chat.data.module.chat.group.IMGroupMemberViewModel;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class GroupMemberListBinding extends GroupMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    private final TextView countText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final RecyclerView memberList;

    /**
     * Pending-change bits: 0x1 count label, 0x2 middleFont, 0x4 item list, 0x8 view model, 0x10
     * full invalidation.
     */
    private long dirtyFlags = -1L;

    public GroupMemberListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five tagged views are mapped: root 0, title bar 1, count text 2, subtitle text 3, member
        // list 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private GroupMemberListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, final Object[] bindings) {
        // 3 observable slots: the count label, middleFont and the item list.
        super(bindingComponent, view, 3
        , (CommonTitleBar) bindings[1]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.memberList = (RecyclerView) bindings[4];
        this.memberList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(view);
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
            // 0x10 is in every mask executeBindings tests, and it is the only bit that sets the
            // layout manager.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IMGroupMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final IMGroupMemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 refreshes the label, the list and the title bar, but not the text sizes, which
            // need 0x2 or 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateRegistration: 0 count label field, 1 middleFont, 2 item list.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFontSizeChanged((ObservableInt) object, fieldId);
            case 2 :
                return onMembersChanged((androidx.databinding.ObservableList<IMGroupMemberItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Only BR._all notifications mark the bit. Returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFontSizeChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMembersChanged(androidx.databinding.ObservableList<IMGroupMemberItemViewModel> viewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMGroupMemberViewModel viewModel = this.viewModel;

        // 0x1a covers a font change, a new view model or a full rebind. The title bar needs both
        // the size and the action command, so either source refreshes it.
        final long titleBarDirty = dirtyFlags & 0x1aL;
        int size;
        if (titleBarDirty != 0L) {
            final ObservableInt middleFont = IMFontUtils.middleFont;
            updateRegistration(1, middleFont);
            size = middleFont != null ? middleFont.get() : 0;
        } else {
            size = 0;
        }

        @Nullable
        String count;
        @Nullable
        OnItemBind<IMGroupMemberItemViewModel> itemBinding;
        @Nullable
        GuardedCallback<Map<String, Object>> callback;
        @Nullable
        ObservableList items;
        // 0x1f spans every bit, so this branch is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                final ObservableField<String> countField = viewModel != null ? viewModel.countLabel : null;
                updateRegistration(0, countField);
                count = countField != null ? countField.get() : null;
            } else {
                count = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // itemBinding and items are plain fields, reread only on a new view model, a list
                // notification or a full rebind.
                if (viewModel != null) {
                    itemBinding = viewModel.itemBinding;
                    items       = viewModel.items;
                } else {
                    itemBinding = null;
                    items       = null;
                }
                // Registration id 2 links notifications from the current list to bit 0x4. A null
                // list drops the slot.
                updateRegistration(2, items);
            } else {
                itemBinding = null;
                items       = null;
            }
            // Example: a middleFont change sets only 0x2. titleBarDirty matches, so the size is
            // read, the action command is re-read from the current view model, both texts are
            // resized and the title bar is reset, while the label and list branches are skipped.
            callback = titleBarDirty != 0L && viewModel != null ? viewModel.actionCommand : null;
        } else {
            callback    = null;
            count       = null;
            itemBinding = null;
            items       = null;
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            final float textSize = size;
            // countText only gets a size here. The count label text goes to subtitleText below.
            TextViewBindingAdapter.setTextSize(countText    , textSize);
            TextViewBindingAdapter.setTextSize(subtitleText , textSize);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText    , count);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // itemBinding and items are both null when the view model is null.
            BindingRecyclerViewAdapters.setAdapter(this.memberList, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Gated by 0x10 alone, so the layout manager is set on the first bind or after
            // invalidateAll, not on each new view model.
            BindingAdapters.setLayoutManager(memberList, true, false, false, 2, 0);
        }

        if (titleBarDirty != 0L) {
            // The title bar gets the middleFont size and the action command. With a null view
            // model, the callback is null.
            BindingAdapters.setTitleBar(this.titleBar, size, callback, null);
        }
    }
}
