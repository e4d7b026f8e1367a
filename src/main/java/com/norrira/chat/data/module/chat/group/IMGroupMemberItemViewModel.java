/*
 * Backs one row of the group member list, showing the member's full name and an avatar built from
 * the member's initials rather than a remote image. bind runs once, from the constructor, after
 * activity is stored, because the avatar bitmap needs it.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.ObservableField;

import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseItemViewModel;
import com.norrira.chat.util.IMBitUtil;

public class IMGroupMemberItemViewModel extends BaseItemViewModel<IMGroupMemberViewModel> {

    public IMUserMajor user;

    public ObservableField<String> name = new ObservableField<>("");

    public ObservableField<String> subtitle = new ObservableField<>("");

    public ObservableField<Integer> avatarResId = new ObservableField<>();

    public ObservableField<BitmapDrawable> avatarBitmap = new ObservableField<>();

    public Activity activity;

    public IMGroupMemberItemViewModel(IMGroupMemberViewModel viewModel, IMUserMajor user, Activity activity) {
        super(viewModel);
        this.user = user;
        this.activity = activity;
        bind(user);
    }

    public void bind(IMUserMajor user) {
        name.set(user.getFirstName() + ' ' + user.getLastName());
        String letter = "";
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        // Initials: "Ann" and "Lee" give "AL", and "Ann" with "" gives "A". An empty first name
        // gives "" whatever the last name is.
        if (!firstName.equals("") && !lastName.equals("")) {
            letter = firstName.substring(0, 1) + lastName.substring(0, 1);
        } else if (!firstName.equals("") && lastName.equals("")) {
            letter = firstName.substring(0, 1);
        }
        // Upper-casing makes "ann" and "lee" give "AL".
        letter = letter.toUpperCase();
        BitmapDrawable bd = new BitmapDrawable(IMBitUtil.GetUserImageByNickName(activity, letter));
        avatarBitmap.set(bd);

    }
}
