/*
 * Hosts the group name screen, bound to IMGroupChangeNameViewModel. initData gives the view model
 * this fragment as its navigator, along with the host activity. It then copies in the current
 * user, group id, current name and member list, and only after that calls resetName, so resetName
 * sees those values.
 */
package com.norrira.chat.data.module.chat.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.binding.GroupNameBindingBase;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseFragment2;

public class IMGroupChangeNameFragment extends BaseFragment2<GroupNameBindingBase, IMGroupChangeNameViewModel> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.im_fragment_group_changename;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.navigator = this;
        viewModel.activity = this.getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The current user is read from local storage under "norrira_usermajor" only when
            // launch arguments exist; otherwise it stays unset.
            viewModel.currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);

            viewModel.groupId = arguments.getString("channelId");
            // The settings screen puts its built display name under "title" and its non-deleted
            // members under "userlist".
            viewModel.groupName = arguments.getString("title");
            viewModel.members = arguments.getParcelableArrayList("userlist");
        }

        viewModel.resetName();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMGroupChangeNameViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IMGroupChangeNameViewModel.class);
    }
}
