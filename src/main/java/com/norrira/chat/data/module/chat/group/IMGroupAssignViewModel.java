/*
 * Lets a user pick one group member to make a group manager. loadUsers() copies sourceUsers, drops
 * deleted users and the logged-in user, and shows one row per candidate. Row item view models call
 * selectUser(), which keeps at most one user in selectedUsers. actionCommand code 3 sends that
 * user's id to updateManagers for groupId; success shows a toast and closes, and an error shows
 * the server message.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.app.Application;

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
import com.norrira.chat.data.bean.group.IMGroupAssignBean;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 群管理员分配 ViewModel
 * 用于群主/管理员将群成员设置为群管理员
 */
public class IMGroupAssignViewModel extends BaseViewModel {

    public String groupId;
    public Activity activity;

    public IMChannelModel channel;
    public IMUserMajor currentUser;

    /**
     * Must be filled by the caller (or selectUser()) with at least one user before assignManager()
     * runs.
     */
    public List<IMUserMajor> selectedUsers = new ArrayList<>();
    public List<IMUserMajor> sourceUsers = new ArrayList<>();
    private final List<IMUserMajor> candidates = new ArrayList<>();

    public ObservableList<IMUserMajor> memberList = new ObservableArrayList<>();
    public ObservableField<String> countLabel = new ObservableField<>("");

    public String action = "";

    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(event -> {
        // The same event contract applies: an Integer under "action", where 2 closes and 3
        // submits. Other codes are ignored.
        int actionType = (int) event.get("action");
        switch (actionType) {
            case 2: // 关闭页面
                finish();
                break;
            case 3: // 提交所选成员
                // An empty selection closes the screen without a request.
                if (selectedUsers != null && selectedUsers.size() > 0) {
                    assignManager(selectedUsers);
                } else {
                    finish();
                }
                break;
        }
    });

    public final ObservableList<IMGroupAssignItemViewModel> items = new ObservableArrayList<>();
    public final OnItemBind<IMGroupAssignItemViewModel> itemBinding = (itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.im_group_assign_item);
    };

    public IMGroupAssignViewModel(Application application) {
        super(application);
    }

    /** 选择用户（单选，ADD 模式） */
    public void selectUser(IMUserMajor user, String mode) {
        // Only "add" mode changes the selection; other modes do nothing. If a previous pick
        // exists, its row is replaced by a fresh item and the list is reset to the new user alone;
        // picking the same user again changes nothing.
        if (mode.equals("add")) {
            if (selectedUsers.size() != 0) {
                if (selectedUsers.get(0).getUserId().equals(user.getUserId())) {
                    return;
                }
                // Starts at 0. If the previous pick is no longer in memberList, row 0 is the one
                // reset.
                int targetPos = 0;
                // 清除之前的选中状态
                for (int i = 0; i < selectedUsers.size(); i++) {
                    // Finds the row index of the previously picked user by id.
                    for (int j = 0; j < memberList.size(); j++) {
                        if (selectedUsers.get(i).getUserId().equals(memberList.get(j).getUserId())) {
                            targetPos = j;
                            break;
                        }
                    }
                }
                // set() returns the item that was in that slot. Its selected flag is cleared while
                // a fresh item takes the slot. Example: previous pick B at index 1 and new pick C
                // replaces items[1], and selectedUsers becomes [C].
                items.set(targetPos, new IMGroupAssignItemViewModel(this, memberList.get(targetPos), activity)).selected.set(false);
                selectedUsers.clear();
            }
            selectedUsers.add(user);
        }
    }

    /** 提交管理员分配请求到服务器 */
    public void assignManager(List<IMUserMajor> users) {
        IMGroupAssignBean assignBean = new IMGroupAssignBean();
        // Only the first user's id is sent; the list must not be empty, which the caller's size
        // check ensures.
        assignBean.setManage_user_id(users.get(0).getUserId());

        IMChatRepository.getInstance()
                .updateManagers(groupId, assignBean)
                .subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(activity) {
                    @Override
                    public void onError(int code, String msg) { ToastUtil.show(msg); }

                    @Override
                    public void onSuccess(IMJsonObjBase<IMCommonResponse> result) {
                        ToastUtil.show("finish");
                        finish();
                    }
                });
    }

    /** 刷新候选成员列表 */
    public void showMembers(List<IMUserMajor> members) {
        items.clear();
        memberList.clear();
        memberList.addAll(members);
        countLabel.set("(" + members.size() + ")");
        for (int i = 0; i < memberList.size(); i++) {
            items.add(new IMGroupAssignItemViewModel(this, memberList.get(i), activity));
        }
    }

    /** 初始化：过滤掉当前用户和已删除用户 */
    public void loadUsers() {
        currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);

        // candidates is cleared first, so calling this again does not duplicate entries.
        candidates.clear();
        candidates.addAll(sourceUsers);
        int listSize = candidates.size();

        // Removal steps listSize and i back, so the element that shifts into slot i is not
        // skipped. Example: [me, X deleted, Y] keeps only [Y].
        for (int i = 0; i < listSize; i++) {
            if (candidates.get(i).isIsdeleted()
                    || candidates.get(i).getUserId().equals(KvStore.getUserString("norrira_userid"))) {
                candidates.remove(i);
                listSize--;
                i--;
            }
        }
        // Rows are built from the filtered candidates, so row positions match memberList
        // positions, which selectUser() relies on.
        showMembers(candidates);
    }
}
