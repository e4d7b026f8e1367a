/*
 * Binds the chat screen layout to the views declared by ActivityChatBinding, with no data
 * variables. The public constructor has mapBindings fill a 19-slot array: slot 0 holds the root
 * LinearLayout and slots 1 to 18 hold the views whose ids appear in sViewsWithIds. The private
 * constructor casts each slot to its view type and hands them to the superclass. Rebinding is
 * tracked by one dirty-flag word that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.dravovia.notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.messagesList goes
        // to slot 14, so bindings[14] is cast to MessagesList in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_relay, 1);
        sViewsWithIds.put(R.id.nav_back, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
        sViewsWithIds.put(R.id.v_online_status, 4);
        sViewsWithIds.put(R.id.iv_auto, 5);
        sViewsWithIds.put(R.id.group_arrow, 6);
        sViewsWithIds.put(R.id.nav_line, 7);
        sViewsWithIds.put(R.id.ly_consultation_bar_set, 8);
        sViewsWithIds.put(R.id.consultation_remind, 9);
        sViewsWithIds.put(R.id.left_remind, 10);
        sViewsWithIds.put(R.id.ly_timer_remind, 11);
        sViewsWithIds.put(R.id.im_gif, 12);
        sViewsWithIds.put(R.id.tv_timer, 13);
        sViewsWithIds.put(R.id.messagesList, 14);
        sViewsWithIds.put(R.id.input, 15);
        sViewsWithIds.put(R.id.frame, 16);
        sViewsWithIds.put(R.id.other_lv, 17);
        sViewsWithIds.put(R.id.other_lvnew, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids registered above; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is bound. Arguments follow the
        // superclass parameter order, not slot order, so changing an id's slot above means
        // changing its index here too, or a field receives the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.dravovia.notify.chatkit.messages.NewMessageInput) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dravovia.notify.chatkit.messages.MessagesList) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dravovia.notify.chatkit.messages.VoiceInputView) bindings[17]
            , (com.dravovia.notify.chatkit.messages.NewVoiceInputView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is not one of the superclass fields, so it is kept here and its tag is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding sets; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; the id is not checked and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no change is ever reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
