/*
 * Backs one selectable user row on the add/remove screen. The constructor starts the row
 * unselected with the unselected check drawable, then fills in the name and avatar from the user.
 * Each click on toggleCommand flips selected and reports the change to the parent view model
 * through toggleSelection, tagged "add" or "less". It also swaps the check drawable, so the flag
 * and the drawable always match.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norrira.chat.R;
import com.norrira.chat.data.callback.Action2;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseItemViewModel;

public class IMGroupAddRemoveItemViewModel extends BaseItemViewModel<IMGroupAddOrRemoveViewModel> {
    public IMUserMajor user;

    public ObservableBoolean selected = new ObservableBoolean(false);

    public ObservableField<String> name = new ObservableField<>("");

    public ObservableField<String> avatarUrl = new ObservableField<>("");

    public ObservableField<Integer> avatarResId = new ObservableField<>();

    public ObservableField<Drawable> avatarDrawable = new ObservableField<>();

    public Activity activity;

    public GuardedCallback toggleCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            if (selected.get()) {
                selected.set(false);
                // A deselect is reported as "less" and a select as "add"; these are the only two
                // tags this row sends.
                viewModel.toggleSelection(user, "less");
                avatarDrawable.set(activity.getResources().getDrawable(R.drawable.im_list_unselect));
            } else {
                selected.set(true);
                viewModel.toggleSelection(user, "add");
                avatarDrawable.set(activity.getResources().getDrawable(R.drawable.im_list_selected));
            }
        }
    });

    public IMGroupAddRemoveItemViewModel(IMGroupAddOrRemoveViewModel viewModel, IMUserMajor user, Activity activity) {
        super(viewModel);
        this.activity = activity;
        this.user = user;
        avatarDrawable.set(activity.getResources().getDrawable(R.drawable.im_list_unselect));
        bind(user);
    }

    public void bind(IMUserMajor user) {
        name.set(user.getFirstName() + ' ' + user.getLastName());
        // A head value that starts with "http" is used as given. Any other value is treated as a
        // path under the media base, so "a.png" becomes the base URL followed by "a.png".
        String url = user.getHead().startsWith("http") ? user.getHead() : "https://cdn.example/media/" + user.getHead();
        avatarUrl.set(url);
        avatarResId.set(R.drawable.im_default_avatar);
    }
}
