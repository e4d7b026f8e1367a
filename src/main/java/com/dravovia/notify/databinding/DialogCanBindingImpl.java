/*
 * Concrete binding for dialog_can. It builds an eight-slot array of views with mapBindings and
 * sViewsWithIds, then casts the slots into the parent's fields in its private constructor. It tags
 * the root and triggers a first invalidation. The dirty-flag methods share mDirtyFlags under the
 * instance lock. invalidateAll sets the flags and schedules a rebind, and executeBindings finds no
 * expressions to apply, so it only clears them, which hasPendingBindings then reports as false.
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

public class DialogCanBindingImpl extends DialogCanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 7, and slot 0 is reserved for the root. The array size of
        // 8 in the public constructor depends on this count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.et_send_to, 4);
        sViewsWithIds.put(R.id.btn_neg, 5);
        sViewsWithIds.put(R.id.img_line, 6);
        sViewsWithIds.put(R.id.btn_pos, 7);
    }

    public DialogCanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow parameter order. For example, imgLine is the fifth argument
        // but reads slot 6, and lLayoutBg reads slot 0, the root layout.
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
        // The root's mapping tag is cleared, and setRootTag attaches this binding to the root so a
        // later lookup from that view finds it.
        this.lLayoutBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of calling it directly.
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
            // This returns true for every id without storing anything.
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
            // Reset to 0. This is the only effect of a rebind, and it ends the pending state that
            // the constructor's invalidateAll began with the value 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
