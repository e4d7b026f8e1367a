/*
 * Binds a confirmation dialog layout that has no data variables. It locates eight views and hands
 * them to DialogBinding, and its binding pass only clears a single dirty bit. invalidateAll sets
 * the bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether that has happened yet. The class mainly gives callers typed access to the dialog's
 * views.
 */
package com.norrira.chat.binding;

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

import com.norrira.chat.R;

public class ConfirmDialogBindingImpl extends DialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with a plain id are found by id and stored at these indices of the bindings array;
        // index 0, the root, is found through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.et_send_to, 4);
        sViewsWithIds.put(R.id.btn_neg, 5);
        sViewsWithIds.put(R.id.img_line, 6);
        sViewsWithIds.put(R.id.btn_pos, 7);
    }

    /**
     * Starts with every bit set; the constructor replaces this with 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of eight slots, indices 0 through 7,
        // one per view passed below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5] /*negButton*/
                , (Button) bindings[7] /*posButton*/
                , (LinearLayout) bindings[3] /*contentLayout*/
                , (TextView) bindings[4] /*sendToEdit*/
                , (ImageView) bindings[6] /*lineImage*/
                , (LinearLayout) bindings[0] /*rootLayout*/
                , (TextView) bindings[1] /*titleText*/
                , (TextView) bindings[2] /*messageText*/);
        // Clears the binding tag that mapBindings used to find the root layout; setRootTag then
        // records this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is zero and nothing is registered, so a field change never calls for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
