/*
 * Shows a group chat's settings screen and ties its auto-play switch to the view model. initData
 * gives the view model this fragment and its activity, copies the channel id, title, member list,
 * channel model and admin flag from the arguments, styles the switch and attaches its listener.
 * Each switch change is sent to the view model together with that channel id. Every resume reloads
 * the channel by the same id.
 */
package com.norrira.chat.data.module.chat.group;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.norrira.chat.R;
import com.norrira.chat.binding.GroupSettingBinding;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseFragment2;
import com.norrira.chat.util.IMSlideButton;

public class IMGroupSettingFragment extends BaseFragment2<GroupSettingBinding, IMGroupSettingViewModel> {

    /**
     * Read from KvStore under "norrira_usermajor" in initData, so it is null until initData has
     * run.
     */
    public IMUserMajor userMajor;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.im_fragment_group_setting;
    }

    /**
     * Public so that code holding this fragment, such as the view model that receives it as
     * autoPlayState, can set the switch.
     */
    public void setSwitchChecked(boolean checked) {
        binding.slideButton.setChecked(checked);
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.autoPlayState = this;
        viewModel.activity = getActivity();

        userMajor = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.channelId = bundle.getString("channelId");
            viewModel.type = bundle.getString("title");
            viewModel.members = bundle.getParcelableArrayList("userlist");
            viewModel.channelModel = bundle.getParcelable("channelModel");
            // The current view model value is the default, so a missing "type" key leaves isAdmin
            // as it was.
            viewModel.isAdmin = bundle.getBoolean("type", viewModel.isAdmin);
        }

        binding.slideButton.setBigCircleModel(Color.parseColor("#cccccc"),
                Color.parseColor("#007AFF"),
                Color.parseColor("#00ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));

        setupSlideListener();
    }

    @Override
    public int getVariableId() {
        return com.norrira.chat.BR.viewModel;
    }

    public void setupSlideListener() {
        binding.slideButton.setOnCheckedListener(new IMSlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean b) {
                // Sends the new switch state with the channel id taken from the arguments.
                viewModel.setAutoPlay(viewModel.channelId, b);
            }

        });
    }

    @Override
    public IMGroupSettingViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        return ViewModelProviders.of(this).get(IMGroupSettingViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the channel reloads each time the screen comes back.
        viewModel.loadChannel(viewModel.channelId);

    }
}
