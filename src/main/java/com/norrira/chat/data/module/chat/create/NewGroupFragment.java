/*
 * Hosts the new group screen on the im_fragment_new_group layout with a fragment-scoped
 * IMNewGroupViewModel. It hands the view model its activity and a reference to itself before
 * starting the load. It also exposes setRightText, so the view model can show the selection count
 * in the title bar.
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
import com.norrira.chat.binding.NewGroupBinding;
import com.norrira.chat.mvvm.base.BaseFragment2;

public class NewGroupFragment extends BaseFragment2<NewGroupBinding, IMNewGroupViewModel> {
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.im_fragment_new_group;
    }

    @Override
    public void initData() {
        super.initData();
        // Both references must be set before viewModel.initData, since the load and the later
        // selection updates depend on them.
        viewModel.activity = getActivity();
        viewModel.fragment = this;
        viewModel.initData();
    }

    public void setRightText(String s) {
        binding.titleBar.getRightTextView().setText(s);
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMNewGroupViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lives.
        return ViewModelProviders.of(this).get(IMNewGroupViewModel.class);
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
