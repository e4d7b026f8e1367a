/*
 * An activity screen that lists conversations or messages depending on its "tag" extra, with a
 * search box and handling for chat messages that arrive as broadcasts. initData stores the title
 * and tag in the view model. The tag then picks the load used on pull-to-refresh, on resume and
 * for content broadcasts: 2 calls loadPage(2), 3 calls loadMessages(true), and any other value
 * loads nothing. onResume registers the receiver once, clears notifications, resets the search
 * focus handler, reloads by tag and empties the search box. A search replaces the view model's
 * list with the database conversations whose names contain the query.
 */
package com.norrira.chat.data.module.message;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.norrira.chat.R;
import com.norrira.chat.binding.MessageListBinding3;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.util2.ToastUtil;
import com.norrira.chat.data.bean.chat.IMChannelListLogInModel;
import com.norrira.chat.data.bean.chat.IMMessageList;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.mvvm.base.BaseActivity;
import com.norrira.chat.util.IMAutoPlayUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IMMessageListFragment extends BaseActivity<MessageListBinding3, IMMessageListModel> {

    /**
     * Created on the first resume and unregistered in onDestroy.
     */
    private WebSocketMessageReceiver receiver;
    private IMAutoPlayUtils autoPlayUtils;
    /**
     * Guards onResume so that only the first resume of this instance registers a receiver.
     */
    public boolean isReceiverRegistered = false;
    private String lastPlayedFile = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.im_fragment_message_list;
    }

    public void registerMessageReceiver(Context context) {
        receiver = new WebSocketMessageReceiver();
        IntentFilter filter = new IntentFilter("com.norrira.chat.MESSAGE_RECEIVED");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        isReceiverRegistered = true;
    }


    @Override
    public void initData() {
        autoPlayUtils = IMAutoPlayUtils.getInstance();

        setupSearchListener();

        viewModel.loadUserInfo();

        viewModel.activity = this;
        viewModel.title.set(getIntent().getStringExtra("title"));
        // The count defaults to 0 when the "tag" extra is missing, which matches neither load
        // branch, so no list data is loaded.
        viewModel.count.set(getIntent().getIntExtra("tag", 0));

        //关闭item动画
        configItemAnimator();


        // loading is set just before either load starts. With a tag other than 2 or 3, a pull
        // starts no load and loading is left unchanged.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (viewModel.count.get() == 2) {
                viewModel.loading.set(true);
                viewModel.loadPage(2);
            } else if (viewModel.count.get() == 3) {
                viewModel.loading.set(true);
                viewModel.loadMessages(true);

            }
        });
    }

    @Override
    public int getVariableId() {
        return com.norrira.chat.BR.viewModel;
    }

    /**
     * With zero durations, list changes show at once and changed rows are not animated. The cast
     * relies on the animator being a SimpleItemAnimator.
     */
    public void configItemAnimator() {
        binding.recyclerView.getItemAnimator().setAddDuration(0);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.getItemAnimator().setMoveDuration(0);
        binding.recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Replaces any focus listener on the search box with a hide-only one. Since onResume calls
     * this, the show-and-hide listener a search installs is reset on every resume.
     */
    public void setupFocusListener() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    @Override
    public IMMessageListModel createViewModel() {
        return ViewModelProviders.of(this).get(IMMessageListModel.class);
    }

    public void setupSearchListener() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The click and focus listeners below take effect only after the first editor action, and
        // each later action reinstalls them.
        binding.searchEdit.setOnEditorActionListener((v, action, event) -> {

            // A search turns focusability off, so a click turns it back on for the next query.
            binding.searchEdit.setOnClickListener(view -> {
                binding.searchEdit.setFocusable(true);
                binding.searchEdit.setFocusableInTouchMode(true);
                binding.searchEdit.requestFocus();
                binding.searchEdit.findFocus();
            });


            binding.searchEdit.setOnFocusChangeListener((v1, hasFocus) -> {

                if (hasFocus) {
                    // 当EditText获取焦点时，显示软键盘
                    imm.showSoftInput(v1, InputMethodManager.SHOW_FORCED);
                } else {
                    // 当EditText失去焦点时，隐藏软键盘
                    imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                }

            });

            // Four IME actions or an Enter key press submit the search. For Enter only the
            // key-down event counts, so one key press searches once.
            if (action == EditorInfo.IME_ACTION_SEND ||
                    action == EditorInfo.IME_ACTION_DONE ||
                    action == EditorInfo.IME_ACTION_SEARCH ||
                    action == EditorInfo.IME_ACTION_GO ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                ChatDbManager chatDbManager = ChatDbManager.getInstance(this);

                // 自定义数据对象列表
                List<IMChannelListLogInModel> dataList = new ArrayList<>();
                //获取输入框内容
                String searchText = binding.searchEdit.getText().toString();

                // Reads every stored conversation, regardless of the current tag or list.
                List<IMMessageList> imMessageLists = chatDbManager.loadMessageLists();

                if (imMessageLists != null) {
                    // Names are matched by a case-sensitive substring test, so an empty query
                    // matches every name. For example, "Ali" finds "Alice" but not "alice".
                    for (IMMessageList imMessageList : imMessageLists) {
                        //名称匹配的会话加入列表
                        if (imMessageList.getName().contains(searchText)) {
                            IMChannelListLogInModel channelListModel = new IMChannelListLogInModel(imMessageList.getChannelMembers(), imMessageList.getChannelModel(), imMessageList.getMessageModel(), imMessageList.getLastViewTime(), imMessageList.getUnReadCount(), imMessageList.getUserMajor());
                            dataList.add(channelListModel);
                        }
                    }
                }


                // The filtered list replaces the view model's list, and rebuildItems then
                // regenerates the shown rows from it.
                viewModel.messageList = dataList;
                viewModel.rebuildItems();


                // 隐藏虚拟键盘
                binding.searchEdit.setFocusable(false);

            }
            // Returning true consumes every editor action, including those that did not trigger a
            // search.
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isReceiverRegistered) {
            registerMessageReceiver(this);
        }

        // Clears all of this app's notifications.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        setupFocusListener();
        // Uses the same tag rule as pull-to-refresh. Any other tag loads nothing.
        if (viewModel.count.get() == 2) {
            viewModel.loadPage(2);
        } else if (viewModel.count.get() == 3) {
            viewModel.loadMessages(true);
        }

        // Any search text is cleared when the screen resumes.
        binding.searchEdit.setText("");
    }

    public class WebSocketMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap();
            try {
                // A null extra throws on the check below. The catch logs the error and leaves the
                // map empty.
                String messageData = intent.getStringExtra("com.norrira.chat.MESSAGE_RECEIVED");
                // Both substring checks run on the raw text before parsing. Each clears the
                // post-login MMKV store and closes the connection, and "token missed" also shows a
                // toast.
                if (messageData.contains("The session is invalid")) {
                    MMKV mmkv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                    mmkv.clear();
                    NorriraIM.closeConnect();
                    return;
                } else if (messageData.contains("token missed")) {
                    ToastUtil.show("token missed !");
                    MMKV mmkv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                    mmkv.clear();
                    NorriraIM.closeConnect();
                    return;
                }
                // A parse failure falls through with the empty map, so every field below becomes
                // an empty string and the switch takes default.
                map = gson.fromJson(messageData, map.getClass());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Missing fields become empty strings instead of throwing, so a message without a type
            // does nothing.
            String type = map.get("type") != null ? Objects.requireNonNull(map.get("type")).toString() : "";
            String receiver = map.get("receiver") != null ? Objects.requireNonNull(map.get("receiver")).toString() : "";
            String sender = map.get("sender") != null ? Objects.requireNonNull(map.get("sender")).toString() : "";
            // The stored user id is compared with receiver to decide whether a new_client applies
            // to this user.
            String userId = KvStore.getUserString("norrira_userid");
            String file = map.get("file") != null ? map.get("file").toString() : "";
            boolean autoPlay = map.get("autoplay_voice_message") != null ? (boolean) map.get("autoplay_voice_message") : false;

            switch (type) {
                case "new_client":
                    // Only a new_client addressed to this user logs out. It clears the store,
                    // closes the connection and shows a dialog that cannot be dismissed without
                    // its button.
                    if (userId.equals(receiver)) {
                        MMKV mmkv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                        mmkv.clear();
                        NorriraIM.closeConnect();
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                                .setTitle(getString(R.string.user_authentication)).setPositiveButton(getString(R.string.know), (dialog, which) -> {
                                    // The button finishes the screen after logout.
                                    IMMessageListFragment.this.finish();
                                })
                                .create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                    break;
                case "new_member_join_in":
                case "member_deleted":
                case "channel_exit":
                case "text":
                case "photo":
                case "voice":
                    // Content and membership changes reload by tag, keeping the search text and
                    // notifications.
                    if (viewModel.count.get() == 2) {
                        viewModel.loadPage(2);
                    } else if (viewModel.count.get() == 3) {
                        viewModel.loadMessages(true);
                    }
                    break;

                // Presence changes use the same load-by-tag as content messages, then fall into
                // default with the same effect as a break.
                case "user_online":
                case "user_offline":
                    if (viewModel.count.get() == 2) {
                        viewModel.loadPage(2);
                    } else if (viewModel.count.get() == 3) {
                        viewModel.loadMessages(true);
                    }
                default:
                    break;
            }
        }
    }

}
