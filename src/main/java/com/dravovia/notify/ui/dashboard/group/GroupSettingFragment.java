/*
 * Group settings screen for one channel. It shows the group name and an autoplay switch, and has
 * rows that open member, remove, assign-admin, invite and rename screens on top of itself.
 * onCreateView reads the channel id, name and two member lists from the arguments, registers a
 * receiver for "group_member", and calls getAuto. When that request returns on either branch,
 * getAuto sets the switch and then calls init to wire every row. The switch sends its new value
 * with sendAuto, and the exit row calls exitGroup. Back broadcasts "pdf", and the receiver is
 * removed in onDestroyView.
 */
package com.dravovia.notify.ui.dashboard.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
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

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutGroupsettingBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.group.AssignNewAdminFragment;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment;
import com.dravovia.notify.ui.group.InviteMemberFragment;
import com.dravovia.notify.ui.group.RemoveMemberFragment;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.SlideButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GroupSettingFragment extends BaseFragment {
    private AutoClearedValue<LayoutGroupsettingBinding> mBinding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPreferences preferences;

    @Inject
    AppExecutors appExecutors;

    private ChatViewModel mViewModel;
    private HomeActivity homeActivity;

    private String channelId = "";
    private String groupname = "";


    private boolean auto = false;

    /**
     * Passed as "receiver" to the member screen and as "users" to the remove and assign-admin
     * screens.
     */
    private List<ChannelMemberEntity> members = new ArrayList<>();
    /**
     * Only the invite screen receives this list, under "oldmembers".
     */
    private List<ChannelMemberEntity> oldmembers = new ArrayList<>();

    private AlertDialog dialog;


    @Inject
    public GroupSettingFragment() {
        Log.i("About", "about");
    }

    /**
     * The hardware Back handler here broadcasts "pdf" and pops. It is set again by getFocus after
     * a child screen sends "group_member".
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshView();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideKeyboard();
                    Intent intent = new Intent("pdf");
                    getActivity().sendBroadcast(intent);
                    getFragmentManager().popBackStack();
                    return true;
                }
            }
            return false;
        });
        homeActivity.hideBar();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutGroupsettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_groupsetting, container, false);
        mBinding = new AutoClearedValue<>(this, binding);

        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        // The cast requires a HomeActivity host, and hideBar is called again in onResume and on
        // the back arrow.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        refreshView();

        // "group_member" is sent by GroupMemberFragment when Back is pressed there, and getFocus
        // then takes the Back key again. From API 33 the export flag can be passed.
        // RECEIVER_NOT_EXPORTED, or RECEIVER_PERMISSION below 33, limits delivery to this app's own
        // broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("group_member");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcastReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);
        }
        // Without arguments, channelId stays empty and the name label keeps its layout default,
        // but getAuto still runs.
        Bundle args = getArguments();
        if (args != null) {
            auto = args.getBoolean("auto_message");
            groupname = args.getString("name");
            channelId = args.getString("channelId");
            oldmembers = (ArrayList<ChannelMemberEntity>) args.getSerializable("oldmembers");
            // These unchecked casts throw ClassCastException if the bundle holds a different
            // Serializable under these keys.
            members = (ArrayList<ChannelMemberEntity>) args.getSerializable("receiver");
            mBinding.get().tvName.setText(groupname);
        }

        // Sets the five colors of the custom slide switch.
        mBinding.get().slShow.setBigCircleModel(Color.parseColor("#cccccc"),Color.parseColor("#007AFF"), Color.parseColor("#00ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));

        // getAuto sets the switch before init attaches its checked listener, so loading the server
        // value does not trigger sendAuto on the first load.
        getAuto(channelId);

        return binding.getRoot();
    }

    /**
     * This balances the registration in onCreateView, one per view. A second unregister of the
     * same receiver would throw IllegalArgumentException.
     */
    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    /**
     * The filter only carries "group_member", and the action check inside keeps any other action
     * from reaching getFocus.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("group_member")) {
                getFocus();
            }
        }
    };
    /**
     * The back arrow pops this screen and restores the bar state via hideBar. Unlike hardware
     * Back, it sends no "pdf" broadcast.
     */
    private void refreshView() {
        mBinding.get().navBack.setOnClickListener(v -> {
            hideKeyboard();
            getFragmentManager().popBackStack();
            homeActivity.hideBar();
            onDestroy();
        });
    }


    /**
     * Each row adds its child screen over R.id.content_frame rather than replacing this one, so
     * this view and its receiver stay alive underneath. Every transaction is posted to the main
     * thread, goes on the back stack and commits allowing state loss.
     */
    public void init() {
        mBinding.get().slShow.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean checked) {
                sendAuto(checked);
            }
        });
        mBinding.get().rlMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GroupMemberFragment fragment = new GroupMemberFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                // The cast works because members is an ArrayList, either the default or the one
                // read from the arguments.
                bundle.putSerializable("receiver" , (Serializable) members);
                fragment.setArguments(bundle);
                appExecutors.mainThread().execute(() -> {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.content_frame, fragment).addToBackStack("group_setting").commitAllowingStateLoss();
                });
            }
        });
        mBinding.get().rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RemoveMemberFragment fragment = new RemoveMemberFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                // The remove screen reads the same list under the key "users" instead of
                // "receiver".
                bundle.putSerializable("users" , (Serializable) members);
                fragment.setArguments(bundle);
                appExecutors.mainThread().execute(() -> {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.content_frame, fragment).addToBackStack("group_setting").commitAllowingStateLoss();
                });
            }
        });
        mBinding.get().rlAssignAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AssignNewAdminFragment fragment = new AssignNewAdminFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                bundle.putSerializable("users" , (Serializable) members);
                fragment.setArguments(bundle);
                appExecutors.mainThread().execute(() -> {
                    // This row uses back-stack name "group_admin", while the member and remove
                    // rows share "group_setting".
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.content_frame, fragment).addToBackStack("group_admin").commitAllowingStateLoss();
                });
            }
        });
        mBinding.get().rlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InviteMemberFragment fragment = new InviteMemberFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                bundle.putString("from", "groupSetting");
                bundle.putSerializable("oldmembers" , (Serializable) oldmembers);
                fragment.setArguments(bundle);
                appExecutors.mainThread().execute(() -> {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.content_frame, fragment).addToBackStack("group_invite").commitAllowingStateLoss();
                });
            }
        });
        mBinding.get().rlGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChangeGroupNameFragment fragment = new ChangeGroupNameFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", channelId);
                // The name is a String, which is Serializable, so putSerializable stores it like
                // putString would.
                bundle.putSerializable("name" , groupname);
                fragment.setArguments(bundle);
                appExecutors.mainThread().execute(() -> {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                            .add(R.id.content_frame, fragment).addToBackStack("group_name").commitAllowingStateLoss();
                });
            }
        });
        mBinding.get().rlExitGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitGroup();
            }
        });
    }

    public void autoSet(boolean autoshow) {
        mBinding.get().slShow.setChecked(autoshow);
    }

    /**
     * Sends the new autoplay value. "AUTOPLAY" is written to MMKV only on success. On failure the
     * dialog is dismissed, nothing is stored and the switch is set back.
     */
    private void sendAuto(boolean checked) {
        dialog.show();
        ObservedApiOperation<CommonResponse> call = mViewModel.autoplay(preferences.getUser().getUserId(), channelId,checked);
        // The observer is bound to the activity, not the view, so it can run after this view is
        // gone. That is why the binding is checked before the switch is reset.
        call.complete().observe(getActivity(), response -> {
            String status = response != null ? response.getStatus() : null;
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                dialog.dismiss();
                Toast.makeText(homeActivity, "Success", Toast.LENGTH_SHORT).show();
                MMKVUtils.setBooleanvalue("AUTOPLAY",checked);
            } else {
                dialog.dismiss();
                if (mBinding.get() != null) {
                    // Sets the switch back to its previous position, since the server did not
                    // accept the change.
                    autoSet(!checked);
                }
            }

        });
        call.send();
    }

    private void getAuto(String channelId) {
        dialog.show();
        ObservedApiOperation<ChannelDetailResponse> call = mViewModel.getChannelDetail(preferences.getUser().getUserId(),channelId);
        // Both branches call init, so the rows are wired even when the detail request fails. Only
        // the success branch sets the switch from the server's autoplay flag.
        call.complete().observe(getViewLifecycleOwner(), response -> {
            String status = response != null ? response.getStatus() : null;
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                dialog.dismiss();
                autoSet(response.getChannelModel().isAutoplay_voice_message());
                init();
            } else  {
                if (response != null) {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                init();
            }
        });
        call.send();
    }

    /**
     * The dialog is dismissed for every result. Only success shows a toast; a failure gives no
     * message, and the screen stays open either way.
     */
    private void exitGroup() {
        dialog.show();
        ObservedApiOperation<CommonResponse> call = mViewModel.exitGroup(preferences.getUser().getUserId(),channelId);
        call.complete().observe(getActivity(), response -> {
            String status = response != null ? response.getStatus() : null;
            dialog.dismiss();
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                Toast.makeText(homeActivity, "Success", Toast.LENGTH_SHORT).show();
            }

        });
        call.send();
    }

    /**
     * A child screen added on top takes key focus, so this method takes focus back and re-installs
     * the Back handler. It does nothing if the view is already gone.
     */
    public void getFocus(){
        if(getView() != null){
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            Intent intent = new Intent("pdf");
                            getActivity().sendBroadcast(intent);
                            getFragmentManager().popBackStack();
                            // The Back handler set by getFocus also calls onDestroy after popping,
                            // which the one installed in onResume does not.
                            onDestroy();
                            return true;
                        }

                    }
                    return false;
                }
            });
        }
    }
}
