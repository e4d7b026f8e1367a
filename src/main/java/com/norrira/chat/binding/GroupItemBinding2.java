/*
 * Binds one IMGroupAssignItemViewModel to a row with an avatar, a name, a badge image and a shared
 * big-font size. Each of the model's observable fields, and the static IMFontUtils.bigFont, is
 * registered in a slot, so a change sets a dirty bit through onFieldChange and requests a rebind.
 * executeBindings takes the bits, re-reads only the covered values and applies them. The model's
 * user and toggle command are plain fields, read only when the model changes or on a full rebind.
 * The model is stored in groupInfo, which comes from GroupInfoBinding along with the avatar view.
 */
package com.norrira.chat.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.group.IMGroupAssignItemViewModel;
import com.norrira.chat.util.IMFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one group row. Dirty bits are 0x1 badge (avatarDrawable), 0x2 avatarResId, 0x4 name, 0x8
 * big font, 0x10 group and 0x20 full rebind.
 */
public class GroupItemBinding2 extends GroupInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView badgeImage;
    /**
     * The -1 start is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public GroupItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four tagged views: container at 0, avatar at 1, name at 2 and badge at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GroupItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are four observable slots: avatarDrawable, avatarResId, name and big font. These must
        // match the cases in onFieldChange.
        super(bindingComponent, root, 4, (CircleImageView) bindings[1]);
        // avatar was set by the superclass from bindings[1], so it can be used right after super.
        avatar.setTag(null);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        badgeImage = (ImageView) bindings[3];
        badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case returns true only when its handler marked a bit, which happens for BR._all. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onBadgeChange((ObservableField<Drawable>) object, fieldId);
            case 1:
                return onUnreadCountChange((ObservableField<Integer>) object, fieldId);
            case 2:
                return onNameChange((ObservableField<String>) object, fieldId);
            case 3:
                return onBigFontChange((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onBadgeChange(ObservableField<Drawable> Badge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUnreadCountChange(ObservableField<Integer> UnreadCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChange(ObservableField<String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBigFontChange(ObservableInt BigFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public void setGroup(@Nullable IMGroupAssignItemViewModel group) {
        this.groupInfo = group;
        synchronized (this) {
            // Bit 0x10 is in each model mask but not in 0x28, so a new model leaves the font size
            // untouched.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock lets a change during this pass set bits for
        // the next.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMGroupAssignItemViewModel groupInfo = this.groupInfo;
        ObservableField<Drawable> groupBadge = null;
        Drawable groupBadgeGet = null;
        ObservableField<Integer> groupUnreadCount = null;
        int groupUnreadCountUnbox = 0;
        IMUserMajor groupUser = null;
        GuardedCallback groupToggleCommand = null;
        ObservableField<String> groupName = null;
        String groupNameGet = null;
        ObservableInt bigFont = null;
        int bigFontGet = 0;

        // 0x37 is every bit except big font. For example, after only onNameChange dirtyFlags is
        // 0x4: 0x37 passes, and of the inner masks only 0x34 does, so only the name is read and
        // set.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (groupInfo != null) {
                    // read groupInfo.avatarDrawable
                    groupBadge = groupInfo.avatarDrawable;
                }
                // With a null model the slot is registered with null and the badge background
                // becomes null.
                updateRegistration(0, groupBadge);
                groupBadgeGet = (groupBadge != null ? groupBadge.get() : null);
            }
            // user is read together with avatarResId under 0x32. The avatar therefore reloads when
            // either the resource id or the group changes.
            if ((dirtyFlags & 0x32L) != 0) {
                if (groupInfo != null) {
                    // read groupInfo.avatarResId
                    groupUnreadCount = groupInfo.avatarResId;
                    // read groupInfo.user
                    groupUser = groupInfo.user;
                }
                updateRegistration(1, groupUnreadCount);
                // A null resource id unboxes to 0 before it reaches loadAvatar.
                groupUnreadCountUnbox = ViewDataBinding.safeUnbox(groupUnreadCount != null ? groupUnreadCount.get() : null);
            }
            // toggleCommand is not observed, so it is re-read only under 0x30, when the model is
            // set or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (groupInfo != null) {
                    // read groupInfo.toggleCommand
                    groupToggleCommand = groupInfo.toggleCommand;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (groupInfo != null) {
                    // read groupInfo.name
                    groupName = groupInfo.name;
                }
                updateRegistration(2, groupName);
                groupNameGet = (groupName != null ? groupName.get() : null);
            }
        }
        // 0x28 is big font or full rebind. The model bit is not in it because the size comes from
        // the static IMFontUtils.bigFont.
        if ((dirtyFlags & 0x28L) != 0) {
            bigFont = IMFontUtils.bigFont;
            updateRegistration(3, bigFont);
            // A null field gives a size of 0.
            bigFontGet = (bigFont != null ? bigFont.get() : 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The user and the resource id are always passed together. Both are read under the
            // same 0x32 mask.
            BindingAdapters.loadAvatar(avatar, groupUser, groupUnreadCountUnbox);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The container and the badge both get the same toggle command.
            RxClicks.bindClick(container, groupToggleCommand, false);
            RxClicks.bindClick(badgeImage, groupToggleCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(nameText, groupNameGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setTextSize(nameText, (float) bigFontGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The badge drawable is set as the background of badgeImage, under the same 0x31 mask
            // that was used when it was read.
            ViewBindingAdapter.setBackground(badgeImage, groupBadgeGet);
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
            // 0x20 is in every mask, so the next pass reads and applies all values.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setGroup((IMGroupAssignItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
