/*
 * Binds an image message row whose only data is the shared small font size in IMFontUtils: the
 * label's text size follows that ObservableInt. executeBindings reads and registers the font after
 * a font change or invalidateAll, so later font changes mark the binding dirty and a rebind
 * resizes the label. The other views are only located and handed to the base class.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.util.IMFontUtils;
import com.norrira.chat.util.IMRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageMessageBindingImpl extends ImageMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id are found by id and stored at indices 2 to 6. Index 0, the root, and
        // index 1, the label, are found by binding tag.
        sViewsWithIds.put(R.id.fl_image, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.imageOverlay, 5);
        sViewsWithIds.put(R.id.messageUserAvatar, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 small font changed, 0x2 full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ImageMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, for the small font.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2] // fl_image
                , (IMRoundedImageView) bindings[3] // image
                , (View) bindings[5] // imageOverlay
                , (FrameLayout) bindings[4] // loading
                , (TextView) bindings[1] // labelText
                , (CircleImageView) bindings[6] // avatar
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the two views found by binding tag have that tag cleared.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private boolean onSmallFontChanged(ObservableInt smallFontParam, int fieldId) {
        // A change event under BR._all sets bit 0x1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int smallFontCommon = 0;

        // Mask 0x3 covers both bits, so either a font change or a full invalidation re-reads the
        // size. With no font field, the size stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

            ObservableInt smallFont = IMFontUtils.smallFont;

            updateRegistration(0, smallFont);

            if (smallFont != null) {
                smallFontCommon = smallFont.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setTextSize(this.labelText, smallFontCommon);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onSmallFontChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
}
