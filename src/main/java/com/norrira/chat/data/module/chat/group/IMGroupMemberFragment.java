/*
 * Hosts the group member list screen, bound to IMGroupMemberViewModel. initData first hands the
 * view model the host activity, then the group id, member list and channel model from the launch
 * Bundle. It calls loadMembers only after that, so the list is built from those values. Resuming
 * the screen clears every notification this app has posted.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.binding.GroupMemberBinding;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.mvvm.base.BaseFragment2;

public class IMGroupMemberFragment extends BaseFragment2<GroupMemberBinding, IMGroupMemberViewModel> {
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.im_fragment_group_member;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.activity = this.getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.groupId = arguments.getString("channelId");
            // The settings screen sends its full member list here, including members flagged as
            // deleted. A missing key leaves the field null.
            viewModel.members = arguments.getParcelableArrayList("userlist");
            viewModel.channel = (IMChannelModel) arguments.getParcelable("channelModel");
        }

        viewModel.loadMembers();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMGroupMemberViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IMGroupMemberViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);

        // cancelAll runs on every resume, not just the first, so notifications that arrived while
        // the screen was paused are cleared on return.
        notificationManager.cancelAll();
    }
}
