/*
 * Concrete binding for dialog_choosename. The public constructor calls mapBindings, which walks
 * the root and fills eight slots by the ids in sViewsWithIds. The private constructor casts those
 * slots into the parent's view fields, clears the root tag, registers itself on the root, and
 * invalidates. mDirtyFlags, guarded by the instance lock, links the remaining methods:
 * invalidateAll sets it to 1, hasPendingBindings tests it for non-zero, and executeBindings resets
 * it to 0.
 */
package com.dravovia.notify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public class DialogChoosenameBindingImpl extends DialogChoosenameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps seven ids to slots 1 through 7. Slot 0 holds the root, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.et_send_to, 4);
        sViewsWithIds.put(R.id.btn_neg, 5);
        sViewsWithIds.put(R.id.img_line, 6);
        sViewsWithIds.put(R.id.btn_pos, 7);
    }

    public DialogChoosenameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogChoosenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the parent's parameter order, not slot order. The first, btnNeg,
        // reads slot 5, and title reads slot 1. lLayoutBg is slot 0, the root itself.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the root tag used during mapping before setRootTag stores this binding on the
        // root view.
        this.lLayoutBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a deferred run of executeBindings rather than running it now.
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
            // No variable is stored for any id, and true is returned regardless.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here. hasPendingBindings stays false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
