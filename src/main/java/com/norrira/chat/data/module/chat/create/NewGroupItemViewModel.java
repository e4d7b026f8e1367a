/*
 * One selectable row of the new group list. It exposes the user's name and avatar URL. Each click
 * flips the selected flag, swaps the indicator drawable between unselected and selected, and
 * reports the change to the parent IMNewGroupViewModel with "add" or "less".
 */
package com.norrira.chat.data.module.chat.create;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norrira.chat.R;
import com.norrira.chat.data.callback.Action2;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseItemViewModel;

public class NewGroupItemViewModel extends BaseItemViewModel<IMNewGroupViewModel> {
    public IMUserMajor user;
    public Activity activity;
    /**
     * Placeholder image resource set for every row in bindUser.
     */
    public ObservableField<Integer> avatarRes = new ObservableField<Integer>();
    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableField<Drawable> avatar = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> avatarUrl = new ObservableField<>("");

    /**
     * Each branch updates the row flag, then the parent's selection list, then the indicator, so
     * the parent's count matches the flags of the rows that were clicked.
     */
    public GuardedCallback clickCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {

            if (NewGroupItemViewModel.this.selected.get()) {
                NewGroupItemViewModel.this.selected.set(false);
                ((IMNewGroupViewModel) NewGroupItemViewModel.this.viewModel).updateSelection(NewGroupItemViewModel.this.user, "less");
                NewGroupItemViewModel.this.avatar.set(NewGroupItemViewModel.this.activity.getResources().getDrawable(R.drawable.im_list_unselect));
            } else {
                NewGroupItemViewModel.this.selected.set(true);
                ((IMNewGroupViewModel) NewGroupItemViewModel.this.viewModel).updateSelection(NewGroupItemViewModel.this.user, "add");
                NewGroupItemViewModel.this.avatar.set(NewGroupItemViewModel.this.activity.getResources().getDrawable(R.drawable.im_list_selected));
            }
        }
    });

    public NewGroupItemViewModel(IMNewGroupViewModel vm, IMUserMajor u, Activity a) {
        super(vm);
        this.activity = a;
        this.user = u;
        // New rows start with the unselected indicator, matching selected being false.
        this.avatar.set(a.getResources().getDrawable(R.drawable.im_list_unselect));
        this.bindUser(u);
    }

    public void bindUser(IMUserMajor u) {
        this.displayName.set(u.getFirstName() + " " + u.getLastName());

        // A head value that already starts with "http" is used as is; any other value is treated
        // as a relative path and prefixed with the fixed media base.
        String headUrl = u.getHead().startsWith("http") ? u.getHead() : "https://chat.example/media/" + u.getHead();
        this.avatarUrl.set(headUrl);
        this.avatarRes.set(R.drawable.im_default_avatar);
    }
}
