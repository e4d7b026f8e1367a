/*
 * Drives the group settings screen. loadChannel fetches the channel, rebuilds members, keeps the
 * channel model, decides isAdmin and sets the auto-play switch, then calls refreshUi. refreshUi
 * filters out deleted members, sets the admin and sort flags, and pushes the visible members and
 * display name through updateSelection. The commands pack members, the channel id and the channel
 * model into a Bundle and open the member, assign, add/remove or rename screen in a container
 * activity; onResultCommand returns the same data to the calling activity. activity and
 * autoPlayState must be set before loadChannel or setAutoPlay runs, because those calls use them.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrira.chat.data.callback.Action2;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.util2.ToastUtil;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.chat.IMChannelListModel;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.group.IMGroupAutoPlayBean;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMGroupSettingViewModel extends BaseViewModel {
    //自己是不是管理员
    public boolean isAdmin = false;

    public String type = "";

    public Activity activity;

    public String channelId;

    /**
     * Receives the auto-play switch state: the server flag on load, and the previous value when
     * setAutoPlay fails.
     */
    public IMGroupSettingFragment autoPlayState;

    public IMChannelModel channelModel;

    /**
     * Sends the auto-play flag for the channel. Success changes no local state. Failure shows the
     * server message and sets the caller's switch back.
     */
    public void setAutoPlay(String channelId, boolean autoPlay) {
        IMGroupAutoPlayBean bean = new IMGroupAutoPlayBean();
        bean.auto = autoPlay;
        IMChatRepository.getInstance().setAutoPlay(channelId, bean).subscribe(new ApiObserver<IMJsonObjBase>(activity) {
            @Override
            public void onSuccess(IMJsonObjBase data) {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
                autoPlayState.setSwitchChecked(!autoPlay);
            }
        });
    }

    /**
     * Every member of the last loaded channel, including deleted ones. The member, assign,
     * add/remove and result paths all send copies of this list.
     */
    public List<IMUserMajor> members = new ArrayList<>();

    /**
     * members without the deleted entries, rebuilt on each refreshUi.
     */
    public List<IMUserMajor> visibleMembers = new ArrayList<>();

    /**
     * Observable copy of visibleMembers, replaced as a whole by updateSelection. The rename screen
     * receives this list, not members.
     */
    public ObservableList<IMUserMajor> selectedMembers = new ObservableArrayList<>();

    public ObservableField<String> selectedNames = new ObservableField<>("");

    public ObservableBoolean showAdminActions = new ObservableBoolean(false);

    /**
     * True for admins, and also for non-admins when the channel's sort flag is 1.
     */
    public ObservableBoolean showSortActions = new ObservableBoolean(false);

    public GuardedCallback<Map<String, Object>> onResultCommand = new GuardedCallback<>(data -> {
        // The map must hold an Integer under "action". Only the value 2 returns a result; any
        // other value does nothing.
        int action = (int) data.get("action");
        if (action == 2) {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(members);
            bundle.putParcelableArrayList("userlist", mylist);
            bundle.putString("result", selectedNames.get());
            bundle.putBoolean("isGroup", true);
            // Under "type" the caller receives the admin flag as a boolean, unlike the String
            // "type" sent to the add/remove screen.
            bundle.putBoolean("type", isAdmin);
            bundle.putString("channelId", channelId);
            bundle.putParcelable("channelModel", channelModel);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            // Result code 1 is set before finish so that the calling activity receives the bundle.
            activity.setResult(1, intent);
            finish();
        }
    });

    //解散
    public GuardedCallback dissolveCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            // The dialog opened here is closed only on failure; on success the screen finishes
            // instead.
            showDialog();
            dissolveGroup(channelId);
        }
    });

    public GuardedCallback changeNameCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(selectedMembers);
            bundle.putParcelableArrayList("userlist", mylist);
            bundle.putString("channelId", channelId);
            // The rename screen takes this as the group's current name.
            bundle.putString("title", buildDisplayName());
            startContainerActivity(IMGroupChangeNameFragment.class.getCanonicalName(), bundle);
        }
    });

    public GuardedCallback memberCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(members);
            bundle.putParcelableArrayList("userlist", mylist);
            bundle.putString("channelId", channelId);//Group id
            bundle.putParcelable("channelModel", channelModel);
            startContainerActivity(IMGroupMemberFragment.class.getCanonicalName(), bundle);

        }
    });

    public GuardedCallback assignCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(members);
            bundle.putParcelableArrayList("userlist", mylist);
            bundle.putString("channelId", channelId);//Group id
            bundle.putParcelable("channelModel", channelModel);
            startContainerActivity(IMGroupAssignFragment.class.getCanonicalName(), bundle);
        }
    });

    public GuardedCallback removeCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(members);
            bundle.putParcelableArrayList("userlist", mylist);
            bundle.putString("channelId", channelId);
            bundle.putParcelable("channelModel", channelModel);
            bundle.putString("type", "remove");

            startContainerActivity(IMGroupAddRemoveFragment.class.getCanonicalName(), bundle);
        }
    });//移除

    public GuardedCallback addCommand = new GuardedCallback<>(new Action2() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            ArrayList<IMUserMajor> mylist = new ArrayList<IMUserMajor>(members);
            // Adding sends the members under "userListBack" rather than "userlist", so the
            // add/remove screen receives them as its preselected users.
            bundle.putParcelableArrayList("userListBack", mylist);
            bundle.putString("channelId", channelId);
            bundle.putString("type", "add");
            bundle.putParcelable("channelModel", channelModel);

            startContainerActivity(IMGroupAddRemoveFragment.class.getCanonicalName(), bundle);
        }
    });

    public void updateSelection(List<IMUserMajor> source, String nameDisplay, String id) {
        // clear followed by addAll replaces the whole list for observers. The call from refreshUi
        // passes channelId itself, which leaves it unchanged.
        selectedMembers.clear();
        selectedMembers.addAll(source);
        selectedNames.set(nameDisplay);
        channelId = id;
    }

    public void loadChannel(String channelId) {
        showDialog();

        IMChatRepository.getInstance().getChannel(channelId).subscribe(new ApiObserver<IMJsonObjBase<IMChannelListModel>>(activity) {

            @Override
            public void onSuccess(IMJsonObjBase<IMChannelListModel> data) {
                IMGroupSettingViewModel.this.dismissDialog();//关闭对话框，隐藏掉


                if (members != null) {
                    members.clear();
                }
                // Members are rebuilt in server order, with each channel member wrapped in an
                // IMUserMajor.
                for (int i = 0; i < data.getData().getChannelMembers().size(); i++) {
                    if (members != null) {
                        IMUserMajor mem = new IMUserMajor((IMChannelMemberModel) data.getData().getChannelMembers().get(i));
                        members.add(mem);
                    }

                }
                // A response without a channel model keeps the one already held. The admin check
                // below reads channelModel, so one must exist by this point.
                if (data.getData() != null && data.getData().getChannelModel() != null) {
                    channelModel = data.getData().getChannelModel();
                }
                // Admin means the channel's manager when a manager id is set. An empty or null
                // manager id falls back to the channel owner. Both are compared with the stored
                // "norrira_userid".
                if (channelModel.getManageuserid() != null && !channelModel.getManageuserid().equals("") && !channelModel.getManageuserid().equals("")) {
                    // For example, manager id "u7" with stored id "u7" makes this user admin, even
                    // when someone else owns the channel.
                    isAdmin = channelModel.getManageuserid().equals(KvStore.getUserString("norrira_userid"));
                } else {
                    isAdmin = channelModel.getUserId().equals(KvStore.getUserString("norrira_userid"));
                }

                // The switch is set from the server flag before refreshUi runs, so it matches the
                // loaded channel.
                autoPlayState.setSwitchChecked(data.getData().isAutoplay_voice_message());
                refreshUi();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure, members and channelModel keep their earlier values and refreshUi
                // does not run.
                IMGroupSettingViewModel.this.dismissDialog();
            }
        });
    }

    public void dissolveGroup(String channelId) {
        IMChatRepository.getInstance().exitChannel(channelId).subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(getApplication()) {

            @Override
            public void onSuccess(IMJsonObjBase<IMCommonResponse> data) {
                IMGroupSettingViewModel.this.finish();

                Intent intent = new Intent("finish_activity");
                // After finishing, a broadcast with action "finish_activity" goes out so that any
                // receiver registered for that action can close too.
                activity.sendBroadcast(intent);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                IMGroupSettingViewModel.this.dismissDialog();
            }
        });

    }

    /**
     * Uses the channel's displayName when it is non-empty. Otherwise it joins the non-deleted
     * members as "First Last" separated by ", ", so Ann Lee and Bo Kim give "Ann Lee, Bo Kim", and
     * no members give "".
     */
    public String buildDisplayName() {
        List<IMUserMajor> ls = new ArrayList<IMUserMajor>();
        if (members != null) {
            for (IMUserMajor u : members) {
                if (u.isIsdeleted() == false) {
                    ls.add(u);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (channelModel != null && channelModel.displayName != null && channelModel.displayName.length() > 0) {
            sb = new StringBuilder(channelModel.displayName);

        } else {
            for (int i = 0; i < ls.size(); i++) {
                IMUserMajor u = ls.get(i);
                sb.append(u.getFirstName());
                sb.append(" ");
                sb.append(u.getLastName());
                if (i != ls.size() - 1) {
                    sb.append(", ");
                }
            }
        }

        return sb.toString();
    }

    public void refreshUi() {
        showAdminActions.set(isAdmin);

        // For example: a non-admin with sort 1 gets true, a non-admin with sort 0 gets false, and
        // an admin gets true either way.
        if (!isAdmin && channelModel != null && channelModel.getChannelsort() == 1) {
            showSortActions.set(true);
        } else {
            showSortActions.set(isAdmin);
        }
        visibleMembers.clear();
        visibleMembers.addAll(members);
        int size = visibleMembers.size();
        // Removing an entry shifts the later entries left, so size and i both step back. For [A, B
        // deleted, C], i=1 removes B, size becomes 2, and i returns to 1 to check C.
        for (int i = 0; i < size; i++) {
            if (visibleMembers.get(i).isIsdeleted()) {
                visibleMembers.remove(i);
                size--;
                i--;
            }
        }

        updateSelection(visibleMembers, buildDisplayName(), channelId);

    }

    public IMGroupSettingViewModel(@NonNull Application application) {
        super(application);
    }
}
