/*
 * Holds the editable name of a group and submits it. resetName() copies groupName into nameField.
 * actionCommand code 3 sends nameField's current text to renameChannel for groupId, and code 2
 * closes. Success shows a toast and closes the screen; an error shows the server message.
 */
package com.norrira.chat.data.module.chat.group;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.callback.ValueConsumer;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.mvvm.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改群聊名称 ViewModel
 */
public class IMGroupChangeNameViewModel extends BaseViewModel {

    public String groupId;
    /**
     * groupName is set by the caller before resetName() is called.
     */
    public String groupName = "";

    public Activity activity;
    public IMUserMajor currentUser;

    public List<IMUserMajor> members = new ArrayList<>();

    public IMGroupChangeNameFragment navigator;
    public ObservableField<String> nameField = new ObservableField<>("");

    public GuardedCallback<Map<String, Object>> actionCommand = new GuardedCallback<>(new ValueConsumer<Map<String, Object>>() {
        @Override
        public void accept(Map<String, Object> event) {
            // The event map must hold an Integer under "action"; other codes are ignored.
            int actionType = (int) event.get("action");
            if (actionType == 3) {
                // The field text is sent as is, with no trimming or empty check.
                changeName(groupId, nameField.get());
            } else if (actionType == 2) {
                finish();
            }
        }
    });

    public IMGroupChangeNameViewModel(Application application) {
        super(application);
    }

    /** 修改群聊名称 */
    public void changeName(String groupId, String name) {
        IMChatRepository.getInstance()
                .renameChannel(groupId, name)
                .subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(getApplication()) {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(IMJsonObjBase<IMCommonResponse> result) {
                        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /** 重置编辑框为当前群名 */
    public void resetName() {
        // If groupName was never set, this clears the field to "".
        nameField.set(groupName);
    }
}
