/*
 * Hosts the screen for adding members to a group or removing them from it, bound to
 * IMGroupAddOrRemoveViewModel through data binding. initData copies the launch Bundle into the
 * view model and only then calls initialize, so the action, group id, member lists and channel are
 * already set when it runs. The fragment hands itself to the view model as its toolbar, so the
 * view model can change the title through setTitle. Whenever the screen resumes, every
 * notification this app has posted is cleared.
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
import com.norrira.chat.binding.GroupAddOrRemoveBinding;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.mvvm.base.BaseFragment2;

public class IMGroupAddRemoveFragment extends BaseFragment2<GroupAddOrRemoveBinding, IMGroupAddOrRemoveViewModel> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.im_fragment_group_add_remove;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.activity = this.getActivity();

        viewModel.toolbar = this;
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults, and initialize still runs. When the
        // screen is opened with type "add", the member list arrives only as "userListBack", so
        // allMembers is null; "remove" sends it as "userlist" instead.
        if (arguments != null) {
            viewModel.action = arguments.getString("type");
            viewModel.groupId = arguments.getString("channelId");
            viewModel.allMembers = arguments.getParcelableArrayList("userlist");
            viewModel.channel = (IMChannelModel) arguments.getParcelable("channelModel");
            viewModel.preselectedUsers = arguments.getParcelableArrayList("userListBack");
        }

        viewModel.initialize();
    }


    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMGroupAddOrRemoveViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IMGroupAddOrRemoveViewModel.class);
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

        notificationManager.cancelAll();
    }

    public void setTitle(String title) {
        binding.titleBar.getCenterTextView().setText(title);
    }
}
