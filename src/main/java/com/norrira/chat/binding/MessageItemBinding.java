/*
 * Binds one row of a message list to a MessageListViewModel. It sets texts, visibilities,
 * backgrounds, click and swipe commands, an avatar whose source depends on hasOwner, and text
 * sizes taken from the shared IMFontUtils.bigFont and smallFont. Sixteen observables can be
 * registered under local ids 0–15, each owning one bit of mDirtyFlags, and setMessage and
 * invalidateAll add 0x10000 and 0x20000. executeBindings takes and clears the bits under the lock,
 * re-reads and re-registers only the fields whose masks match, then writes only the matching
 * views. The updateRegistration ids must stay in step with the onFieldChange cases.
 */
package com.norrira.chat.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.message.MessageListViewModel;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMFontUtils;
import com.norrira.chat.util.IMSwipLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageItemBinding extends MessageListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1–0x8000 follow local ids 0–15, 0x10000 marks a new message and 0x20000 a full
     * invalidation. Higher bits are added only inside executeBindings to pick a branch. The
     * starting value -1 keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final IMSwipLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleView;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's ten views (indices 0–9) for the private constructor to
        // cast by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the observable count, matching local ids 0–15 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 16
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[7]
            );
        // super.rootLayout is the RelativeLayout at bindings[2]. It is hidden by this class's own
        // rootLayout, the IMSwipLayout at bindings[0], so the two names reach different views.
        super.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.divider.setTag(null);
        this.badgeText.setTag(null);
        this.rootLayout = (IMSwipLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.timeText.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        setRootTag(root);
        // This schedules the first full bind. Every view write in executeBindings tests a mask
        // that contains 0x20000, so every view is written on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x20000 alone, which is enough because each
                // view mask includes it.
                mDirtyFlags = 0x20000L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both the viewModel and the b variable ids route to setMessage, and any other id returns
        // false. A value that is not a MessageListViewModel throws ClassCastException.
        if (BR.viewModel == variableId || BR.b == variableId) {
            setMessage((MessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable MessageListViewModel Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x10000 sits in every message-dependent mask (0x3xxxx), so the whole row re-reads
            // the message. The font masks 0x20001 and 0x20200 lack it, so the text sizes are not
            // rewritten.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id in executeBindings. For example, id
        // 3 holds message.unreadMsgCount and id 11 holds message.title. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onBigFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onAvatarChanged((ObservableField<BitmapDrawable>) object, fieldId);
            case 2 :
                return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onTintChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onDescriptionVisibleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onSmallFontChanged((ObservableInt) object, fieldId);
            case 10 :
                return onCardBackgroundChanged((ObservableField<Drawable>) object, fieldId);
            case 11 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onNameVisibleChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onSwipeEnabledChanged((ObservableBoolean) object, fieldId);
            case 14 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 15 :
                return onTintColorChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onBigFontChanged(ObservableInt Font, int fieldId) {
        // Like each handler below, it marks its bit only for a whole-value change (BR._all) and
        // returns true so a rebind is scheduled. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered to message.avatarDrawable, and only on the hasOwner-true branch of
     * executeBindings.
     */
    private boolean onAvatarChanged(ObservableField<BitmapDrawable> Avatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundChanged(ObservableField<Drawable> Background, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTintChanged(ObservableField<Integer> Tint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionVisibleChanged(ObservableBoolean DescriptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmallFontChanged(ObservableInt Font, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardBackgroundChanged(ObservableField<Drawable> CardBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameVisibleChanged(ObservableBoolean NameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwipeEnabledChanged(ObservableBoolean SwipeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<String> Time, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTintColorChanged(ObservableField<Integer> TintColor, int fieldId) {
        // Id 15 is message.tintColor, registered only on the hasOwner-false branch. Its bit 0x8000
        // is part of the avatar mask 0x38032.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // As in the other bindings, clearing under the lock lets a change during this pass set
            // new bits and request another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageListViewModel message = this.mMessage;
        // These defaults stand when message or a field is null: texts become null, booleans false,
        // visibilities 0 and the avatar value 0.
        int bigFontValue = 0;
        int smallFontValue = 0;
        String messageSubtitle = null;
        GuardedCallback messageLeaveCommand = null;
        GuardedCallback messageDeleteCommand = null;
        GuardedCallback<Boolean> messageOnSwipeListener = null;
        Drawable messageCardBackground = null;
        boolean messageSwipeEnabled = false;
        int titleVisibility = 0;
        boolean messageHasOwner = false;
        int badgeVisibility = 0;
        String messageUnreadMsgCount = null;
        String messageLastMsgTime = null;
        String messageTitle = null;
        Drawable messageDeleteIcon = null;
        String messageName = null;
        int messageAvatar = 0;

        // 0x20001 means bigFont or a full invalidation. The font observables are static and
        // shared, so a font change rebinds each row registered on them without re-reading any
        // message field.
        if ((dirtyFlags & 0x20001L) != 0L) {
            ObservableInt bigFont = IMFontUtils.bigFont;
            updateRegistration(0, bigFont);
            if (bigFont != null) {
                bigFontValue = bigFont.get();
            }
        }
        if ((dirtyFlags & 0x20200L) != 0L) {
            ObservableInt smallFont = IMFontUtils.smallFont;
            updateRegistration(9, smallFont);
            if (smallFont != null) {
                smallFontValue = smallFont.get();
            }
        }
        // 0x3fdfe holds every message-derived bit (0x2–0x8000 except 0x200) plus 0x10000 and
        // 0x20000, so a font-only change skips this whole block.
        if ((dirtyFlags & 0x3fdfeL) != 0L) {

                // The listener is read together with swipeEnabled, so the swipe adapter gets both
                // from the same message.
                if ((dirtyFlags & 0x32000L) != 0L) {
                        ObservableBoolean swipeEnabledField = null;
                        if (message != null) {
                            messageOnSwipeListener = message.onSwipeListener;
                            swipeEnabledField = message.swipeEnabled;
                        }
                        updateRegistration(13, swipeEnabledField);

                        if (swipeEnabledField != null) {
                            messageSwipeEnabled = swipeEnabledField.get();
                        }
                }
                // The commands are plain fields, not observables, so they are refreshed only on a
                // new message or a full invalidation.
                if ((dirtyFlags & 0x30000L) != 0L && message != null) {
                        messageLeaveCommand = message.leaveCommand;
                        messageDeleteCommand = message.deleteCommand;
                }
                if ((dirtyFlags & 0x30004L) != 0L) {
                        ObservableField<Drawable> deleteIconField = null;
                        if (message != null) {
                            deleteIconField = message.deleteIcon;
                        }
                        // Passing null when there is no message unregisters id 2, so a previous
                        // message's field stops triggering rebinds. The same holds for the
                        // registrations that follow.
                        updateRegistration(2, deleteIconField);

                        if (deleteIconField != null) {
                            messageDeleteIcon = deleteIconField.get();
                        }
                }
                if ((dirtyFlags & 0x30008L) != 0L) {
                        ObservableField<String> unreadMsgCountField = null;
                        if (message != null) {
                            unreadMsgCountField = message.unreadMsgCount;
                        }
                        updateRegistration(3, unreadMsgCountField);

                        if (unreadMsgCountField != null) {
                            messageUnreadMsgCount = unreadMsgCountField.get();
                        }
                }
                // 0x38032 groups message.avatar (0x10), hasOwner (0x20), avatarDrawable (0x2) and
                // tintColor (0x8000) with a new message and invalidation. A change in any of them
                // recomputes the whole avatar.
                long avatarDirtyFlags = dirtyFlags & 0x38032L;
                if (avatarDirtyFlags != 0L) {
                        ObservableField<Integer> avatarField = null;
                        ObservableBoolean hasOwnerField = null;
                        if (message != null) {
                            avatarField = message.avatar;
                            hasOwnerField = message.hasOwner;
                        }
                        updateRegistration(4, avatarField);
                        updateRegistration(5, hasOwnerField);

                        Integer avatarValue = avatarField != null ? avatarField.get() : null;
                        if (hasOwnerField != null) {
                            messageHasOwner = hasOwnerField.get();
                        }
                        if (avatarDirtyFlags != 0L) {
                            // the avatar source is read from the bitmap or from the integer field
                            if (messageHasOwner) {
                                // 0x800000 selects the avatarDrawable read below and 0x400000 the
                                // tintColor read. For example, with hasOwner true the source
                                // becomes avatarDrawable.get(), and with hasOwner false or missing
                                // it becomes the tintColor Integer.
                                dirtyFlags |= 0x800000L;
                            } else {
                                dirtyFlags |= 0x400000L;
                            }
                        }
                        // safeUnbox turns a null avatar Integer into 0 instead of throwing.
                        messageAvatar = ViewDataBinding.safeUnbox(avatarValue);
                }
                if ((dirtyFlags & 0x30040L) != 0L) {
                        ObservableField<String> lastMsgTimeField = null;
                        if (message != null) {
                            lastMsgTimeField = message.lastMsgTime;
                        }
                        updateRegistration(6, lastMsgTimeField);

                        if (lastMsgTimeField != null) {
                            messageLastMsgTime = lastMsgTimeField.get();
                        }
                }
                if ((dirtyFlags & 0x30080L) != 0L) {
                        ObservableField<String> subtitleField = null;
                        if (message != null) {
                            subtitleField = message.subtitle;
                        }
                        updateRegistration(7, subtitleField);

                        if (subtitleField != null) {
                            messageSubtitle = subtitleField.get();
                        }
                }
                // For example, when hasUnread flips to true, the handler for id 8 sets 0x100. Only
                // 0x3fdfe and 0x30100 match it, so just the badgeText visibility is rewritten, to
                // 0.
                long badgeDirtyFlags = dirtyFlags & 0x30100L;
                if (badgeDirtyFlags != 0L) {
                        ObservableBoolean hasUnreadField = null;
                        if (message != null) {
                            hasUnreadField = message.hasUnread;
                        }
                        updateRegistration(8, hasUnreadField);

                        boolean messageHasUnread = false;
                        if (hasUnreadField != null) {
                            messageHasUnread = hasUnreadField.get();
                        }
                        if (badgeDirtyFlags != 0L) {
                            dirtyFlags |= messageHasUnread ? 0x200000L : 0x100000L;
                        }
                        // 8 and 0 are View.GONE and View.VISIBLE, so badgeText is removed from the
                        // layout when hasUnread is false or missing.
                        if (!messageHasUnread) {
                            badgeVisibility = 8;
                        } else {
                            badgeVisibility = 0;
                        }
                }
                if ((dirtyFlags & 0x30400L) != 0L) {
                        ObservableField<Drawable> cardBackgroundField = null;
                        if (message != null) {
                            cardBackgroundField = message.cardBackground;
                        }
                        updateRegistration(10, cardBackgroundField);

                        if (cardBackgroundField != null) {
                            messageCardBackground = cardBackgroundField.get();
                        }
                }
                if ((dirtyFlags & 0x30800L) != 0L) {
                        ObservableField<String> titleField = null;
                        if (message != null) {
                            titleField = message.title;
                        }
                        updateRegistration(11, titleField);

                        if (titleField != null) {
                            messageTitle = titleField.get();
                        }
                }
                long titleDirtyFlags = dirtyFlags & 0x31000L;
                if (titleDirtyFlags != 0L) {
                        ObservableBoolean descriptionVisibleField = null;
                        if (message != null) {
                            descriptionVisibleField = message.descriptionVisible;
                        }
                        updateRegistration(12, descriptionVisibleField);

                        boolean messageDescriptionVisible = false;
                        if (descriptionVisibleField != null) {
                            messageDescriptionVisible = descriptionVisibleField.get();
                        }
                        if (titleDirtyFlags != 0L) {
                            dirtyFlags |= messageDescriptionVisible ? 0x80000L : 0x40000L;
                        }
                        // The same mapping applies to titleView, driven by descriptionVisible:
                        // false or missing hides it with GONE.
                        if (!messageDescriptionVisible) {
                            titleVisibility = 8;
                        } else {
                            titleVisibility = 0;
                        }
                }
                if ((dirtyFlags & 0x34000L) != 0L) {
                        ObservableField<String> nameField = null;
                        if (message != null) {
                            nameField = message.name;
                        }
                        updateRegistration(14, nameField);

                        if (nameField != null) {
                            messageName = nameField.get();
                        }
                }
        }
        BitmapDrawable messageAvatarDrawable = null;
        if ((dirtyFlags & 0x800000L) != 0L) {
                ObservableField<BitmapDrawable> avatarDrawableField = null;
                if (message != null) {
                    avatarDrawableField = message.avatarDrawable;
                }
                updateRegistration(1, avatarDrawableField);

                if (avatarDrawableField != null) {
                    messageAvatarDrawable = avatarDrawableField.get();
                }
        }
        Object avatarSource = null;
        if ((dirtyFlags & 0x400000L) != 0L) {
                ObservableField<Integer> tintColorField = null;
                if (message != null) {
                    tintColorField = message.tintColor;
                }
                updateRegistration(15, tintColorField);

                if (tintColorField != null) {
                    // The Integer is stored as Object so that avatarSource can carry either a
                    // drawable or this value to loadAvatar.
                    avatarSource = tintColorField.get();
                }
        }
        long avatarBindingFlags = dirtyFlags & 0x38032L;
        // With hasOwner true the drawable overwrites avatarSource, and with hasOwner false the
        // tintColor value read above stays. When no avatar bit is set, avatarSource is nulled and
        // the loadAvatar call below is skipped.
        if (avatarBindingFlags != 0L) {
                if (messageHasOwner) {
                    avatarSource = messageAvatarDrawable;
                }
        } else {
                avatarSource = null;
        }

        if ((dirtyFlags & 0x30400L) != 0L) {
                // The card background goes to super.rootLayout (bindings[2]), while the swipe
                // listener below goes to this.rootLayout (bindings[0]).
                ViewBindingAdapter.setBackground(super.rootLayout, messageCardBackground);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
                BindingAdapters.setSwipeMenuListener(this.rootLayout, messageOnSwipeListener, messageSwipeEnabled);
        }
        if ((dirtyFlags & 0x30000L) != 0L) {
                RxClicks.bindClick(this.contentLayout, messageLeaveCommand, false);
                // safeUnbox(Boolean.TRUE) is simply true. contentLayout is bound to leaveCommand
                // with false, and titleView to deleteCommand with true.
                RxClicks.bindClick(this.titleView, messageDeleteCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
                TextViewBindingAdapter.setText(this.titleView, messageTitle);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
                this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
                // nameText takes unreadMsgCount here and its size from smallFont below. Text and
                // size use separate masks, so a font change leaves the text alone.
                TextViewBindingAdapter.setText(this.nameText, messageUnreadMsgCount);
        }
        if ((dirtyFlags & 0x20200L) != 0L) {
                TextViewBindingAdapter.setTextSize(this.nameText, smallFontValue);
        }
        if (avatarBindingFlags != 0L) {
                // loadAvatar receives the chosen source (a drawable, an Integer or null) and the
                // unboxed message.avatar value.
                BindingAdapters.loadAvatar(this.avatarImage, avatarSource, messageAvatar);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
                TextViewBindingAdapter.setText(this.timeText, messageLastMsgTime);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
                TextViewBindingAdapter.setText(this.contentText, messageName);
        }
        if ((dirtyFlags & 0x20001L) != 0L) {
                TextViewBindingAdapter.setTextSize(this.contentText, bigFontValue);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
                ViewBindingAdapter.setBackground(this.divider, messageDeleteIcon);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
                // badgeText gets its text from subtitle (bit 0x80) and, separately, its visibility
                // from hasUnread (bit 0x100).
                TextViewBindingAdapter.setText(this.badgeText, messageSubtitle);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
                this.badgeText.setVisibility(badgeVisibility);
        }
    }
}
