/*
 * Builds the concrete binding for dialog_igt_alert. mapBindings scans the root once into a
 * six-slot array, with the root in slot 0 and the five ids in slots 1 to 5 as sViewsWithIds
 * assigns them. The private constructor casts those slots into the parent's fields, tags the root
 * and marks the binding dirty. There are no variables or expressions, so executeBindings only
 * clears mDirtyFlags, the flag that invalidateAll, hasPendingBindings and executeBindings share
 * under synchronized(this).
 */
package com.dravovia.notify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Binding with no variables or observed fields; it only wires views.
 */
public class DialogIgtAlertBindingImpl extends DialogIgtAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionContainer, 1);
        sViewsWithIds.put(R.id.oldOptionsLL, 2);
        sViewsWithIds.put(R.id.confWithoutInjuryTV, 3);
        sViewsWithIds.put(R.id.confWithInjuryTV, 4);
        sViewsWithIds.put(R.id.noFallTV, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogIgtAlertBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids; the highest index, 5, must fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogIgtAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: confWithInjuryTV comes from slot 4,
        // confWithoutInjuryTV 3, noFallTV 5, oldOptionsLL 2 and optionContainer 1. The root is
        // also cast to LinearLayout below, so a different root type throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; requestRebind schedules executeBindings, which
                // resets it to 0.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the value is dropped while any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
