/*
 * Pushes an IMGroupSettingViewModel and the shared font sizes into the settings views, redrawing
 * only the groups whose inputs changed. The constructor picks out the views and calls
 * invalidateAll, setViewModel sets the model bit, and each observed field reaches onFieldChange
 * through one of five registration slots and sets its own bit. All these paths write mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings then takes a snapshot of the bits,
 * reads the values each group needs and applies them, so views a change cannot affect are left
 * alone.
 */
package com.norrira.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrira.chat.BR;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.group.IMGroupSettingViewModel;
import com.norrira.chat.data.rx.RxClicks;
import com.norrira.chat.support.BindingAdapters;
import com.norrira.chat.util.IMFontUtils;
import com.norrira.chat.util.IMSlideButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Map;

/**
 * Binds the group settings screen: title bar, the group name row, the member, add, remove and
 * assign rows, the auto-play switch row and the leave button. Dirty bits are 0x1 middle font, 0x2
 * small font, 0x4 selectedNames, 0x8 showSortActions, 0x10 showAdminActions, 0x20 the view model
 * and 0x40 a full rebind.
 */
public class GroupSettingBindingImpl extends GroupSettingBinding {

    /**
     * With no included layouts and no views found by id alone, mapBindings finds all sixteen views
     * only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout nameRow;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final TextView nameValue;
    @NonNull
    private final LinearLayout memberRow;
    @NonNull
    private final TextView memberLabel;
    @NonNull
    private final LinearLayout addRow;
    @NonNull
    private final TextView addLabel;
    @NonNull
    private final LinearLayout removeRow;
    @NonNull
    private final TextView removeLabel;
    @NonNull
    private final LinearLayout assignRow;
    @NonNull
    private final TextView assignLabel;
    @NonNull
    private final TextView autoPlayLabel;
    /**
     * Gets the middle font size and dissolveCommand's click handler like the rows above it, but
     * its visibility is never set here.
     */
    @NonNull
    private final TextView leaveButton;
    // one bit per observed field, 0x20 for the variable, 0x40 for a full rebind
    private long mDirtyFlags = -1L;

    public GroupSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen views: 0 root, 1 title bar, 2 to 12 the five rows and their texts, 13 the
        // auto-play label, 14 the switch, 15 the leave button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The three views passed to super are the base class's public fields: index 0 as rootLayout,
     * 14 as slideButton and 1 as titleBar. The remaining indexes fill the private fields below, so
     * the indexes must match the layout's binding order.
     */
    private GroupSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[0]
            , (IMSlideButton) bindings[14]
            , (CommonTitleBar) bindings[1]
            );
        // Each view's tag is set to null once its bindings entry has been taken from the array.
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.nameRow = (LinearLayout) bindings[2];
        this.nameRow.setTag(null);
        this.nameLabel = (TextView) bindings[3];
        this.nameLabel.setTag(null);
        this.nameValue = (TextView) bindings[4];
        this.nameValue.setTag(null);
        this.memberRow = (LinearLayout) bindings[5];
        this.memberRow.setTag(null);
        this.memberLabel = (TextView) bindings[6];
        this.memberLabel.setTag(null);
        this.addRow = (LinearLayout) bindings[7];
        this.addRow.setTag(null);
        this.addLabel = (TextView) bindings[8];
        this.addLabel.setTag(null);
        this.removeRow = (LinearLayout) bindings[9];
        this.removeRow.setTag(null);
        this.removeLabel = (TextView) bindings[10];
        this.removeLabel.setTag(null);
        this.assignRow = (LinearLayout) bindings[11];
        this.assignRow.setTag(null);
        this.assignLabel = (TextView) bindings[12];
        this.assignLabel.setTag(null);
        this.autoPlayLabel = (TextView) bindings[13];
        this.autoPlayLabel.setTag(null);
        // The switch gets its tag cleared like the other views, but executeBindings never binds
        // it.
        this.slideButton.setTag(null);
        this.leaveButton = (TextView) bindings[15];
        this.leaveButton.setTag(null);

        // invalidateAll comes last, after every view field is assigned, so the first pass can
        // reach every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns only 0x40. Every mask below includes that bit, so a full pass rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; the bits stay set until that pass clears them, and
        // hasPendingBindings reports true until then.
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

    /**
     * Only BR.viewModel is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A null value is accepted and clears the model. A value of another class makes this
            // cast throw.
            setViewModel((IMGroupSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IMGroupSettingViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass the bit triggers reads the new
        // model and not the old one.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells anything observing this binding's viewModel property, apart from the rebind
        // requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is IMFontUtils.middleFont, 1 IMFontUtils.smallFont, 2 viewModel.selectedNames, 3
     * viewModel.showSortActions and 4 viewModel.showAdminActions.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onMiddleFontChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSmallFontChanged((ObservableInt) object, fieldId);
            case 2 :
                return onSelectedNamesChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onShowSortActionsChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onShowAdminActionsChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the slot dirty. The handlers below follow the same rule.
     */
    private boolean onMiddleFontChanged(ObservableInt MiddleFont, int fieldId) {
        // Setting an observable field notifies with BR._all, so a new font size arrives here as
        // BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmallFontChanged(ObservableInt SmallFont, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedNamesChanged(ObservableField<String> ViewModelSelectedNames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSortActionsChanged(ObservableBoolean ViewModelShowSortActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAdminActionsChanged(ObservableBoolean ViewModelShowAdminActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving during the pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        IMGroupSettingViewModel viewModel = this.viewModel;
        ObservableInt MiddleFont = null;
        int middleFontGet = 0;
        ObservableInt SmallFont = null;
        int smallFontGet = 0;
        ObservableField<String> viewModelSelectedNames = null;
        String viewModelSelectedNamesGet = null;
        ObservableBoolean viewModelShowSortActions = null;
        int sortRowsVisibility = 0;
        ObservableBoolean viewModelShowAdminActions = null;
        int adminRowsVisibility = 0;
        GuardedCallback<Map<String, Object>> viewModelOnResultCommand = null;
        GuardedCallback viewModelChangeNameCommand = null;
        GuardedCallback viewModelMemberCommand = null;
        GuardedCallback viewModelAddCommand = null;
        GuardedCallback viewModelRemoveCommand = null;
        GuardedCallback viewModelAssignCommand = null;
        GuardedCallback viewModelDissolveCommand = null;

        // Font sizes come from static fields, so they apply even while the view model is null.
        if ((dirtyFlags & 0x61L) != 0) {

                // read IMFontUtils.middleFont
                MiddleFont = IMFontUtils.middleFont;
                // Moves the slot 0 listener to whatever object is passed, so a replaced static
                // field is followed on the next pass. Passing null removes the listener.
                updateRegistration(0, MiddleFont);

                // If the static field is null the size stays 0 and is applied as 0 below.
                if (MiddleFont != null) {
                    middleFontGet = MiddleFont.get();
                }
        }
        // 0x42 is the small font bit plus the full rebind. The model bit is left out, because a
        // new model cannot change a static size.
        if ((dirtyFlags & 0x42L) != 0) {

                // read IMFontUtils.smallFont
                SmallFont = IMFontUtils.smallFont;
                updateRegistration(1, SmallFont);

                if (SmallFont != null) {
                    smallFontGet = SmallFont.get();
                }
        }
        // 0x7d is every bit except the small font bit. 0x1 is included only so the onResultCommand
        // block below still runs when just the middle font changes.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x64 is the selectedNames bit, the model bit and the full rebind.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedNames
                        viewModelSelectedNames = viewModel.selectedNames;
                    }
                    // Passing null when there is no model drops the old model's listener, so its
                    // edits no longer reach this binding.
                    updateRegistration(2, viewModelSelectedNames);

                    if (viewModelSelectedNames != null) {
                        viewModelSelectedNamesGet = viewModelSelectedNames.get();
                    }
            }
            // Renaming and adding follow showSortActions.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSortActions
                        viewModelShowSortActions = viewModel.showSortActions;
                    }
                    updateRegistration(3, viewModelShowSortActions);

                    // A missing model or field counts as false, so both rows it controls are
                    // hidden.
                    boolean viewModelShowSortActionsGet = false;
                    if (viewModelShowSortActions != null) {
                        viewModelShowSortActionsGet = viewModelShowSortActions.get();
                    }
                    // For example, showSortActions true makes the name and add rows VISIBLE, and
                    // false makes them GONE.
                    sortRowsVisibility = viewModelShowSortActionsGet ? View.VISIBLE : View.GONE;
            }
            // Removing members and assigning an admin follow showAdminActions.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAdminActions
                        viewModelShowAdminActions = viewModel.showAdminActions;
                    }
                    updateRegistration(4, viewModelShowAdminActions);

                    boolean viewModelShowAdminActionsGet = false;
                    if (viewModelShowAdminActions != null) {
                        viewModelShowAdminActionsGet = viewModelShowAdminActions.get();
                    }
                    // The same rule as for the sort rows: false or missing hides the remove and
                    // assign rows.
                    adminRowsVisibility = viewModelShowAdminActionsGet ? View.VISIBLE : View.GONE;
            }
            // Commands are plain fields, re-read only when the view model is replaced.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With no model all six commands stay null, and null is what bindClick
                    // receives for every row below.
                    if (viewModel != null) {
                        viewModelChangeNameCommand = viewModel.changeNameCommand;
                        viewModelMemberCommand = viewModel.memberCommand;
                        viewModelAddCommand = viewModel.addCommand;
                        viewModelRemoveCommand = viewModel.removeCommand;
                        viewModelAssignCommand = viewModel.assignCommand;
                        viewModelDissolveCommand = viewModel.dissolveCommand;
                    }
            }
            // onResultCommand is also re-read on a font change, because setTitleBar takes the
            // size and the command in one call.
            if ((dirtyFlags & 0x61L) != 0) {

                    // For example, dirty bits 0x1 alone skip the 0x60 block above but enter here,
                    // so setTitleBar gets the current command together with the new size.
                    if (viewModel != null) {
                        // read viewModel.onResultCommand
                        viewModelOnResultCommand = viewModel.onResultCommand;
                    }
            }
        }
        // Click handlers are rebound only on a model swap or a full rebind. A font or visibility
        // change leaves them as they were.
        if ((dirtyFlags & 0x60L) != 0) {

            RxClicks.bindClick(this.nameRow, viewModelChangeNameCommand, false);
            RxClicks.bindClick(this.memberRow, viewModelMemberCommand, false);
            RxClicks.bindClick(this.addRow, viewModelAddCommand, false);
            RxClicks.bindClick(this.removeRow, viewModelRemoveCommand, false);
            RxClicks.bindClick(this.assignRow, viewModelAssignCommand, false);
            RxClicks.bindClick(this.leaveButton, viewModelDissolveCommand, false);
        }
        // The mask includes the model bit 0x20, so a new model's onResultCommand reaches the title
        // bar. The block at the top also ran for 0x20, so middleFontGet holds the real size here,
        // not 0.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setTextSize(this.nameLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.memberLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.addLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.removeLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.assignLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.autoPlayLabel, middleFontGet);
            TextViewBindingAdapter.setTextSize(this.leaveButton, middleFontGet);
            // The title bar gets the middle size, the result command and null as its last
            // argument.
            BindingAdapters.setTitleBar(this.titleBar, middleFontGet, viewModelOnResultCommand, null);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Only the value text uses the small size. Its label follows the middle size above.
            TextViewBindingAdapter.setTextSize(this.nameValue, smallFontGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs whenever the selectedNames bit, the model bit or the full rebind bit is set.
            // With no model the text receives null.
            TextViewBindingAdapter.setText(this.nameValue, viewModelSelectedNamesGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Only visibility changes here. A hidden row keeps the click handler it was given.
            this.nameRow.setVisibility(sortRowsVisibility);
            this.addRow.setVisibility(sortRowsVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Set only under 0x70: a showAdminActions change, a model swap or a full rebind.
            this.removeRow.setVisibility(adminRowsVisibility);
            this.assignRow.setVisibility(adminRowsVisibility);
        }
    }
}
