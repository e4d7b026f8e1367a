/*
 * Concrete binding for patient_doc_detail. Each view is looked up once and stored, and no data is
 * ever bound. sViewsWithIds maps nine view ids to slots 1 to 9, and mapBindings fills a 10-slot
 * array with the root LinearLayout in slot 0. The private constructor then casts every slot into
 * POCLoginFragmentBinding-style fields on PatientDocDetailBinding. One dirty bit drives the rebind
 * cycle: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.dravovia.notify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public class PatientDocDetailBindingImpl extends PatientDocDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not listed because it belongs to the root, which the constructor passes on as
        // layout.
        sViewsWithIds.put(R.id.nav_layout1, 1);
        sViewsWithIds.put(R.id.nav_back, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.nav_line, 4);
        sViewsWithIds.put(R.id.nav_layout2, 5);
        sViewsWithIds.put(R.id.nav_back1, 6);
        sViewsWithIds.put(R.id.img_layout, 7);
        sViewsWithIds.put(R.id.pic, 8);
        sViewsWithIds.put(R.id.pdf, 9);
    }

    public PatientDocDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots means nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PatientDocDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // imgLayout is bindings[7] and layout is bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[9]
            , (com.dravovia.notify.ui.common.view.PinchImageView) bindings[8]
            );
        // The root here is also the public field layout, so its tag is cleared through that field
        // before setRootTag tags it with this binding.
        this.layout.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into one bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings never checks which bits are set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered that could change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here, since no expressions or views are
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
