/*
 * Backs one user row on the assign screen. The constructor starts the row unselected with the
 * unselected check drawable, then fills in the name and avatar URL from the user. A click marks
 * the row selected and reports the user to the parent view model through selectUser.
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

public class IMGroupAssignItemViewModel extends BaseItemViewModel<IMGroupAssignViewModel> {

    public IMUserMajor user;

    public ObservableBoolean selected = new ObservableBoolean(false);

    public ObservableField<String> name = new ObservableField<>("");

    public ObservableField<String> avatarUrl = new ObservableField<>("");

    public ObservableField<Integer> avatarResId = new ObservableField<>();

    public ObservableField<Drawable> avatarDrawable = new ObservableField<>();

    public Activity activity;


    /**
     * Unlike the add/remove row, a click never clears the selection here. Each click sets selected
     * to true, sends "add" again and shows the selected drawable, so repeated clicks repeat the
     * parent call.
     */
    public GuardedCallback toggleCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            selected.set(true);
            viewModel.selectUser(user, "add");
            avatarDrawable.set(activity.getResources().getDrawable(R.drawable.im_list_selected));
        }
    });

    public IMGroupAssignItemViewModel(IMGroupAssignViewModel viewModel, IMUserMajor user, Activity activity) {
        super(viewModel);
        this.activity = activity;
        this.user = user;
        avatarDrawable.set(activity.getResources().getDrawable(R.drawable.im_list_unselect));
        bind(user);
    }

    public void bind(IMUserMajor user) {
        // Builds "First Last"; for example, "Ann" and "Lee" give "Ann Lee".
        name.set(user.getFirstName() + ' ' + user.getLastName());
        String url = user.getHead().startsWith("http") ? user.getHead() : "https://cdn.example/media/" + user.getHead();
        avatarUrl.set(url);
        avatarResId.set(R.drawable.im_default_avatar);
    }
}
