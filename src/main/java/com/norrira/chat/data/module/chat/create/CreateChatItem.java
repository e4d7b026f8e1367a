/*
 * Backs one contact row: the constructor fills the display name and avatar fields, and a click
 * runs createChat(). createChat() asks the repository to create a channel whose member list is the
 * row's user plus the stored current user id. On success it opens the chat screen through the
 * parent view model, passing the user, the returned channel id and isGroup=false; on error it
 * shows the server message as a toast.
 */
package com.norrira.chat.data.module.chat.create;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.norrira.chat.R;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.util2.ToastUtil;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.group.IMCreateGroup;
import com.norrira.chat.data.bean.group.IMCreateGroupModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.mvvm.base.BaseItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建聊天项 ViewModel
 *   - 代表联系人列表中的一个用户
 *   - 点击后创建单聊频道并跳转到聊天界面
 */
public class CreateChatItem extends BaseItemViewModel<IMNewMessageViewModel> {

    public Activity activity;

    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableField<String> avatarUrl   = new ObservableField<>("");
    public ObservableField<Integer> avatarResId = new ObservableField<>();

    public IMUserMajor user;

    /**
     * Clicks are routed through the wrapper to createChat().
     */
    public GuardedCallback clickCommand = new GuardedCallback(this::createChat);

    public CreateChatItem(IMNewMessageViewModel viewModel, IMUserMajor user, Activity activity) {
        super(viewModel);
        this.user     = user;
        this.activity = activity;
        // Binding runs inside the constructor, so the observable fields are filled before the row
        // is shown; user must be non-null here.
        bindUser(user);
    }

    public void createChat() {
        List<String> members = new ArrayList<>();
        // The member list holds two ids: the row's user first, then the logged-in user id read
        // from KvStore.
        members.add(user.getUserId());
        members.add(KvStore.getUserString("norrira_userid"));

        IMChatRepository.getInstance()
                .createGroup(new IMCreateGroup(0, KvStore.getUserString("norrira_userid"), members, ""))
                .subscribe(new ApiObserver<IMJsonObjBase<IMCreateGroupModel>>(activity) {
                    @Override
                    public void onError(int code, String msg) { ToastUtil.show(msg); }

                    @Override
                    public void onSuccess(IMJsonObjBase<IMCreateGroupModel> result) {
                        Bundle extras = new Bundle();
                        extras.putParcelable("user",      user);
                        // The new channel id comes from the response data, so getData() must be
                        // non-null for navigation to work.
                        extras.putString("channelId",     result.getData().getChannelId());
                        extras.putBoolean("isGroup",      false);
                        viewModel.startActivity(IMChatActivity.class, extras);
                    }
                });
    }

    public void bindUser(IMUserMajor user) {
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        displayName.set(user.getFirstName() + " " + user.getLastName());
        // A head value starting with "http" (which also covers "https") is used as is; anything
        // else, such as "a.png", gets the media base URL prepended. A null head throws here.
        String avatar = user.getHead().startsWith("http") ? user.getHead()
                : "https://chat.example/media/" + user.getHead();
        avatarUrl.set(avatar);
        // The default drawable id is set on every bind, whatever the URL.
        avatarResId.set(R.drawable.im_default_avatar);
    }
}
