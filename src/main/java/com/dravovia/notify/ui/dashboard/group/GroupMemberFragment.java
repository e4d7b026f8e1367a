/*
 * Shows the member list of one group channel, loaded fresh from the server. onCreateView builds
 * the binding, the two view models and a loading dialog. It then reads "channelId" and a
 * "receiver" list from the arguments and starts getMember, which fills the count label and the
 * list when the reply reports success. onResume wires both the on-screen back arrow and the
 * hardware Back key. Back also broadcasts "group_member", which GroupSettingFragment uses to take
 * key focus again.
 */
package com.dravovia.notify.ui.dashboard.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutGroupmemberBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChannelListAllModel;
import com.dravovia.notify.ui.HomeViewModel;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GroupMemberFragment extends BaseFragment  {
    /**
     * Every later view access goes through mBinding.get(), so refreshView and getMember rely on
     * onCreateView having set this first.
     */
    private AutoClearedValue<LayoutGroupmemberBinding> mBinding;

    /**
     * Stays empty unless the arguments hold "channelId". If the bundle exists but lacks the key,
     * getString returns null and that null is what the request sends.
     */
    private String channelId = "";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPreferences preferences;

    private List<ChannelMemberEntity> members = new ArrayList<>();

    private GroupMemberAdaptor adapter;

    private ChatViewModel mViewModel;

    private HomeViewModel homeViewModel;

    private HomeActivity homeActivity;

    private AlertDialog dialog;

    @Inject
    public GroupMemberFragment() {
        Log.i("About", "about");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaching the back-arrow listener here is harmless even though onCreateView already
        // did it, because setOnClickListener replaces the earlier listener.
        refreshView();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Only ACTION_DOWN of Back is handled, so the pop and the broadcast happen once per press
        // rather than again on ACTION_UP.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideKeyboard();
                    // The "group_member" broadcast lets the settings screen underneath re-register
                    // its own Back handling once this screen is gone.
                    Intent intent = new Intent("group_member");
                    getActivity().sendBroadcast(intent);
                    getFragmentManager().popBackStack();
                    onDestroy();
                    return true;
                }

            }
            // Returning false passes every other key, and Back's ACTION_UP, on to normal handling.
            return false;
        });
        homeActivity.hideBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutGroupmemberBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_groupmember, container, false);
        mBinding = new AutoClearedValue<>(this, binding);

        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);


        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        hideKeyboard();
        // The dialog is non-cancelable, so it stays up until getMember's observer dismisses it on
        // either branch.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        refreshView();

        // channelId must be read before getMember, because the request is built from it.
        Bundle args = getArguments();
        if (args != null) {
            channelId = args.getString("channelId");
            members = (ArrayList<ChannelMemberEntity>) args.getSerializable("receiver");
        }
        getMember();

        return binding.getRoot();
    }

    /**
     * Unlike the hardware Back key, the back arrow pops without sending the "group_member"
     * broadcast.
     */
    private void refreshView() {
        mBinding.get().navBack.setOnClickListener(v -> {
            hideKeyboard();
            getFragmentManager().popBackStack();
            onDestroy();
        });
    }

    /**
     * The observer is bound to this fragment's view lifecycle. Only status "success" fills the
     * list. For example, 5 members shows "(5)". On any other status the server message is shown as
     * a toast, but only when a response exists.
     */
    private void getMember() {
        dialog.show();
        ObservedApiOperation<ChannelAllResponse> call = homeViewModel.getChannelAll(preferences.getUser().getUserId(), channelId);
        // The reply is null-checked before use. A null reply takes the else branch, which
        // dismisses the dialog and shows no toast.
        call.complete().observe(getViewLifecycleOwner(), response -> {
            String status = response != null ? response.getStatus() : null;
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                dialog.dismiss();
                ChannelListAllModel list = response.getChannelModel();
                // If the member list is null on success, the dialog is already dismissed and the
                // count label and list are left unchanged.
                if(list.getChannelMembers() != null){
                    mBinding.get().tvSize.setText("("+list.getChannelMembers().size()+")");
                    // A new adapter and layout manager are set on each successful emission,
                    // replacing whatever the list showed before.
                    adapter = new GroupMemberAdaptor(getContext(), list.getChannelMembers());
                    mBinding.get().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.get().recyclerView.setAdapter(adapter);
                    hideKeyboard();
                }
            } else {
                dialog.dismiss();
                if (response != null) {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The observer is registered on complete() first, and only then is the request sent.
        call.send();
    }

}
