/*
 * Binds a group-name editing screen. An IMGroupChangeNameViewModel's nameField feeds the EditText
 * in both directions, and the shared IMFontUtils.middleFont together with the model's
 * actionCommand configure the title bar. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and writes only the views whose masks match. The registration ids 0 and 1 used in
 * executeBindings must stay in step with the cases in onFieldChange.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.data.module.chat.group.IMGroupChangeNameViewModel;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util.IMFontUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GroupChangeNameBinding extends GroupNameBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is nameField, 0x2 is middleFont, 0x4 is a new view model and 0x8 is a full
     * invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EditText nameEdit;

    public GroupChangeNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array (0 container, 1 title bar, 2
        // name field), which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GroupChangeNameBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can register, matching local ids 0 and 1.
        super(bindingComponent, root, 2
            , (CommonTitleBar) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameEdit = (EditText) bindings[2];
        this.nameEdit.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone is enough because each view mask (0xd,
                // 0xe and 0x8) contains it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false. A value of another
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((IMGroupChangeNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IMGroupChangeNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is the model's nameField and 1 is
        // IMFontUtils.middleFont. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> callableName, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the bit.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMiddleFontChanged(ObservableInt font, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives mid-bind sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameFieldGet = null;
        int middleFontValue = 0;
        IMGroupChangeNameViewModel viewModel = this.viewModel;
        GuardedCallback viewModelActionCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is nameField, new model or invalidation. Registering even a null field drops
                // the listener left on a previous model's field.
                if ((dirtyFlags & 0xdL) != 0) {

                        ObservableField<String> viewModelNameField = null;
                        if (viewModel != null) {
                            viewModelNameField = viewModel.nameField;
                        }
                        updateRegistration(0, viewModelNameField);


                        if (viewModelNameField != null) {
                            viewModelNameFieldGet = viewModelNameField.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelActionCommand = viewModel.actionCommand;
                        }
                }
        }
        // For example, a middleFont change sets only 0x2. Then 0x2 & 0xe ≠ 0, so the title bar is
        // rewritten, while 0x2 & 0xd = 0 leaves the name text alone.
        long titleBarDirtyFlags = dirtyFlags & 0xeL;
        if (titleBarDirtyFlags != 0) {
                ObservableInt middleFont = IMFontUtils.middleFont;
                // middleFont is a static shared observable, so a change to it marks every binding
                // registered on it.
                updateRegistration(1, middleFont);

                if (middleFont != null) {
                    middleFontValue = middleFont.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameFieldGet);
        }
        // The text watcher is installed only on a full invalidation, not on each model swap,
        // because the listener reads the current viewModel itself.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameInverseListener);
        }
        if (titleBarDirtyFlags != 0) {
            BindingAdapters.setTitleBar(this.titleBar, middleFontValue, viewModelActionCommand, null);
        }
    }
    // writes the edited text back into viewModel.nameField
    private InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs on each text edit. With no model or no nameField the text is dropped;
            // otherwise set() notifies BR._all, which marks 0x1 and schedules a rebind of the
            // text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            IMGroupChangeNameViewModel viewModel = GroupChangeNameBinding.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelNameField = viewModel.nameField;
                if (viewModelNameField != null) {
                    viewModelNameField.set(callbackArg_0);
                }
            }
        }
    };
}
