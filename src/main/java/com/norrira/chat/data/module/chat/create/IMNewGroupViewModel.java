/*
 * Backs the new group screen. It loads a user list, wraps each user in a NewGroupItemViewModel
 * row, and keeps the selection that the rows report through updateSelection. From that selection
 * it creates a group chat. The hosting fragment must set activity and fragment before initData,
 * because the API observers take the activity and updateSelection writes into the fragment's title
 * bar. On a successful create it opens IMChatActivity with the members and channel id, then closes
 * this screen.
 */
package com.norrira.chat.data.module.chat.create;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.norrira.chat.data.bean.group.IMCreateGroup;
import com.norrira.chat.data.bean.group.IMCreateGroupModel;
import com.norrira.chat.data.bean.user.IMUserListResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class IMNewGroupViewModel extends BaseViewModel {
    public final int minSelection = 1;
    /**
     * Number of users requested in the single page that loadUsers fetches.
     */
    public final int pageSize = 500;
    public List<IMUserMajor> allUsers = new ArrayList<>();
    /**
     * Users picked in the rows, in click order; actionCommand hands this very list to createGroup.
     */
    public List<IMUserMajor> selectedUsers = new ArrayList<>();
    public IMUserMajor currentUser;
    public Activity activity;
    public NewGroupFragment fragment;
    public ObservableField<String> title = new ObservableField<>("");


    /**
     * Expects an Integer under "action": 2 closes the screen, 3 creates the group or closes when
     * nothing is selected, and other values are ignored.
     */
    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(param -> {
        int action = ((Integer) param.get("action")).intValue();
        switch (action) {
            case 2:
                finish();

                break;
            case 3:
                // Creates the group when users are selected, otherwise just closes
                if (selectedUsers != null && selectedUsers.size() > 0) {
                    createGroup(selectedUsers);
                } else {
                    finish();

                }
                break;
        }


    });


    public final ObservableList<NewGroupItemViewModel> items = new ObservableArrayList<>();
    /**
     * Every row uses the same layout, bound to its viewModel variable.
     */
    public final OnItemBind<NewGroupItemViewModel> itemBinding = (itemBinding1, position, item) -> {
        itemBinding1.set(BR.viewModel, R.layout.im_new_group_item);
    };

    /**
     * "add" appends the user without checking for an existing entry, and any other action removes
     * only the first entry with a matching userId. Each row keeps its adds and removes paired
     * through its own selected flag.
     */
    public void updateSelection(IMUserMajor u, String action) {

        if (action.equals("add")) {
            selectedUsers.add(u);
        } else {
            for (int i = 0; i < selectedUsers.size(); ++i) {
                if (u.userId.equals(selectedUsers.get(i).userId)) {
                    selectedUsers.remove(i);
                    break;
                }
            }

        }
        // Example: after three adds the right text reads "Done(3)"; when the count returns to zero
        // it reads "Done".
        if (selectedUsers.size() > 0) {
            fragment.setRightText("Done(" + selectedUsers.size() + ")");
        } else {
            fragment.setRightText("Done");
        }

    }

    /**
     * Sends the member ids in selection order, the creator id from KvStore and a name from
     * buildGroupName.
     */
    public void createGroup(List<IMUserMajor> users) {
        List<String> s = new ArrayList<>();
        for (int i = 0; i < users.size(); ++i) {
            s.add(users.get(i).userId);
        }
        IMChatRepository.getInstance().createGroup(new IMCreateGroup(1, KvStore.getUserString("norrira_userid"), s, buildGroupName(users))).subscribe(new ApiObserver<IMJsonObjBase<IMCreateGroupModel>>(activity) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(IMJsonObjBase<IMCreateGroupModel> response) {
                Bundle bundle = new Bundle();
                // Adds the current user to the list that was passed in, so when actionCommand
                // calls this method, selectedUsers itself gains that entry before going into the
                // bundle.
                users.add(KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class));
                // The cast holds for selectedUsers, which is created as an ArrayList.
                bundle.putParcelableArrayList("userlist", (ArrayList<IMUserMajor>) users);
                bundle.putString("channelId", response.getData().getChannelId());
                bundle.putBoolean("autoplay_voice_message", true);
                bundle.putBoolean("isGroup", true);
                bundle.putBoolean("type", true);
                // The chat is started before this screen finishes, so the user lands in the new
                // group.
                IMNewGroupViewModel.this.startActivity(IMChatActivity.class, bundle);
                IMNewGroupViewModel.this.finish();

            }
        });
    }

    /**
     * Joins "First Last" pairs with ", ". Example: a 60-character result is cut to its first 50
     * characters plus "...", giving 53 characters, and an empty list gives an empty string.
     */
    public String buildGroupName(List<IMUserMajor> users) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < users.size(); ++i) {
            IMUserMajor u = users.get(i);
            sb.append(u.getFirstName());
            sb.append(" ");
            sb.append(u.getLastName());
            if (i != users.size() - 1) {
                sb.append(", ");
            }
        }

        StringBuilder newName = sb.length() > 50 ? new StringBuilder(sb.substring(0, 50) + "...") : sb;

        return "" + newName;
    }

    public IMNewGroupViewModel(@NonNull Application application) {
        super(application);

    }


    public void loadUsers() {
        // Requests page 1 of pageSize users. On success it replaces allUsers and rebuilds every
        // row, so earlier rows leave items while selectedUsers is kept as is.
        IMChatRepository.getInstance().getUserList(1, pageSize).subscribe(new ApiObserver<IMJsonObjBase<IMUserListResponse>>(activity) {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(IMJsonObjBase<IMUserListResponse> response) {
                IMNewGroupViewModel.this.dismissDialog();
                allUsers = response.getData().getUser_list();
                items.clear();
                for (int i = 0; i < allUsers.size(); ++i) {
                    items.add(new NewGroupItemViewModel(IMNewGroupViewModel.this, allUsers.get(i), activity));
                }

            }
        });
    }

    public void initData() {
        // Reads the stored current user before starting the load.
        currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);
        loadUsers();

    }
}
