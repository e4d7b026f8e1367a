/*
 * Binds a voice message row to two shared font sizes in IMFontUtils: the duration text follows the
 * small font and the bubble text follows the big font. Each ObservableInt has its own local field
 * slot and its own dirty bit. A change to one font resizes only the text that uses it, while
 * invalidateAll resizes both. The other views are only located and handed to the base class.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceMessageBindingImpl extends VoiceMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id are stored at indices 3 to 6. Index 0, the root, and indices 1 and 2,
        // the two text views, are found by binding tag.
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.bubble, 4);
        sViewsWithIds.put(R.id.id_recorder_anim, 5);
        sViewsWithIds.put(R.id.messageUserAvatar, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 small font changed, 0x2 big font changed, 0x4 full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VoiceMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VoiceMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the small font, 1 for the big font.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[4] /*bubble*/
                , (TextView) bindings[1] /*bubbleText*/
                , (View) bindings[5] /*recorderAnim*/
                , (ProgressBar) bindings[3] /*loadingBar*/
                , (CircleImageView) bindings[6] /*avatar*/
                , (TextView) bindings[2] /*durationText*/
        );
        this.bubbleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private boolean onSmallFontChanged(ObservableInt smallFontParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBigFontChanged(ObservableInt bigFontParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

        int bigFontCommon = 0;

        // 0x5 is small font changed or full invalidation; registering slot 0 keeps the listener on
        // the shared small font.
        if ((dirtyFlags & 0x5L) != 0) {

            ObservableInt smallFont = IMFontUtils.smallFont;

            updateRegistration(0, smallFont);

            if (smallFont != null) {
                smallFontCommon = smallFont.get();
            }
        }
        // 0x6 is big font changed or full invalidation. Example: a big font change alone sets 0x2,
        // which passes 0x6 but not 0x5, so only the bubble text is resized.
        if ((dirtyFlags & 0x6L) != 0) {

            ObservableInt bigFont = IMFontUtils.bigFont;

            updateRegistration(1, bigFont);

            if (bigFont != null) {
                bigFontCommon = bigFont.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setTextSize(this.bubbleText, bigFontCommon);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setTextSize(this.durationText, smallFontCommon);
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
            // 0x4 alone passes both 0x5 and 0x6, so both fonts are read and both texts resized.
            mDirtyFlags = 0x4L;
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
        // Slot numbers match the updateRegistration calls; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onSmallFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onBigFontChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
}
