/*
 * Backs the new message screen. loadUsers fetches one page of users behind a loading dialog, and
 * on success initData reads the current user while setItems turns the list into CreateChatItem
 * rows. activity must be set before loadUsers, because it supplies the dialog text and the API
 * observer.
 */
package com.norrira.chat.data.module.chat.create;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.user.IMUserListResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class IMNewMessageViewModel extends BaseViewModel {
    public final int minSelection = 1;
    public final int pageSize = 500;
    public List<IMUserMajor> allUsers = new ArrayList<>();
    public IMUserMajor currentUser;
    public ObservableList<IMUserMajor> userItems = new ObservableArrayList<>();
    public Activity activity;
    /**
     * Expects an Integer under "action"; only 2 is handled, which closes the screen.
     */
    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(param -> {
        int action = ((Integer) param.get("action")).intValue();
        switch (action) {
            case 2:
                finish();
                break;

        }
    });


    public final ObservableList<CreateChatItem> items = new ObservableArrayList<>();
    public final OnItemBind<CreateChatItem> itemBinding = (itemBinding1, position, item) -> {
        itemBinding1.set(BR.viewModel, R.layout.im_new_message_item);
    };

    public IMNewMessageViewModel(@NonNull Application application) {
        super(application);

    }


    /**
     * Clears both lists first, so repeated calls replace the rows rather than append to them.
     * userItems holds the users, and items holds one CreateChatItem per user in the same order.
     */
    public void setItems(List<IMUserMajor> list) {
        items.clear();
        userItems.clear();
        userItems.addAll(list);
        for (int i = 0; i < userItems.size(); ++i) {
            items.add(new CreateChatItem(IMNewMessageViewModel.this, userItems.get(i), activity));
        }
    }

    public void loadUsers() {
        showDialog(activity.getString(R.string.loading));
        // The dialog shown above is dismissed on both the error and the success path.
        IMChatRepository.getInstance().getUserList(1, pageSize).subscribe(new ApiObserver<IMJsonObjBase<IMUserListResponse>>(activity) {
            @Override
            public void onError(int code, String msg) {
                IMNewMessageViewModel.this.dismissDialog();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(IMJsonObjBase<IMUserListResponse> response) {
                IMNewMessageViewModel.this.dismissDialog();
                allUsers = response.getData().getUser_list();
                // Rows are built only once allUsers holds the response.
                IMNewMessageViewModel.this.initData();
            }
        });
    }

    public void initData() {
        currentUser = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class);
        setItems(allUsers);

    }
}
