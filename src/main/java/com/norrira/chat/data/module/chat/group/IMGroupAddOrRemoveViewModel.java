/*
 * Drives the screen that adds members to or removes members from a group, chosen by `action`.
 * Before initialize() runs, the caller must set action, toolbar and activity, and either
 * allMembers (remove) or preselectedUsers (add). In "remove" mode the known members are filtered
 * locally; in any other mode one page of users is fetched and existing members are dropped. Row
 * item view models call toggleSelection() to build selectedMembers. actionCommand code 3 then
 * either joins the picked users or asks for confirmation before removing them, and each successful
 * request shows a toast and closes the screen.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.util2.ToastUtil;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.group.IMGroupBean;
import com.norrira.chat.data.bean.group.IMGroupResponseBean;
import com.norrira.chat.data.bean.user.IMUserListResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;
import com.norrira.chat.util.IMCustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 群聊增减成员 ViewModel
 * action 为 "add"    时：从非成员用户中选择要添加的成员
 * action 为 "remove" 时：从当前成员列表中选择要移除的成员
 */
public class IMGroupAddOrRemoveViewModel extends BaseViewModel {

    public IMUserMajor currentUser;
    public Activity activity;
    public IMChannelModel channel;

    public IMGroupAddRemoveFragment toolbar;

    public String action;
    public String groupId;

    /**
     * The user list is fetched once as page 1 of 500, so users beyond the first 500 are never
     * offered.
     */
    public final int firstPage = 1;
    public final int pageSize  = 500;

    public List<IMUserMajor> allMembers  = new ArrayList<>();
    public List<IMUserMajor> fetchedUsers = new ArrayList<>();
    public List<IMUserMajor> preselectedUsers = new ArrayList<>();
    private final List<IMUserMajor> removeCandidates = new ArrayList<>();
    /**
     * Filled by toggleSelection() and read when actionCommand code 3 submits, or when the dialog's
     * "Yes" runs.
     */
    public List<IMUserMajor> selectedMembers = new ArrayList<>();

    public ObservableList<IMUserMajor> memberList = new ObservableArrayList<>();
    public ObservableField<String> title      = new ObservableField<>("");
    public ObservableField<String> countLabel = new ObservableField<>("");

    public IMCustomDialog dialog;
    public TextView dialogMessageView;

    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(event -> {
        // The event map must hold an Integer under "action"; a missing key fails on unboxing.
        // Codes other than 2 and 3 are ignored.
        int actionType = (int) event.get("action");
        switch (actionType) {
            case 2: // 关闭页面
                finish();
                break;
            case 3: // 提交所选成员
                // With nothing selected, submitting just closes the screen and sends no request.
                if (selectedMembers != null && selectedMembers.size() > 0) {
                    // Only "add" takes the join path; every other action value, including
                    // "remove", goes to the confirmation dialog. A null action throws.
                    if (action.equals("add")) {
                        addMembers(selectedMembers);
                    } else {
                        showRemoveDialog();
                    }
                } else {
                    finish();
                }
                break;
        }
    });

    public final ObservableList<IMGroupAddRemoveItemViewModel> items = new ObservableArrayList<>();
    public final OnItemBind<IMGroupAddRemoveItemViewModel> itemBinding = (itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.im_group_add_remove_item);
    };

    public IMGroupAddOrRemoveViewModel(Application application) {
        super(application);
    }

    /** 切换成员选中状态 */
    public void toggleSelection(IMUserMajor user, String mode) {
        // Any mode other than "add" deselects. It removes the first entry with a matching userId
        // and stops. "add" appends without a duplicate check, so the same user added twice appears
        // twice and its id is sent twice.
        if (!mode.equals("add")) {
            for (int i = 0; i < selectedMembers.size(); i++) {
                if (user.userId.equals(selectedMembers.get(i).userId)) {
                    selectedMembers.remove(i);
                    return;
                }
            }
        } else {
            selectedMembers.add(user);
        }
    }

    /** 将所选成员加入群聊 */
    public void addMembers(List<IMUserMajor> users) {
        // The ids keep the selection order.
        List<String> memberIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            memberIds.add(users.get(i).userId);
        }

        IMGroupBean groupBean = new IMGroupBean();
        groupBean.setMembers(memberIds);

        // The ids are sent to join the channel identified by groupId.
        IMChatRepository.getInstance()
                .joinChannel(groupId, groupBean)
                .subscribe(new ApiObserver<IMJsonObjBase<List<IMGroupResponseBean>>>(activity) {
                    @Override
                    public void onError(int code, String msg) { ToastUtil.show(msg); }

                    @Override
                    public void onSuccess(IMJsonObjBase<List<IMGroupResponseBean>> result) {
                        ToastUtil.show("Success");
                        finish();
                    }
                });
    }

    /** 刷新成员列表展示 */
    public void showMembers(List<IMUserMajor> members) {
        // Both lists are rebuilt from scratch, and the count label shows the list size, e.g. 3
        // members gives "(3)".
        items.clear();
        memberList.clear();
        memberList.addAll(members);
        countLabel.set("(" + members.size() + ")");
        for (int i = 0; i < memberList.size(); i++) {
            // Each row receives this view model so its clicks can reach toggleSelection().
            items.add(new IMGroupAddRemoveItemViewModel(this, memberList.get(i), activity));
        }
    }

    /** 从群聊中移除所选成员 */
    public void removeMembers(List<IMUserMajor> users) {
        List<String> memberIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            memberIds.add(users.get(i).userId);
        }

        IMGroupBean groupBean = new IMGroupBean();
        groupBean.setMembers(memberIds);

        IMChatRepository.getInstance()
                .removeMembers(groupId, groupBean)
                .subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(activity) {
                    @Override
                    public void onError(int code, String msg) { ToastUtil.show(msg); }

                    @Override
                    public void onSuccess(IMJsonObjBase<IMCommonResponse> result) {
                        ToastUtil.show("Success");
                        finish();
                    }
                });
    }

    /** 显示移除确认对话框 */
    @Override
    public void showRemoveDialog() {
        IMCustomDialog.Builder builder = new IMCustomDialog.Builder(activity);
        // The positive slot carries "Cancel" and only dismisses. The negative slot carries "Yes"
        // and performs the removal.
        builder.setPositiveButton("Cancel",
                (dlg, which) -> dialog.dismiss());
        builder.setNegativeButton("Yes",
                (dlg, which) -> {
                    // Reads selectedMembers at click time, so it removes whatever is selected when
                    // "Yes" is pressed.
                    removeMembers(selectedMembers);
                    dialog.dismiss();
                });

        // The field is assigned before show(). Both button lambdas read `dialog` when clicked, so
        // they dismiss this instance.
        dialog = builder.create(R.layout.im_dialog_message);
        dialogMessageView = dialog.findViewById(R.id.et_send_to);
        dialogMessageView.setText("Are you sure to remove these member(s)\uff1f");
        dialog.show();
    }

    /** 加载全部可用用户 */
    public void loadUsers() {
        IMChatRepository.getInstance()
                .getUserList(firstPage, pageSize)
                .subscribe(new ApiObserver<IMJsonObjBase<IMUserListResponse>>(activity) {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(IMJsonObjBase<IMUserListResponse> result) {
                        dismissDialog();
                        // The response list replaces fetchedUsers, and the filtering below edits
                        // that list in place.
                        fetchedUsers = result.getData().getUser_list();

                        // 排除原讨论组中已有的成员
                        if (preselectedUsers != null && preselectedUsers.size() > 0) {
                            // For each preselected user, the first fetched user with the same id
                            // is removed. Example: preselected [A], fetched [A, B, C] leaves [B,
                            // C], and the label becomes "(2)".
                            for (int i = 0; i < preselectedUsers.size(); i++) {
                                for (int j = 0; j < fetchedUsers.size(); j++) {
                                    if (preselectedUsers.get(i).getUserId().equals(fetchedUsers.get(j).getUserId())) {
                                        fetchedUsers.remove(j);
                                        break;
                                    }
                                }
                            }
                        }

                        // This path rebuilds only items and the count; memberList is left as it
                        // was.
                        items.clear();
                        countLabel.set("(" + fetchedUsers.size() + ")");
                        for (int i = 0; i < fetchedUsers.size(); i++) {
                            items.add(new IMGroupAddRemoveItemViewModel(
                                    IMGroupAddOrRemoveViewModel.this,
                                    fetchedUsers.get(i),
                                    activity));
                        }
                    }
                });
    }

    /** 初始化视图状态（根据 action 类型设置标题并加载数据） */
    public void initialize() {
        // currentUser is refreshed from storage on each call.
        currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);

        // Only the exact value "remove" takes this branch; "add" or any other value loads users
        // from the server.
        if (action.equals("remove")) {
            title.set("Remove Member");
            // Works on a copy, so allMembers is left unchanged. This list is cleared first, so a
            // second initialize() call does not append the members again.
            removeCandidates.clear();
            removeCandidates.addAll(allMembers);

            int listSize = removeCandidates.size();
            // After a removal, listSize and i both step back, so the element that shifted into
            // slot i is checked too. Example: [A deleted, B deleted, C] removes A, then B at the
            // same index, and keeps C.
            for (int i = 0; i < listSize; i++) {
                // 过滤已删除或当前登录用户
                if (removeCandidates.get(i).isIsdeleted()
                        || removeCandidates.get(i).getUserId().equals(KvStore.getUserString("norrira_userid"))) {
                    removeCandidates.remove(i);
                    listSize--;
                    i--;
                }
            }
            showMembers(removeCandidates);
        } else {
            title.set("Select Member");
            loadUsers();
        }
        // The title is pushed to the toolbar after the branch picks it, so toolbar must be set
        // before initialize().
        toolbar.setTitle(title.get());
    }
}
