/*
 * Binds a MessageItemState to one message row: a root IMSwipLayout, a LinearLayout and a title
 * TextView that get handlers and text, plus seven views passed to the superclass. setMessage marks
 * bit 0x10000 and invalidateAll marks 0x20000. Sixteen observable slots registered during
 * executeBindings mark bits 0x1 to 0x8000 through onFieldChange. executeBindings snapshots and
 * clears the bits, reads only the observables whose masks overlap them, re-registers each in its
 * slot, then pushes the values into the matching views. The avatar path is the one branch:
 * avatarVisible picks either the bitmap or the url before loadImage runs.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.BR;

public class MessageItemBindingImpl extends ChatMessageBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings fills the ten-element array from
     * the layout's bindings alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.norrira.chat.util.IMSwipLayout mboundView0;
    /**
     * The LinearLayout gets the item click handler. mboundView9 gets the title text, the
     * nameVisible visibility and the long-click handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView9;
    // one bit per observed field, 0x10000 for the variable, 0x20000 for a full rebind
    private long mDirtyFlags = -1L;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten views. Indices 0, 1 and 9 are kept in this class and the other
        // seven go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the slot count, one per case in onFieldChange.
        super(bindingComponent, root, 16
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (com.norrira.chat.util.IMSwipLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.overlay.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit and schedules the first pass, which
        // reads every observable the layout uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20000 is enough. Every mask tested in executeBindings contains it, except
        // the two local branch bits, which the 0x38032 block sets itself.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR.viewModel id is routed to setMessage. Any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setMessage((com.norrira.chat.data.module.message.MessageItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.norrira.chat.data.module.message.MessageItemState Message) {
        // With a null message every read in executeBindings is skipped. The texts become null,
        // statusText and the title view go GONE, bindSwipe gets null and false, and loadImage gets
        // a null avatar with channel type 0.
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of the binding itself under the viewModel id, then asks for a pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. The slots are: 0
     * bigFont, 1 bitmap, 2 icon, 3 title, 4 channelType, 5 avatarVisible, 6 time, 7 subtitle, 8
     * muted, 9 smallFont, 10 avatar, 11 title (again, for the title view), 12 nameVisible, 13
     * pinned, 14 lastMessage, 15 avatarUrl. Slot n sets bit 1 << n; for example, slot 13 sets 0x2000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBigFontChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onAvatarChanged((androidx.databinding.ObservableField<android.graphics.drawable.BitmapDrawable>) object, fieldId);
            case 2 :
                return onBannerChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onGroupFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onDetailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onHiddenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onSmallFontChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onSummaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onAvatarResChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape: on a BR._all notification it ORs in 1 << slot and
     * returns true, so the base class schedules a rebind; any other field id returns false. Slot 0
     * is the static IMFontUtils.bigFont, and its bit 0x1 redoes only the contentText size.
     */
    private boolean onBigFontChanged(androidx.databinding.ObservableInt BigFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is message.bitmap. Its bit 0x2 lies in the 0x38032 avatar mask, so the avatar choice
     * and loadImage run again.
     */
    private boolean onAvatarChanged(androidx.databinding.ObservableField<android.graphics.drawable.BitmapDrawable> Avatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is message.icon, and 0x4 redoes only the overlay background.
     */
    private boolean onBannerChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Banner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is message.title as shown in nameText. Slot 11 listens to the same observable, so one
     * set on title marks both 0x8 and 0x800 and updates nameText and the title view together.
     */
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is message.channelType. Its bit 0x10 reloads the avatar, because loadImage takes the
     * channel type as its third argument.
     */
    private boolean onColorChanged(androidx.databinding.ObservableField<java.lang.Integer> Color, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is message.avatarVisible. Its bit 0x20 reruns the choice between the bitmap and the
     * url.
     */
    private boolean onGroupFlagChanged(androidx.databinding.ObservableBoolean GroupFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is message.time, and 0x40 redoes only the timeText text.
     */
    private boolean onDetailChanged(androidx.databinding.ObservableField<java.lang.String> Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is message.subtitle, which sets the statusText text.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is message.muted, and 0x100 redoes only the statusText visibility.
     */
    private boolean onHiddenChanged(androidx.databinding.ObservableBoolean Hidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the static IMFontUtils.smallFont, and 0x200 redoes the nameText size.
     */
    private boolean onSmallFontChanged(androidx.databinding.ObservableInt SmallFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is message.avatar, which becomes the rootLayout background, not the avatar image.
     */
    private boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Drawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is message.title for the title view mboundView9.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is message.nameVisible, and 0x1000 redoes only the title view's visibility.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is message.pinned. Its bit 0x2000 re-runs bindSwipe with onCheckedChange.
     */
    private boolean onCheckedChanged(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is message.lastMessage, which sets the contentText text.
     */
    private boolean onSummaryChanged(androidx.databinding.ObservableField<java.lang.String> Summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is message.avatarUrl. Its bit 0x8000 is in the avatar mask, so the avatar reloads.
     */
    private boolean onAvatarResChanged(androidx.databinding.ObservableField<java.lang.String> AvatarRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, and those are the values the views receive when the
        // message or one of its observables is null.
        com.norrira.chat.data.module.message.MessageItemState message = this.message;
        androidx.databinding.ObservableInt BigFont = null;
        int bigFontGet = 0;
        androidx.databinding.ObservableInt SmallFont = null;
        int smallFontGet = 0;
        com.norrira.chat.data.callback.GuardedCallback<java.lang.Boolean> messageSwipeCommand = null;
        androidx.databinding.ObservableBoolean messageSwipeEnabled = null;
        boolean messageSwipeEnabledGet = false;
        com.norrira.chat.data.callback.GuardedCallback messageOnItemClick = null;
        com.norrira.chat.data.callback.GuardedCallback messageOnTitleClick = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> messageBanner = null;
        android.graphics.drawable.Drawable messageBannerGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageName = null;
        java.lang.String messageNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> messageColor = null;
        java.lang.Integer messageColorGet = null;
        int messageColorUnboxed = 0;
        androidx.databinding.ObservableBoolean messageGroupFlag = null;
        boolean messageGroupFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> messageDetail = null;
        java.lang.String messageDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageSubtitle = null;
        java.lang.String messageSubtitleGet = null;
        androidx.databinding.ObservableBoolean messageSubtitleVisible = null;
        boolean messageSubtitleVisibleGet = false;
        int messageSubtitleVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> messageBackground = null;
        android.graphics.drawable.Drawable messageBackgroundGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageTitle = null;
        java.lang.String messageTitleGet = null;
        androidx.databinding.ObservableBoolean messageTitleVisible = null;
        boolean messageTitleVisibleGet = false;
        int messageTitleVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> messageSummary = null;
        java.lang.String messageSummaryGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.BitmapDrawable> messageAvatar = null;
        android.graphics.drawable.BitmapDrawable messageAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> messageAvatarRes = null;
        java.lang.String messageAvatarResGet = null;
        java.lang.Object messageGroupFlagMessageAvatarGetMessageAvatarResGet = null;

        // 0x20001 is a big-font change or a full rebind. Replacing the message does not re-read
        // it, since the font is static and does not depend on the message.
        if ((dirtyFlags & 0x20001L) != 0) {

                // read IMFontUtils.bigFont
                BigFont = com.norrira.chat.util.IMFontUtils.bigFont;
                // Slot 0 holds the shared static observable, so one set on it reaches each bound
                // row that registered it.
                updateRegistration(0, BigFont);

                if (BigFont != null) {
                    // read IMFontUtils.bigFont.get()
                    bigFontGet = BigFont.get();
                }
        }
        if ((dirtyFlags & 0x20200L) != 0) {

                // read IMFontUtils.smallFont
                SmallFont = com.norrira.chat.util.IMFontUtils.smallFont;
                updateRegistration(9, SmallFont);

                if (SmallFont != null) {
                    // read IMFontUtils.smallFont.get()
                    smallFontGet = SmallFont.get();
                }
        }

        // 0x3fdfe is every slot bit except the two font bits (0x1 and 0x200), plus the variable
        // and full-rebind bits. A font-only change therefore skips all reads of the message.
        if ((dirtyFlags & 0x3fdfeL) != 0) {

            // onCheckedChange has no slot of its own. It is re-read only with the variable, a full
            // rebind or a pinned change (0x2000), because bindSwipe takes both together.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (message != null) {
                        // read message.onCheckedChange
                        messageSwipeCommand = message.onCheckedChange;
                        // read message.pinned
                        messageSwipeEnabled = message.pinned;
                    }
                    // Registering a null after a null message unhooks slot 13 from the previous
                    // message's pinned field. The same holds for every updateRegistration below.
                    updateRegistration(13, messageSwipeEnabled);

                    if (messageSwipeEnabled != null) {
                        // read message.pinned.get()
                        messageSwipeEnabledGet = messageSwipeEnabled.get();
                    }
            }
            // The click callbacks have no slots, so they are re-read only when the message is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (message != null) {
                        // read message.onClick
                        messageOnItemClick = message.onClick;
                        // read message.onLongClick
                        messageOnTitleClick = message.onLongClick;
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (message != null) {
                        // read message.icon
                        messageBanner = message.icon;
                    }
                    updateRegistration(2, messageBanner);

                    if (messageBanner != null) {
                        // read message.icon.get()
                        messageBannerGet = messageBanner.get();
                    }
            }
            // Title is read here for nameText and read again in the 0x30800 block for the title
            // view, each under its own slot.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (message != null) {
                        // read message.title
                        messageName = message.title;
                    }
                    updateRegistration(3, messageName);

                    if (messageName != null) {
                        // read message.title.get()
                        messageNameGet = messageName.get();
                    }
            }
            // 0x38032 covers channelType (0x10), avatarVisible (0x20), bitmap (0x2), avatarUrl
            // (0x8000), the variable and a full rebind. loadImage takes the chosen avatar and the
            // channel type in one call, so a change to any of them redoes both.
            if ((dirtyFlags & 0x38032L) != 0) {

                    if (message != null) {
                        // read message.channelType
                        messageColor = message.channelType;
                        // read message.avatarVisible
                        messageGroupFlag = message.avatarVisible;
                    }
                    // Both slots are registered even when null, so a message swap does not leave
                    // them listening to the old message.
                    updateRegistration(4, messageColor);
                    updateRegistration(5, messageGroupFlag);

                    if (messageColor != null) {
                        // read message.channelType.get()
                        messageColorGet = messageColor.get();
                    }
                    if (messageGroupFlag != null) {
                        // read message.avatarVisible.get()
                        messageGroupFlagGet = messageGroupFlag.get();
                    }

                    // avatarVisible decides whether the avatar bitmap or the avatar url is read
                    if (messageGroupFlagGet) {
                        // 0x800000 and 0x400000 exist only in this local copy, never in
                        // mDirtyFlags. They make the blocks below read exactly one of
                        // message.bitmap or message.avatarUrl.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }

                    // safeUnbox turns a null channel type into 0 instead of throwing.
                    messageColorUnboxed = ViewDataBinding.safeUnbox(messageColorGet);
            }
            // Time feeds timeText only. A null message or field leaves the text null.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (message != null) {
                        // read message.time
                        messageDetail = message.time;
                    }
                    updateRegistration(6, messageDetail);

                    if (messageDetail != null) {
                        // read message.time.get()
                        messageDetailGet = messageDetail.get();
                    }
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (message != null) {
                        // read message.subtitle
                        messageSubtitle = message.subtitle;
                    }
                    updateRegistration(7, messageSubtitle);

                    if (messageSubtitle != null) {
                        // read message.subtitle.get()
                        messageSubtitleGet = messageSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (message != null) {
                        // read message.muted
                        messageSubtitleVisible = message.muted;
                    }
                    updateRegistration(8, messageSubtitleVisible);

                    if (messageSubtitleVisible != null) {
                        // read message.muted.get()
                        messageSubtitleVisibleGet = messageSubtitleVisible.get();
                    }

                    // Worked case: muted true gives VISIBLE, while false or a null message or
                    // field gives GONE, which hides statusText.
                    if (messageSubtitleVisibleGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }

                    // read message.muted.get() ? View.VISIBLE : View.GONE
                    messageSubtitleVisibleViewVISIBLEViewGONE = ((messageSubtitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // message.avatar here is a Drawable for the rootLayout background, separate from the
            // avatar image chosen below.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (message != null) {
                        // read message.avatar
                        messageBackground = message.avatar;
                    }
                    updateRegistration(10, messageBackground);

                    if (messageBackground != null) {
                        // read message.avatar.get()
                        messageBackgroundGet = messageBackground.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (message != null) {
                        // read message.title
                        messageTitle = message.title;
                    }
                    updateRegistration(11, messageTitle);

                    if (messageTitle != null) {
                        // read message.title.get()
                        messageTitleGet = messageTitle.get();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (message != null) {
                        // read message.nameVisible
                        messageTitleVisible = message.nameVisible;
                    }
                    updateRegistration(12, messageTitleVisible);

                    if (messageTitleVisible != null) {
                        // read message.nameVisible.get()
                        messageTitleVisibleGet = messageTitleVisible.get();
                    }

                    // Worked case: nameVisible true shows the title view. False, or a missing
                    // message or field, gives GONE.
                    if (messageTitleVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }

                    // read message.nameVisible.get() ? View.VISIBLE : View.GONE
                    messageTitleVisibleViewVISIBLEViewGONE = ((messageTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // lastMessage feeds the contentText text.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (message != null) {
                        // read message.lastMessage
                        messageSummary = message.lastMessage;
                    }
                    updateRegistration(14, messageSummary);

                    if (messageSummary != null) {
                        // read message.lastMessage.get()
                        messageSummaryGet = messageSummary.get();
                    }
            }
        }
        // Runs only when avatarVisible is true in this pass, so only then is bitmap read and
        // registered. For example, with avatarVisible true the bitmap reaches loadImage and
        // avatarUrl is not read at all.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (message != null) {
                    // read message.bitmap
                    messageAvatar = message.bitmap;
                }
                updateRegistration(1, messageAvatar);

                if (messageAvatar != null) {
                    // read message.bitmap.get()
                    messageAvatarGet = messageAvatar.get();
                }
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                if (message != null) {
                    // read message.avatarUrl
                    messageAvatarRes = message.avatarUrl;
                }
                // Slot 15 is registered only on the url branch. With avatarVisible false, a later
                // set on avatarUrl marks 0x8000 and reloads the avatar.
                updateRegistration(15, messageAvatarRes);

                if (messageAvatarRes != null) {
                    // read message.avatarUrl.get()
                    messageAvatarResGet = messageAvatarRes.get();
                }
        }
        // Uses the same mask as the read block, so the choice is remade whenever channelType,
        // avatarVisible, either avatar source or the message changes. The holder is an Object
        // because it is either a BitmapDrawable or a url String, and it may be null.
        if ((dirtyFlags & 0x38032L) != 0) {

                // read message.avatarVisible.get() ? message.bitmap.get() : message.avatarUrl.get()
                if (messageGroupFlagGet) {
                    messageGroupFlagMessageAvatarGetMessageAvatarResGet = messageAvatarGet;
                } else {
                    messageGroupFlagMessageAvatarGetMessageAvatarResGet = messageAvatarResGet;
                }
        }

        // rootLayout's background follows message.avatar, and it is set to null when that value or
        // the message is null.
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, messageBackgroundGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // bindSwipe gets the onCheckedChange callback and the pinned value in one call. A null
            // message passes null and false.
            com.norrira.chat.support.BindingAdapters.bindSwipe(this.mboundView0, messageSwipeCommand, messageSwipeEnabledGet);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // The row LinearLayout gets onClick and the title view gets onLongClick. The third
            // argument is false for the row and true for the title.
            com.norrira.chat.data.rx.RxClicks.bindClick(this.mboundView1, messageOnItemClick, false);
            com.norrira.chat.data.rx.RxClicks.bindClick(this.mboundView9, messageOnTitleClick, ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, messageTitleGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // nameVisible drives only the title view's visibility, not nameText.
            this.mboundView9.setVisibility(messageTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // nameText takes the title text here and the small font size in the next block, under
            // separate masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageNameGet);
        }
        if ((dirtyFlags & 0x20200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.nameText, smallFontGet);
        }
        if ((dirtyFlags & 0x38032L) != 0) {

            // loadImage receives whichever of the bitmap or the url avatarVisible picked, plus
            // the channel type, which is 0 when null.
            com.norrira.chat.support.BindingAdapters.loadImage(this.avatar, messageGroupFlagMessageAvatarGetMessageAvatarResGet, messageColorUnboxed);
        }
        // timeText is set only on a time change, a message change or a full rebind.
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageDetailGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageSummaryGet);
        }
        // contentText takes the last-message text above and the big font size here.
        if ((dirtyFlags & 0x20001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.contentText, bigFontGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The overlay background comes from message.icon.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlay, messageBannerGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, messageSubtitleGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // The statusText visibility comes from muted, so a muted row shows the subtitle and
            // any other row hides it.
            this.statusText.setVisibility(messageSubtitleVisibleViewVISIBLEViewGONE);
        }
    }

    }
