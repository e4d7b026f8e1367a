package com.norrira.chat.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.data.bean.chat.IMMessage;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.IMChatViewModel;
import com.norrira.chat.data.module.chat.chatkit.IMMessageInput;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesList;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesListAdapter;
import com.norrira.chat.data.module.chat.chatkit.IMVoiceInputView;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.util.IMFontUtils;
import com.norrira.chat.util.IMInputContainer;

/**
 * Binds the chat screen: back button, title, online dot and group arrow in the header, and the
 * message list's adapter. The input and the voice panel are driven by the activity and
 * IMChatKeyboard. Dirty bits are 0x1 middle font, 0x2 title, 0x4 online icon, 0x8 isGroup, 0x10
 * isGroupLoaded, 0x20 the variable b and 0x40 a full rebind.
 */
public class ChatLayoutBindingImpl extends ChatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView backButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View onlineDot;
    @NonNull
    private final TextView groupArrow;
    // one bit per observed field, 0x20 for the variable, 0x40 for a full rebind
    private long mDirtyFlags = -1L;

    public ChatLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views: 0 root, 1 back, 2 title, 3 online dot, 4 group arrow, 5 list, 6 input
        // container, 7 message input, 8 voice panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (IMInputContainer) bindings[6]
            , (IMMessageInput) bindings[7]
            , (IMMessagesList) bindings[5]
            , (IMVoiceInputView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (TextView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.onlineDot = (View) bindings[3];
        this.onlineDot.setTag(null);
        this.groupArrow = (TextView) bindings[4];
        this.groupArrow.setTag(null);
        this.messagesList.setTag(null);
        this.voiceInputView.setTag(null);
        this.inputContainer.setTag(null);
        this.messageInput.setTag(null);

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
     * Only BR.b, the id IMChatActivity passes, is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.b == variableId) {
            setB((IMChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setB(@Nullable IMChatViewModel B) {
        this.mB = B;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }

    /**
     * Slot 0 is IMFontUtils.middleFont, 1 b.title, 2 b.onlineIcon, 3 b.isGroup and 4
     * b.isGroupLoaded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onOnlineIconChanged((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onIsGroupChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onIsGroupLoadedChanged((ObservableBoolean) object, fieldId);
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
    private boolean onTitleChanged(ObservableField<String> BTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOnlineIconChanged(ObservableField<Drawable> BOnlineIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsGroupChanged(ObservableBoolean BIsGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsGroupLoadedChanged(ObservableBoolean BIsGroupLoaded, int fieldId) {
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
        IMChatViewModel b = mB;
        ObservableInt MiddleFont = null;
        int middleFontGet = 0;
        ObservableField<String> bTitle = null;
        String bTitleGet = null;
        ObservableField<Drawable> bOnlineIcon = null;
        Drawable bOnlineIconGet = null;
        ObservableBoolean bIsGroup = null;
        int onlineDotVisibility = 0;
        ObservableBoolean bIsGroupLoaded = null;
        int groupArrowVisibility = 0;
        GuardedCallback bReloadAction = null;
        GuardedCallback bAddMemberAction = null;
        IMMessagesListAdapter<IMMessage> bMessagesAdapter = null;

        // The size comes from a static field, so it applies even while b is null.
        if ((dirtyFlags & 0x41L) != 0) {

                // read IMFontUtils.middleFont
                MiddleFont = IMFontUtils.middleFont;
                updateRegistration(0, MiddleFont);

                if (MiddleFont != null) {
                    middleFontGet = MiddleFont.get();
                }
        }
        // 0x7e is every bit except the font slot.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {

                    if (b != null) {
                        // read b.title
                        bTitle = b.title;
                    }
                    // Registers even when null, so slot 1 follows the current model's title.
                    updateRegistration(1, bTitle);

                    if (bTitle != null) {
                        bTitleGet = bTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (b != null) {
                        // read b.onlineIcon
                        bOnlineIcon = b.onlineIcon;
                    }
                    updateRegistration(2, bOnlineIcon);

                    if (bOnlineIcon != null) {
                        bOnlineIconGet = bOnlineIcon.get();
                    }
            }
            // The online dot belongs to a one-to-one chat, so a group hides it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (b != null) {
                        // read b.isGroup
                        bIsGroup = b.isGroup;
                    }
                    updateRegistration(3, bIsGroup);

                    boolean bIsGroupGet = false;
                    if (bIsGroup != null) {
                        bIsGroupGet = bIsGroup.get();
                    }
                    onlineDotVisibility = bIsGroupGet ? View.GONE : View.VISIBLE;
            }
            // The link to the group settings shows once initChat has built a group title.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (b != null) {
                        // read b.isGroupLoaded
                        bIsGroupLoaded = b.isGroupLoaded;
                    }
                    updateRegistration(4, bIsGroupLoaded);

                    boolean bIsGroupLoadedGet = false;
                    if (bIsGroupLoaded != null) {
                        bIsGroupLoadedGet = bIsGroupLoaded.get();
                    }
                    groupArrowVisibility = bIsGroupLoadedGet ? View.VISIBLE : View.GONE;
            }
            // Plain fields, re-read only when b is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (b != null) {
                        // read b.reloadAction
                        bReloadAction = b.reloadAction;
                        // read b.addMemberAction
                        bAddMemberAction = b.addMemberAction;
                        // read b.messagesAdapter
                        bMessagesAdapter = b.messagesAdapter;
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            RxClicks.bindClick(this.backButton, bReloadAction, false);
            // The title and the settings link both open the group settings; addMemberAction ignores
            // taps outside a group.
            RxClicks.bindClick(this.titleText, bAddMemberAction, false);
            RxClicks.bindClick(this.groupArrow, bAddMemberAction, false);
            // initChat creates the adapter; until then the list has none.
            if (bMessagesAdapter != null) {
                this.messagesList.setAdapter(bMessagesAdapter);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setTextSize(this.titleText, middleFontGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, bTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapter.setBackground(this.onlineDot, bOnlineIconGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.onlineDot.setVisibility(onlineDotVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.groupArrow.setVisibility(groupArrowVisibility);
        }
    }
}
