/*
 * Binds an IMNewMessageViewModel to a screen made of a LinearLayout root, a title bar and a
 * RecyclerView. Bits in dirtyFlags record what changed; they are set by invalidateAll, by
 * setViewModel and by change callbacks from the two registered observables. executeBindings takes
 * and clears those bits under the lock, then redoes only the steps whose masks match. Local field
 * ids 0 and 1 register IMFontUtils.middleFont and viewModel.items, so that changes to them reach
 * onFieldChange.
 */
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

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.create.CreateChatItem;
import com.norrira.chat.data.module.chat.create.IMNewMessageViewModel;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ChatCreateBinding extends NewMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView messageList;

    /**
     * Bits: 0x1 font, 0x2 list items, 0x4 view model, 0x8 full invalidation. The value starts at
     * -1, so every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public ChatCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ChatCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields (ids 0 and 1). Binding slot 1 holds the
        // title bar, slot 0 the root and slot 2 the list.
        super(bindingComponent, root, 2
                , (CommonTitleBar) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.messageList.setTag(null);
        this.titleBar.setTag(null);

        setRootTag(root);
        // invalidateAll sets only 0x8. The masks 0xd, 0xe and 0xf all contain 0x8, so the first
        // pass runs every step, including the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x8 alone already selects every step, so other pending
            // bits need not be kept.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((IMNewMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IMNewMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 makes the next pass reread the items, the item binding and the action command,
            // and rebind the title bar.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // These ids match the updateRegistration calls in executeBindings: 0 for the font, 1
            // for the item list.
            case 0:
                return onChangeMiddleFont((ObservableInt) object, fieldId);
            case 1:
                return onChangeMessageList((ObservableList<CreateChatItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMiddleFont(ObservableInt MiddleFont, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit; any other field id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageList(ObservableList<CreateChatItem> MessageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a change that arrives during this pass sets fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMiddleFont = 0;
        OnItemBind<CreateChatItem> otherItemBinding = null;
        GuardedCallback viewModelActionCommand = null;
        IMNewMessageViewModel viewModel = mViewModel;
        ObservableList<CreateChatItem> viewModelMessageList = null;
        ObservableInt androidxDatabindingViewDataBindingSafeUnboxViewModelMiddleFont = null;

        // 0xd is font, view model or full. For example, setViewModel alone gives 0x4 & 0xd = 0x4,
        // so the font is reread. The static font observable is registered again under id 0, and a
        // null observable yields size 0.
        if ((dirtyFlags & 0xdL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelMiddleFont = IMFontUtils.middleFont;
            updateRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelMiddleFont);

            androidxDatabindingViewDataBindingSafeUnboxMiddleFont = androidxDatabindingViewDataBindingSafeUnboxViewModelMiddleFont != null ? androidxDatabindingViewDataBindingSafeUnboxViewModelMiddleFont.get() : 0;
        }
        // 0xf matches any bit. The inner checks split list work (0xe) from title bar work (0xd).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                    // With a null view model, items and itemBinding stay null and the id 1
                    // registration is updated with null.
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelMessageList = viewModel.items;
                        // read viewModel.itemBinding
                        otherItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(1, viewModelMessageList);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionCommand
                        viewModelActionCommand = viewModel.actionCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for items, view model or full (0xe). A font-only change (0x1) leaves the
            // adapter alone.
            BindingRecyclerViewAdapters.setAdapter(this.messageList, BindingCollectionAdapters.toItemBinding(otherItemBinding), viewModelMessageList, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation (0x8), so setting a new view model does not replace
            // the layout manager.
            BindingAdapters.setLayoutManager(this.messageList, true, false, false, 2, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A change to the items alone (0x2 & 0xd = 0) skips this step, so the title bar keeps
            // its font and command.
            BindingAdapters.setTitleBar(this.titleBar, androidxDatabindingViewDataBindingSafeUnboxMiddleFont, viewModelActionCommand, null);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): middleFont
//   flag 1 (0x2L): viewModel.items
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): null
// flag mapping end
