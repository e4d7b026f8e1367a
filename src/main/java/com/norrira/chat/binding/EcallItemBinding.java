/*
 * Binds a CoworkerItemViewModel to a row made of a container, an icon, a title and a subtitle.
 * Setting the model, or a change in one of its four observable fields, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, and re-reads and
 * applies only the parts whose masks match. The model's title, subtitle, icon and visibility are
 * registered in slots 0 to 3, so their changes reach onFieldChange. clickCommand is a plain field
 * and is read only when the model itself changes or on a full rebind.
 */
package com.norrira.chat.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.data.module.message.ecall.CoworkerItemViewModel;

public class EcallItemBinding extends EcallBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    /**
     * Bits are 0x1 title, 0x2 subtitle, 0x4 icon, 0x8 visibility, 0x10 model and 0x20 full rebind.
     * The -1 start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public EcallItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the four tagged views of the root into an array, with no included layouts and no
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private EcallItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 4);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        iconImage = (ImageView) bindings[1];
        iconImage.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        // setRootTag links the root to this binding before invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids here must match the first argument of each updateRegistration call in
        // executeBindings. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 2:
                return onIconChange((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onVisibilityChange((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bit. Any other field id returns
        // false and leaves dirtyFlags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChange(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChange(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChange(ObservableField<Integer> Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public void setEcall(@Nullable CoworkerItemViewModel Ecall) {
        this.ecall = Ecall;
        synchronized (this) {
            // Bit 0x10 is in every mask in executeBindings, so a new model, or null, re-reads all
            // fields and the click command.
            dirtyFlags |= 0x10L;
        }
        // Listeners are told under BR.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being set marks a fresh bit and is applied on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoworkerItemViewModel Ecall = this.ecall;
        ObservableField<String> ecallTitle = null;
        int ecallVisibilityGet = 0;
        Drawable ecallIconGet = null;
        GuardedCallback ecallClickCommand = null;
        String ecallTitleGet = null;
        String ecallSubtitleGet = null;
        ObservableField<Drawable> ecallIcon = null;
        ObservableField<String> ecallSubtitle = null;
        ObservableField<Integer> ecallVisibility = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is title, model or full rebind. For example, after only onSubtitleChange
            // dirtyFlags is 0x2: 0x3f matches, but of the inner masks only 0x32 does, so only the
            // subtitle is read and set.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Ecall != null) {
                    // read Ecall.title
                    ecallTitle = Ecall.title;
                }
                // Slot 0 is registered with the title field of the model now bound. With a null
                // model it gets null and the title text becomes null.
                updateRegistration(0, ecallTitle);
                ecallTitleGet = (ecallTitle != null ? ecallTitle.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (Ecall != null) {
                    // read Ecall.visibility
                    ecallVisibility = Ecall.visibility;
                }
                updateRegistration(3, ecallVisibility);
                // A null field or value unboxes to 0, which Android treats as View.VISIBLE.
                ecallVisibilityGet = ViewDataBinding.safeUnbox(ecallVisibility != null ? ecallVisibility.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (Ecall != null) {
                    // read Ecall.icon
                    ecallIcon = Ecall.icon;
                }
                updateRegistration(2, ecallIcon);
                ecallIconGet = (ecallIcon != null ? ecallIcon.get() : null);
            }
            // clickCommand is not observed, so it is re-read only under 0x30, when the model is
            // set or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (Ecall != null) {
                    // read Ecall.clickCommand
                    ecallClickCommand = Ecall.clickCommand;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (Ecall != null) {
                    // read Ecall.subtitle
                    ecallSubtitle = Ecall.subtitle;
                }
                updateRegistration(1, ecallSubtitle);
                ecallSubtitleGet = (ecallSubtitle != null ? ecallSubtitle.get() : null);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The container takes the click command. With a null model the command passed is null.
            RxClicks.bindClick(container, ecallClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The icon drawable becomes the background of iconImage rather than its image source.
            ViewBindingAdapter.setBackground(iconImage, ecallIconGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(titleText, ecallTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The visibility value is applied to titleText.
            this.titleText.setVisibility(ecallVisibilityGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, ecallSubtitleGet);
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
            // Replaces all bits with 0x20, the full-rebind bit found in every mask, so the next
            // pass re-reads and reapplies everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setEcall((CoworkerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
