/*
 * Binds a group member's name and avatar bitmap, plus a shared big-font size, to an avatar image
 * and a caption. The avatar view and the group model live in GroupBaseBinding. Field changes land
 * in onFieldChange by slot, set dirty bits and request a rebind. executeBindings then takes the
 * bits and re-reads only what they cover. The font size is read from the static
 * IMFontUtils.bigFont, not from the model, so it has its own mask that the group bit does not
 * reach.
 */
package com.norrira.chat.binding;

import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.chat.group.IMGroupMemberItemViewModel;
import com.norrira.chat.util.IMFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one group member avatar with a caption. Dirty bits are 0x1 name, 0x2 avatar, 0x4 big
 * font, 0x8 group and 0x10 full rebind.
 */
public class GroupAvatarBinding extends GroupBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView titleText;
    /**
     * The -1 start is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public GroupAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three tagged views: container at 0, avatar at 1 and caption at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private GroupAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are three observable slots: name, avatar and big font.
        super(bindingComponent, root, 3, (CircleImageView) bindings[1]);
        // avatar is the field GroupBaseBinding set from bindings[1], so it is ready to use right
        // after super.
        avatar.setTag(null);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model's name field even though its handler is named onTitleChange.
        // Slot ids must match updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1:
                return onAvatarChange((ObservableField<BitmapDrawable>) object, fieldId);
            case 2:
                return onBigFontChange((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        // Only BR._all marks a bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAvatarChange(ObservableField<BitmapDrawable> Avatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBigFontChange(ObservableInt BigFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setGroup(@Nullable IMGroupMemberItemViewModel Group) {
        this.group = Group;
        synchronized (this) {
            // 0x8 is in the 0x1b, 0x19 and 0x1a masks but not in 0x14. A new group therefore
            // re-reads the name and avatar but leaves the font size as it was.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes made during the pass mark bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IMGroupMemberItemViewModel Group = this.group;
        ObservableField<String> groupSubtitle = null;
        int bigFontGet = 0;
        ObservableField<BitmapDrawable> groupAvatar = null;
        BitmapDrawable groupAvatarGet = null;
        String groupSubtitleGet = null;
        ObservableInt bigFont = null;

        // 0x1b covers name, avatar, group and full rebind, leaving out big font. For example, if
        // only onBigFontChange fired, dirtyFlags is 0x4: 0x1b fails and 0x14 passes, so only the
        // text size is reapplied.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (Group != null) {
                    // read Group.name
                    groupSubtitle = Group.name;
                }
                // With a null group, groupSubtitle stays null, slot 0 is registered with null and
                // the caption text is set to null.
                updateRegistration(0, groupSubtitle);
                groupSubtitleGet = (groupSubtitle != null ? groupSubtitle.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Group != null) {
                    // read Group.avatarBitmap
                    groupAvatar = Group.avatarBitmap;
                }
                updateRegistration(1, groupAvatar);
                // A missing field or value leaves groupAvatarGet null, and that null is passed to
                // loadAvatar.
                groupAvatarGet = (groupAvatar != null ? groupAvatar.get() : null);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // bigFont is static and is registered in slot 2, so a change to it marks bit 0x4 in
            // this binding.
            bigFont = IMFontUtils.bigFont;
            updateRegistration(2, bigFont);
            // A null field gives a size of 0.
            bigFontGet = (bigFont != null ? bigFont.get() : 0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // loadAvatar gets the bitmap with a fixed 0 as its last argument.
            BindingAdapters.loadAvatar(avatar, groupAvatarGet, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The name is shown in titleText. Its size comes separately from the big
            // font under 0x14.
            TextViewBindingAdapter.setText(titleText, groupSubtitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setTextSize(titleText, (float) bigFontGet);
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
            // 0x10 is in every mask, so the next pass re-reads the group, the font size and the
            // avatar.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setGroup((IMGroupMemberItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
