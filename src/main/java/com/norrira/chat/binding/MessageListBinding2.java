/*
 * Binds an IMMessageListModel to a message list screen. The screen has a title bar, a search
 * input, a list of MessageListViewModel items, and two layouts bound to the model's create-chat
 * and create-group commands. Three values are observed in slots: the static middle and small font
 * sizes from IMFontUtils, and the model's item list. Each change sets a dirty bit and requests a
 * rebind. executeBindings takes the bits and reapplies just the views they cover, while the layout
 * manager is set only on a full rebind. The recycler, search icon, input and title bar are handed
 * to MessageListBinding.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.module.message.IMMessageListModel;
import com.norrira.chat.data.module.message.MessageListViewModel;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MessageListBinding2 extends MessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The search icon is the one view found by its id. It goes to index 8 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_icon, 8);
    }

    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView subtitleText;
    /**
     * Bits are 0x1 middle font, 0x2 small font, 0x4 items, 0x8 model and 0x10 full rebind. The -1
     * start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public MessageListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped, at indexes 0 to 8, counting the search icon from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MessageListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are three observable slots. The superclass gets the recycler at 7, the search icon
        // at 8, the input at 2 and the title bar at 1.
        super(bindingComponent, root, 3, (RecyclerView) bindings[7], (ImageView) bindings[8], (EditText) bindings[2], (CommonTitleBar) bindings[1]);
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        footerLayout = (LinearLayout) bindings[5];
        footerLayout.setTag(null);
        subtitleText = (TextView) bindings[6];
        subtitleText.setTag(null);
        // The views held by the superclass have their tags cleared here too. The search icon gets
        // no setTag call.
        messageList.setTag(null);
        inputEdit.setTag(null);
        titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match updateRegistration in executeBindings: 0 is middle font, 1 small
        // font and 2 items.
        switch (localFieldId) {
            case 0:
                return onMiddleFontChange((ObservableInt) object, fieldId);
            case 1:
                return onSmallFontChange((ObservableInt) object, fieldId);
            case 2:
                return onItemsChange((ObservableList<MessageListViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onMiddleFontChange(ObservableInt MiddleFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSmallFontChange(ObservableInt SmallFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChange(ObservableList<MessageListViewModel> Items, int fieldId) {
        // Only BR._all marks the items bit. Other field ids return false and leave dirtyFlags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable IMMessageListModel model) {
        this.messageListModel = model;
        synchronized (this) {
            // 0x8 is in the 0x19, 0x1d, 0x1c and 0x18 masks but not in 0x11 or 0x12, so a new
            // model does not reapply the text sizes.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during this pass are kept
        // for the next.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMMessageListModel model = this.messageListModel;
        ObservableInt middleFont = null;
        int middleFontGet = 0;
        ObservableInt smallFont = null;
        int smallFontGet = 0;
        OnItemBind<MessageListViewModel> modelItemBinding = null;
        ObservableList modelItems = null;
        GuardedCallback modelCreateChatCommand = null;
        GuardedCallback modelCreateGroupCommand = null;
        GuardedCallback<Map<String, Object>> modelEventCallback = null;
        // 0x19 is middle font, model or full rebind, because the title bar set under the same mask
        // needs both the size and the model's event callback. For example, setModel alone gives
        // 0x8: the middle font is read here, the small font is skipped, and the items, commands
        // and callback are all read below.
        if ((dirtyFlags & 0x19L) != 0) {
            // read IMFontUtils.middleFont
            middleFont = IMFontUtils.middleFont;
            updateRegistration(0, middleFont);
            middleFontGet = (middleFont != null ? middleFont.get() : 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read IMFontUtils.smallFont
            smallFont = IMFontUtils.smallFont;
            updateRegistration(1, smallFont);
            smallFontGet = (smallFont != null ? smallFont.get() : 0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.itemBinding
                    modelItemBinding = model.itemBinding;
                    // read model.items
                    modelItems = model.items;
                }
                // Slot 2 follows the bound model's item list. With a null model it is registered
                // with null and the adapter gets a null list.
                updateRegistration(2, modelItems);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.createGroupCommand
                    modelCreateGroupCommand = model.createGroupCommand;
                    // read model.createChatCommand
                    modelCreateChatCommand = model.createChatCommand;
                }
            }
            // eventCallback is re-read on a middle-font change too, so the title bar gets the
            // current callback along with the new size.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.eventCallback
                    modelEventCallback = model.eventCallback;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            RxClicks.bindClick(contentLayout, modelCreateChatCommand, false);
            RxClicks.bindClick(footerLayout, modelCreateGroupCommand, false);
        }
        // 0x11 leaves out the model bit, so the two text views are resized only on a middle-font
        // change or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleText, (float) middleFontGet);
            TextViewBindingAdapter.setTextSize(this.subtitleText, (float) middleFontGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The item binding and the list are read together under 0x1c, so the adapter always
            // gets a matching pair. The remaining arguments are null.
            BindingRecyclerViewAdapters.setAdapter(messageList, BindingCollectionAdapters.toItemBinding(modelItemBinding), modelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind (0x10), so the layout manager is set once per
            // invalidateAll, not on each model or list change.
            BindingAdapters.setLayoutManager(messageList, true, false, false, 0, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The search input takes the small font size, not the middle one.
            TextViewBindingAdapter.setTextSize(inputEdit, (float) smallFontGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs under 0x19, so a new model or a middle-font change passes both the size and the
            // callback to setTitleBar again.
            BindingAdapters.setTitleBar(titleBar, middleFontGet, modelEventCallback, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so the next pass reapplies all views, including the layout
            // manager.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((IMMessageListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
