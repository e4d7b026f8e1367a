/*
 * Hosts the new message screen on the im_fragment_new_message layout with a fragment-scoped
 * IMNewMessageViewModel, and starts the user load when data initialization runs.
 */
package com.norrira.chat.data.module.chat.create;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.binding.NewMessageBinding;
import com.norrira.chat.mvvm.base.BaseFragment2;

public class NewMessageFragment extends BaseFragment2<NewMessageBinding, IMNewMessageViewModel> {


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.im_fragment_new_message;
    }

    @Override
    public void initData() {
        super.initData();
        // activity is assigned first because loadUsers reads the loading string and builds its API
        // observer from it.
        viewModel.activity = getActivity();
        viewModel.loadUsers();
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMNewMessageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IMNewMessageViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears every notification the app has posted each time this screen resumes.
        NotificationManager manager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
