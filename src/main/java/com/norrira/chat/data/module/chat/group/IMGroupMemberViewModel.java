/*
 * Shows a read-only list of the members of a group. The caller fills members and activity, then
 * calls loadMembers(). That method copies the list, drops members flagged as deleted, and hands
 * the result to showMembers(), which rebuilds the rows and the count label. actionCommand handles
 * only code 2, which closes the screen.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 群聊成员列表 ViewModel
 * 展示群成员列表
 */
public class IMGroupMemberViewModel extends BaseViewModel {

    public Activity activity;

    public IMChannelModel channel;
    public IMUserMajor currentUser;

    public String groupId;
    public List<IMUserMajor> members = new ArrayList<>();
    /**
     * A private working copy, so filtering never changes the caller's members list.
     */
    private final List<IMUserMajor> activeMembers = new ArrayList<>();
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableList<IMUserMajor> memberList = new ObservableArrayList<>();
    public ObservableField<String> countLabel = new ObservableField<>("");

    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(e -> {
        // Only code 2 is handled; any other action code is ignored.
        int actionType = (int) e.get("action");
        switch (actionType) {
            case 2: // 关闭页面
                finish();
                break;
        }
    });

    public final ObservableList<IMGroupMemberItemViewModel> items = new ObservableArrayList<>();
    public final OnItemBind<IMGroupMemberItemViewModel> itemBinding = (itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.im_group_member_item);
    };

    public IMGroupMemberViewModel(Application application) {
        super(application);
    }

    /** 刷新成员列表展示 */
    public void showMembers(List<IMUserMajor> list) {
        items.clear();
        memberList.clear();
        memberList.addAll(list);
        // The count reflects the list passed in, so after filtering it excludes deleted members,
        // e.g. 5 members with 1 deleted gives "(4)".
        countLabel.set("(" + list.size() + ")");
        for (int i = 0; i < memberList.size(); i++) {
            items.add(new IMGroupMemberItemViewModel(this, memberList.get(i), activity));
        }
    }

    /** 加载群成员（过滤已删除成员） */
    public void loadMembers() {
        // currentUser is refreshed from storage on each load.
        currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);

        // activeMembers is cleared first, so each call starts from the current members.
        activeMembers.clear();
        activeMembers.addAll(members);
        int size = activeMembers.size();
        for (int i = 0; i < size; i++) {
            // Removal steps size and i back, so adjacent deleted members are both dropped, e.g. [A
            // deleted, B deleted, C] leaves [C].
            if (activeMembers.get(i).isIsdeleted()) {
                activeMembers.remove(i);
                size--;
                i--;
            }
        }
        showMembers(activeMembers);
    }
}
