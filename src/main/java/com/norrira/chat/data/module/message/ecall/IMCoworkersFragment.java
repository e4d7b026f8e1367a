package com.norrira.chat.data.module.message.ecall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.binding.CoworkersListBinding;
import com.norrira.chat.mvvm.base.BaseFragment2;

/**
 * The chat module's coworkers tab, shown by the host app when a chat app id is stored. Each entry
 * opens one of the conversation lists.
 */
public class IMCoworkersFragment extends BaseFragment2<CoworkersListBinding, IMCoworkersListModel> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.im_fragment_coworkers;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public IMCoworkersListModel createViewModel() {
        return ViewModelProviders.of(this).get(IMCoworkersListModel.class);
    }
}
