/*
 * Backs the signed-in chat list screen. Its three loaders, loadPage, loadMessages and refresh,
 * each fetch channel entries from IMChatRepository. On success, each one empties messageList,
 * deletes every stored message-list row, and saves one row per non-null entry with a computed
 * display name. It then refills messageList in response order and calls rebuildItems.
 * loadLocalMessages fills messageList from those stored rows without a request. rebuildItems turns
 * messageList into the bound items list. The constructor does not set activity, yet every loader,
 * name lookup and row reads it, so the caller assigns it.
 */
package com.norrira.chat.data.module.message;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.chat.IMChannelListLogInModel;
import com.norrira.chat.data.bean.chat.IMChannelListModel;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.create.NewGroupFragment;
import com.norrira.chat.data.module.chat.create.NewMessageFragment;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.mvvm.base.BaseViewModel;
import com.norrira.chat.util.IMAppUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class IMMessageListModel extends BaseViewModel {
    /**
     * Starts true so the screen shows loading before any result. Each loader's success and error
     * paths clear it, and refresh sets it again before its request.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public List<IMChannelListModel> channelList = new ArrayList<>();
    public List<IMChannelListLogInModel> messageList = new ArrayList<>();
    public List<IMChannelListLogInModel> pendingList = new ArrayList<>();
    public List<IMChannelListModel> channelModels = new ArrayList<>();
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<Integer> count = new ObservableField<>();
    /**
     * Orders by channelsort, highest first: for left 5 and right 2 it returns 2 - 5 = -3, so left
     * sorts ahead.
     */
    Comparator<IMChannelListModel> sortComparator = (left, right) -> {
        int rv = right.getChannelModel().getChannelsort() - left.getChannelModel().getChannelsort();
        return rv;
    };
    public Activity activity;

    /**
     * Opens the container screen hosting NewMessageFragment, named by its canonical class name.
     */
    public GuardedCallback createChatCommand = new GuardedCallback<>(() -> {
        startContainerActivity(NewMessageFragment.class.getCanonicalName());

    });

    /**
     * Opens the container screen hosting NewGroupFragment in the same way.
     */
    public GuardedCallback createGroupCommand = new GuardedCallback<>(() -> {
        startContainerActivity(NewGroupFragment.class.getCanonicalName());
    });

    public IMMessageListModel(Application application) {
        super(application);
    }

    /**
     * Fetches one page of channels by tag. A successful page replaces messageList and the stored
     * rows rather than appending to them, so page 2 leaves only page 2's channels.
     */
    public void loadPage(int page) {
        IMChatRepository.getInstance().getChannelsByTag(page).subscribe(new ApiObserver<IMJsonObjBase<List<IMChannelListLogInModel>>>(this.activity) {
            @Override
            public void onSuccess(IMJsonObjBase<List<IMChannelListLogInModel>> result) {
                loading.set(false);
                // The null checks guard fields that are public and can be reassigned.
                // loadLocalMessages swaps in a new list, so the clearing acts on whichever list is
                // current.
                if (messageList != null) messageList.clear();
                if (pendingList != null) pendingList.clear();
                ChatDbManager dbManager = ChatDbManager.getInstance(getApplication());
                // Stored rows are dropped before the saves below, so the table holds only this
                // response's channels.
                dbManager.deleteAllMessageLists();
                if (result.getData() != null) {
                    for (IMChannelListLogInModel data : result.getData()) {
                        if (data != null) {
                            String displayName = "";
                            // Channel type 1 uses the channel's own displayName when non-empty.
                            // Otherwise it joins member names with commas and no space: members
                            // named A and B give "A,B".
                            if (data.getChannelModel().channelType == 1) {
                                if (data.getChannelModel().displayName != null && data.getChannelModel().displayName.length() > 0) {
                                    displayName = data.getChannelModel().displayName;
                                } else {
                                    StringBuilder buffer = new StringBuilder();
                                    for (int i = 0; i < data.getChannelMembers().size(); i++) {
                                        IMChannelMemberModel memberModel = data.getChannelMembers().get(i);
                                        buffer.append(IMAppUtil.getUserName(activity, memberModel));
                                        // The comma is skipped after the last member, so one
                                        // member yields just that name.
                                        if (i != data.getChannelMembers().size() - 1) {
                                            buffer.append(",");
                                        }
                                    }
                                    displayName = buffer.toString();
                                }
                            } else {
                                // Other channel types with a non-empty id are named after a
                                // member. With user id u1 and members [u1, u2], index 0 is skipped
                                // and the loop breaks at 1, giving u2's name. With members [u1]
                                // only, i reaches 1, the size, and is reset to 0, so the user's
                                // own name is shown.
                                if (!data.getChannelModel().channelId.equals("")) {
                                    String userId = KvStore.getUserString("norrira_userid");
                                    // first member other than the current user, else the first member
                                    int i = 0;
                                    for (i = 0; i < data.getChannelMembers().size(); i++) {
                                        // A null stored id matches no member, so the first member
                                        // is chosen.
                                        if (userId != null && userId.equals(data.getChannelMembers().get(i).getUserId())) {
                                            continue;
                                        }
                                        break;
                                    }
                                    if (i >= data.getChannelMembers().size()) {
                                        i = 0;
                                    }
                                    displayName = data.getChannelMembers().get(i).getFirstName() + " " + data.getChannelMembers().get(i).getLastName();
                                } else {
                                    // An empty channel id falls back to the entry's userMajor for
                                    // the name.
                                    displayName = data.getUserMajor().getFirstName() + " " + data.getUserMajor().getLastName();
                                }

                            }
                            // The computed display name is stored only in this row; the entries
                            // added to messageList below keep their own fields.
                            IMMessageList model = new IMMessageList(null, data.getChannelModel().getChannelId(), data.getChannelMembers(), data.getChannelModel(), data.getMessageModel(), data.getUserMajor(), data.getLastViewTime(), data.getUnReadCount(), displayName);
                            dbManager.saveMessageList(model);
                        }
                    }
                }
                // A null data list adds nothing here, so the rows are rebuilt empty to match
                // the cleared lists and stored rows.
                for (int i = 0; result.getData() != null && i < result.getData().size(); i++) {
                    // Null entries are skipped here as in the save loop, so messageList and the
                    // stored rows hold the same entries in the same order.
                    if (result.getData().get(i) != null)
                        messageList.add(result.getData().get(i));
                }
                rebuildItems();
            }

            @Override
            public void onError(int code, String message) {
                // On failure, only loading and a toast change. messageList, items and the stored
                // rows keep their previous contents, because clearing happens only on success.
                loading.set(false);
                android.widget.Toast.makeText(getApplication(), message, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes the row from items only. messageList still holds its entry, so the next rebuildItems
     * brings the row back.
     */
    public void removeItem(MessageListViewModel itemViewModel) {
        items.remove(itemViewModel);
    }

    /**
     * Reads an Integer under "action". The value 2 closes the screen, and any other value does
     * nothing.
     */
    public GuardedCallback<Map<String, Object>> eventCallback = new GuardedCallback<>(params -> {
        Integer action = (Integer) params.get("action");
        if (action == 2) {
            finish();
        }
    });

    public final ObservableList<MessageListViewModel> items = new ObservableArrayList<>();
    /**
     * Every row binds to the same layout through the BR.b variable, whatever its position or
     * content.
     */
    public final OnItemBind<MessageListViewModel> itemBinding = (binding, position, item) -> {
        binding.set(BR.b, R.layout.im_message_item_log_in);
    };

    /**
     * Same handling as loadPage, but the data comes from the direct signed-in channels request.
     * isPrompt is passed through to the repository unchanged.
     */
    public void loadMessages(boolean isPrompt) {
        IMChatRepository.getInstance().getDirectLoggedInChannels(isPrompt).subscribe(new ApiObserver<IMJsonObjBase<List<IMChannelListLogInModel>>>(this.activity) {
            @Override
            public void onSuccess(IMJsonObjBase<List<IMChannelListLogInModel>> result) {
                loading.set(false);
                if (messageList != null) messageList.clear();
                if (pendingList != null) pendingList.clear();
                ChatDbManager dbManager = ChatDbManager.getInstance(getApplication());
                dbManager.deleteAllMessageLists();
                if (result.getData() != null) {
                    for (IMChannelListLogInModel data : result.getData()) {
                        if (data != null) {
                            String displayName = "";
                            // Display-name rules match loadPage: a group name or comma-joined
                            // members for type 1, otherwise the first other member or userMajor.
                            if (data.getChannelModel().channelType == 1) {
                                if (data.getChannelModel().displayName != null && data.getChannelModel().displayName.length() > 0) {
                                    displayName = data.getChannelModel().displayName;
                                } else {
                                    StringBuilder buffer = new StringBuilder();
                                    for (int i = 0; i < data.getChannelMembers().size(); i++) {
                                        IMChannelMemberModel memberModel = data.getChannelMembers().get(i);
                                        buffer.append(IMAppUtil.getUserName(activity, memberModel));
                                        if (i != data.getChannelMembers().size() - 1) {
                                            buffer.append(",");
                                        }
                                    }
                                    displayName = buffer.toString();
                                }
                            } else {
                                if (!data.getChannelModel().channelId.equals("")) {
                                    String userId = KvStore.getUserString("norrira_userid");
                                    // first member other than the current user, else the first member
                                    int i = 0;
                                    for (i = 0; i < data.getChannelMembers().size(); i++) {
                                        if (userId != null && userId.equals(data.getChannelMembers().get(i).getUserId())) {
                                            continue;
                                        }
                                        break;
                                    }
                                    if (i >= data.getChannelMembers().size()) {
                                        i = 0;
                                    }
                                    displayName = data.getChannelMembers().get(i).getFirstName() + " " + data.getChannelMembers().get(i).getLastName();
                                } else {
                                    displayName = data.getUserMajor().getFirstName() + " " + data.getUserMajor().getLastName();
                                }

                            }
                            IMMessageList model = new IMMessageList(null, data.getChannelModel().getChannelId(), data.getChannelMembers(), data.getChannelModel(), data.getMessageModel(), data.getUserMajor(), data.getLastViewTime(), data.getUnReadCount(), displayName);
                            dbManager.saveMessageList(model);
                        }
                    }
                }
                for (int i = 0; result.getData() != null && i < result.getData().size(); i++) {
                    if (result.getData().get(i) != null)
                        messageList.add(result.getData().get(i));
                }
                rebuildItems();
            }

            @Override
            public void onError(int code, String message) {
                loading.set(false);
                android.widget.Toast.makeText(getApplication(), message, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike loadPage and loadMessages, this sets loading back to true before requesting, so a
     * pull to refresh shows progress again.
     */
    public void refresh() {
        loading.set(true);
        IMChatRepository.getInstance().getLoggedInChannels().subscribe(new ApiObserver<IMJsonObjBase<List<IMChannelListLogInModel>>>(this.activity) {
            @Override
            public void onSuccess(IMJsonObjBase<List<IMChannelListLogInModel>> result) {
                loading.set(false);
                if (messageList != null) messageList.clear();
                if (pendingList != null) pendingList.clear();
                ChatDbManager dbManager = ChatDbManager.getInstance(getApplication());
                // As in the other loaders, the stored rows are wiped and rebuilt from this
                // response alone.
                dbManager.deleteAllMessageLists();
                if (result.getData() != null) {
                    for (IMChannelListLogInModel data : result.getData()) {
                        if (data != null) {
                            String displayName = "";
                            // Same naming rules as the other two loaders.
                            if (data.getChannelModel().channelType == 1) {
                                if (data.getChannelModel().displayName != null && data.getChannelModel().displayName.length() > 0) {
                                    displayName = data.getChannelModel().displayName;
                                } else {
                                    StringBuilder buffer = new StringBuilder();
                                    for (int i = 0; i < data.getChannelMembers().size(); i++) {
                                        IMChannelMemberModel memberModel = data.getChannelMembers().get(i);
                                        buffer.append(IMAppUtil.getUserName(activity, memberModel));
                                        if (i != data.getChannelMembers().size() - 1) {
                                            buffer.append(",");
                                        }
                                    }
                                    displayName = buffer.toString();
                                }
                            } else {
                                if (!data.getChannelModel().channelId.equals("")) {
                                    String userId = KvStore.getUserString("norrira_userid");
                                    // first member other than the current user, else the first member
                                    int i = 0;
                                    for (i = 0; i < data.getChannelMembers().size(); i++) {
                                        if (userId != null && userId.equals(data.getChannelMembers().get(i).getUserId())) {
                                            continue;
                                        }
                                        break;
                                    }
                                    if (i >= data.getChannelMembers().size()) {
                                        i = 0;
                                    }
                                    displayName = data.getChannelMembers().get(i).getFirstName() + " " + data.getChannelMembers().get(i).getLastName();
                                } else {
                                    displayName = data.getUserMajor().getFirstName() + " " + data.getUserMajor().getLastName();
                                }

                            }
                            IMMessageList model = new IMMessageList(null, data.getChannelModel().getChannelId(), data.getChannelMembers(), data.getChannelModel(), data.getMessageModel(), data.getUserMajor(), data.getLastViewTime(), data.getUnReadCount(), displayName);
                            dbManager.saveMessageList(model);
                        }
                    }
                }
                for (int i = 0; result.getData() != null && i < result.getData().size(); i++) {
                    if (result.getData().get(i) != null)
                        messageList.add(result.getData().get(i));
                }
                rebuildItems();
            }

            @Override
            public void onError(int code, String message) {
                loading.set(false);
                android.widget.Toast.makeText(getApplication(), message, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds entries from the stored rows so the list can show before any request returns. The
     * stored display name is not passed to the constructor.
     */
    public void loadLocalMessages() {
        List<IMMessageList> lists = ChatDbManager.getInstance(getApplication()).loadMessageLists();
        // A null or empty store leaves messageList and items as they were, instead of blanking the
        // list.
        if (lists != null && lists.size() > 0) {
            List<IMChannelListLogInModel> rv = new ArrayList<>();
            for (IMMessageList list : lists) {
                rv.add(new IMChannelListLogInModel(list.getChannelMembers(), list.getChannelModel(),
                        list.getMessageModel(), list.getLastViewTime(), list.getUnReadCount(), list.getUserMajor()));
            }
            // Replaces the list reference instead of filling the current one. Later loaders then
            // clear and refill this new list.
            messageList = rv;
            rebuildItems();
        }
    }

    /**
     * On success, the user record, id and keys are stored before initWebSocketService is called.
     * The id is what the loaders and rows read to skip the current user in direct channels, so rows
     * built before it arrived are built again. Errors are ignored.
     */
    public void loadUserInfo() {
        IMChatRepository.getInstance().getUserInfo().subscribe(new ApiObserver<IMJsonObjBase<IMUserMajor>>(this.activity) {
            @Override
            public void onSuccess(IMJsonObjBase<IMUserMajor> result) {
                IMUserMajor data = result.getData();
                KvStore.putUserParcelable("norrira_usermajor", data);
                KvStore.putUserString("norrira_userid", data.userId);
                KvStore.putUserString("norrira_os_key", data.os_key);
                KvStore.putUserString("norrira_os_secret", data.os_secret);
                NorriraIM.initWebSocketService();
                rebuildItems();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Rows are recreated from scratch in messageList order, with this model as parent and the
     * current activity. Any state held by the old row objects is dropped.
     */
    public void rebuildItems() {
        items.clear();
        for (int i = 0; i < messageList.size(); i++) {
            items.add(new MessageListViewModel(this, messageList.get(i), this.activity));
        }
    }
}
