/*
 * Shows the conversation list, filters it by name from a search box, and reacts to chat messages
 * that arrive as broadcasts. initData loads the user and the locally stored conversations.
 * onResume registers the broadcast receiver once, clears notifications, resets the search box's
 * focus handler and refreshes the view model. The receiver parses each broadcast's JSON. It logs
 * out on an invalid session or on a new_client aimed at this user, auto-plays voice files from
 * other senders, and refreshes the list for content and membership messages. A search reads
 * conversations straight from the local database and replaces the view model's list before its
 * items are rebuilt.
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.norrira.chat.R;
import com.norrira.chat.binding.MessageListBinding;
import com.norrira.chat.util2.KvStore;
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

public class IMMessageListActivity extends BaseActivity<MessageListBinding, IMMessageListModel> {

    /**
     * Created on the first resume and unregistered in onDestroy.
     */
    private WebSocketMessageReceiver receiver;
    private IMAutoPlayUtils autoPlayUtils;
    /**
     * Guards onResume so that only the first resume of this instance registers a receiver.
     */
    public boolean isReceiverRegistered = false;
    /**
     * Holds only the most recent auto-played file, so the files A, A, B, A play as A, B, A.
     */
    private String lastPlayedFile = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.im_activity_message_list;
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

        //加载本地消息列表
        viewModel.loadLocalMessages();

        //关闭item动画
        configItemAnimator();
    }

    @Override
    public int getVariableId() {
        return com.norrira.chat.BR.viewModel;
    }

    /**
     * With zero durations, added, changed, moved and removed rows show at once, and turning off
     * change animations stops rebuilt rows from animating. The cast relies on the list's animator
     * being a SimpleItemAnimator.
     */
    public void configItemAnimator() {
        binding.messageList.getItemAnimator().setAddDuration(0);
        binding.messageList.getItemAnimator().setChangeDuration(0);
        binding.messageList.getItemAnimator().setMoveDuration(0);
        binding.messageList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) binding.messageList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Replaces any focus listener on the input box with one that only hides the keyboard when
     * focus is lost. Because onResume calls this, the show-and-hide listener a search installs is
     * swapped back on every resume.
     */
    public void setupFocusListener() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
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
        // The click and focus listeners below are installed only when the first editor action
        // arrives, and they are reinstalled on each later one. Until then the box keeps the
        // hide-only listener.
        binding.inputEdit.setOnEditorActionListener((v, action, event) -> {

            // After a search turns focusability off, a click turns it back on so another query can
            // be typed.
            binding.inputEdit.setOnClickListener(view -> {
                binding.inputEdit.setFocusable(true);
                binding.inputEdit.setFocusableInTouchMode(true);
                binding.inputEdit.requestFocus();
                binding.inputEdit.findFocus();
            });


            binding.inputEdit.setOnFocusChangeListener((v1, hasFocus) -> {

                if (hasFocus) {
                    // 当EditText获取焦点时，显示软键盘
                    imm.showSoftInput(v1, InputMethodManager.SHOW_FORCED);
                } else {
                    // 当EditText失去焦点时，隐藏软键盘
                    imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                }

            });

            // Four IME actions or an Enter key press count as a submit. For Enter only the
            // key-down event counts, so one key press searches once.
            if (action == EditorInfo.IME_ACTION_SEND ||
                    action == EditorInfo.IME_ACTION_DONE ||
                    action == EditorInfo.IME_ACTION_SEARCH ||
                    action == EditorInfo.IME_ACTION_GO ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                ChatDbManager chatDbManager = ChatDbManager.getInstance(getApplication());

                // 自定义数据对象列表
                List<IMChannelListLogInModel> dataList = new ArrayList<>();
                //获取输入框内容
                String searchText = binding.inputEdit.getText().toString();

                // Searches scan every conversation in the local database, not the list the view
                // model currently holds.
                List<IMMessageList> imMessageLists = chatDbManager.loadMessageLists();

                if (imMessageLists != null) {
                    // Names are matched by a case-sensitive substring test, so an empty box
                    // matches every name and brings back the full list. For example, "Ali" finds
                    // "Alice" but not "alice".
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
                binding.inputEdit.setFocusable(false);

            }
            // Returning true consumes every editor action, including those that did not trigger a
            // search.
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isReceiverRegistered) {
            registerMessageReceiver(this);
        }

        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears all of this app's notifications on each resume. Because the receiver calls
        // onResume while the screen is resumed, this happens for every message received then.
        notificationManager.cancelAll();

        setupFocusListener();

        // Refreshes on every resume, including the resumes the receiver triggers itself.
        viewModel.refresh();
    }

    public class WebSocketMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap();
            try {
                String messageData = intent.getStringExtra("com.norrira.chat.MESSAGE_RECEIVED");
                // This check is a plain substring test on the raw text, done before parsing. It
                // clears the post-login MMKV store and closes the connection without updating the
                // list. A null extra throws here, and the catch below drops the broadcast.
                if (messageData.contains("The session is invalid")) {
                    MMKV mmkv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                    mmkv.clear();
                    NorriraIM.closeConnect();
                    return;
                }
                // Gson fills a plain map, so JSON numbers become Double and booleans Boolean. A
                // parse failure drops the broadcast.
                map = gson.fromJson(messageData, map.getClass());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // type, receiver and sender must all be present, because requireNonNull throws
            // NullPointerException out of onReceive if one is missing.
            String type = Objects.requireNonNull(map.get("type")).toString();
            String receiver = Objects.requireNonNull(map.get("receiver")).toString();
            String sender = Objects.requireNonNull(map.get("sender")).toString();
            String userId = KvStore.getUserString("norrira_userid");
            String file = map.get("file") != null ? map.get("file").toString() : "";
            // The flag must be a JSON boolean for the cast to succeed. A missing flag means no
            // auto-play.
            boolean autoPlay = map.get("autoplay_voice_message") != null ? (boolean) map.get("autoplay_voice_message") : false;

            switch (type) {
                case "new_client":
                    // Only a new_client that names this user as receiver logs out. The login store
                    // is cleared, the connection is closed, and a dialog that can only be closed
                    // with its button finishes the screen.
                    if (userId.equals(receiver)) {
                        MMKV mmkv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                        mmkv.clear();
                        NorriraIM.closeConnect();
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                                .setTitle(getString(R.string.user_authentication)).setPositiveButton(getString(R.string.know), (dialog, which) -> {
                                    IMMessageListActivity.this.finish();
                                })
                                .create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                    break;
                case "member_deleted":
                case "text":
                case "photo":
                case "voice":
                    // Voice auto-plays only when the flag is set and the message comes from
                    // another user.
                    if (autoPlay && !userId.equals(sender)) {
                        //避免重复播放同一条语音
                        if (!lastPlayedFile.equals(file)) {
                            lastPlayedFile = file;
                            autoPlayUtils.loadVoicenew(IMMessageListActivity.this, file);
                        }
                    }
                // Because there is no break above, the four message types also fall through to
                // this refresh. When the screen is resumed, the full onResume sequence runs.
                // Otherwise only the view model refreshes.
                case "new_member_join_in":
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        onResume();
                    } else {
                        viewModel.refresh();
                    }
                    break;
                case "doctor_online":
                case "doctor_offline":
                    // 在线状态变更，发送刷新广播
                    Intent broadcastIntent = new Intent("refresh_middle_recycle");
                    sendBroadcast(broadcastIntent);
                default:
                    break;
            }
        }
    }

}
