/*
 * Runs a chat screen: it copies the conversation's user, channel and member extras from the
 * launching intent into a view model scoped to this activity, and wires the input bar, voice
 * recorder and image picker to that model. A broadcast receiver turns socket messages, sent as
 * JSON strings, into new list rows, title and presence updates, or a logout and exit. Upload
 * progress comes in through onFileProgress, which stores the latest value and schedules
 * loadFileTask. That task shows or hides the spinner on the row at messageIndex and locks the
 * input until the value 200 arrives. Both receivers registered in initData are released in
 * onDestroy, so initData must have run before the activity is destroyed.
 */
package com.norrira.chat.data.module.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.dravovia.notify.util.AppConstants;
import com.google.gson.Gson;
import com.norrira.chat.BR;
import com.norrira.chat.R;
import com.norrira.chat.binding.ChatLayoutBinding;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.util2.ToastUtil;
import com.norrira.chat.data.bean.chat.IMMessage;
import com.norrira.chat.data.module.chat.chatkit.IMMessageInput;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesListAdapter;
import com.norrira.chat.data.module.chat.chatkit.IMVoiceInputView;
import com.norrira.chat.data.module.chat.fixtures.MessageFixtures;
import com.norrira.chat.data.module.chat.viewholder.ImageLoadingHolder;
import com.norrira.chat.data.module.chat.viewholder.TextUploadHolder;
import com.norrira.chat.data.module.chat.viewholder.VoiceUploadHolder;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.mvvm.base.BaseActivity;
import com.norrira.chat.util.IMChatKeyboard;
import com.norrira.chat.util.IMDateUtils;
import com.norrira.chat.util.IMOpenJurisdiction;
import com.tencent.mmkv.MMKV;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own listener for text submit, attachments, voice recording, voice sending and list
 * range changes, and passes most of this work to the view model.
 */
public class IMChatActivity extends BaseActivity<ChatLayoutBinding, IMChatViewModel>
        implements IMMessageInput.InputListener, IMMessageInput.VoiceRecordListener, IMVoiceInputView.SendVoiceListener,
        IMMessagesListAdapter.ItemRangeListener, IMMessageInput.AttachmentsListener {
    /**
     * Set in initData and used only by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager = null;
    private WebSocketMessageReceiver messageReceiver;
    private IMOpenJurisdiction jurisdiction;

    /**
     * Posts loadFileTask with a delay on the thread that created the activity; onDestroy clears
     * its queue and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Latest value from onFileProgress, which loadFileTask reads when it runs 300 ms later, so the
     * task sees the newest value rather than the value passed when it was posted.
     */
    private int progress;
    private String fileType;

    /**
     * True while an upload is below 200; while it is set, each incoming message added for this
     * channel moves messageIndex on by one.
     */
    private boolean progressActive = false;

    /**
     * Adapter position whose view holder loadFileTask updates; resetLoadState sets it back to 0.
     */
    private int messageIndex = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Sets the window flag that lets the activity draw the system bar backgrounds before the
        // layout id is returned.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return R.layout.im_activity_chat;
    }

    @Override
    public void initData() {
        super.initData();
        jurisdiction = new IMOpenJurisdiction();
        jurisdiction.open(this);
        viewModel.activity = this;
        // The view model can outlive this activity instance, so any messages from an earlier chat
        // are cleared before loading.
        viewModel.messages.clear();
        // Own user id, compared later against the senders of channel_exit broadcasts and the
        // receivers of new_client broadcasts.
        viewModel.selfUserId = KvStore.getUserString("norrira_userid");
        messageReceiver = new WebSocketMessageReceiver();
        // The export flag only exists from API 33. NOT_EXPORTED, or RECEIVER_PERMISSION below 33,
        // keeps other apps from sending this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, new IntentFilter("com.norrira.chat.MESSAGE_RECEIVED"),RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, new IntentFilter("com.norrira.chat.MESSAGE_RECEIVED"), AppConstants.RECEIVER_PERMISSION, null);
        }
        initKeyboard();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        viewModel.userMajor = getIntent().getParcelableExtra("user");
        viewModel.channelMember = getIntent().getParcelableExtra("channelmember");
        viewModel.channelId = getIntent().getStringExtra("channelId");
        viewModel.members = getIntent().getParcelableArrayListExtra("userlist");
        viewModel.channelModel = getIntent().getParcelableExtra("channelModel");
        // A missing extra falls back to the view model's current value instead of false.
        viewModel.isGroup.set(getIntent().getBooleanExtra("isGroup", viewModel.isGroup.get()));
        viewModel.isGroupType = getIntent().getBooleanExtra("type", viewModel.isGroupType);
        KvStore.putUserString("norrira_channelid", viewModel.channelId);
        // Runs only after every extra has been copied into the view model.
        viewModel.initChat();
        binding.inputContainer.setFitsSystemWindows(true);
        binding.messageInput.setInputListener(this);
        binding.messageInput.setAttachmentsListener(this);
        binding.messageInput.setVoiceClickListener(this);
        binding.voiceInputView.setSendVoiceMsgListener(this);

        // A second receiver, owned by the view model, listens for "finish_activity" and is
        // registered with the same API-level split as the message receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(viewModel.finishReceiver, intentFilter,RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(viewModel.finishReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }

    }

    @Override
    public int getVariableId() {
        return BR.b;
    }

    @Override
    public IMChatViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned while the activity
        // lives.
        return ViewModelProviders.of(this).get(IMChatViewModel.class);
    }

    /**
     * Selecting an image
     */
    @Override
    public void onAttachmentsClick() {
        // Set before the picker opens, because returning from it triggers onResume.
        viewModel.skipNextRefresh = true;
        // Allows one image, with camera capture saved through the package's fileProvider
        // authority; request code 23 is matched in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(
                        new CaptureStrategy(true, getPackageName() + ".fileProvider"))
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    public void onRangeChanged(int startPosition, int itemCount) {
        // With fewer than 20 messages in the list, nothing older is loaded.
        if (viewModel.messages.size() < 20) {
            return;
        }
        // The length of the last message's created_at decides the pattern: a 20-character value is
        // parsed with the literal 'Z' pattern, and a value over 25 characters uses the pattern
        // without it.
        IMMessage lastMessage = viewModel.messages.get(viewModel.messages.size() - 1);
        // long timestamps carry a zone suffix, parsed without the literal 'Z'
        String format;
        if (lastMessage.getCreated_at().length() > 25) {
            format = "yyyy-MM-dd'T'HH:mm:ss";
        } else {
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        try {
            Date date = IMDateUtils.stringToDate(lastMessage.getCreated_at(), format);
            // Passes the parsed date to the view model's local load; a parse failure is only
            // printed, and nothing is loaded.
            viewModel.loadLocalMessages(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // Only the first path is used, which matches maxSelectable(1).
            String path = mSelected.get(0);
            viewModel.compressAndSendImage(path);
        }
    }

    /**
     * Each call stores the values and posts another run of loadFileTask. For example, the calls
     * 50, 100, 200: the first two show the spinner and lock the input, the call with 100 also
     * sends pendingRequest, and the call with 200 hides the spinner and unlocks the input through
     * resetLoadState.
     */
    public void onFileProgress(int progress, String type) {
        this.progress = progress;
        this.fileType = type;
        handler.postDelayed(loadFileTask, 300);
        if (progress == 100 && viewModel.pendingRequest != null) {
            viewModel.postMessage(viewModel.pendingRequest, type);
        }
    }

    /**
     * Picks the holder class from fileType and casts the holder at messageIndex; a row that is not
     * laid out gives null and is skipped, and an empty fileType matches no branch.
     */
    private Runnable loadFileTask = new Runnable() {
        @Override
        public void run() {
            Log.e("---loadFile type: ", fileType + "  mProgress: " + progress + "  index: " + messageIndex);
            if (fileType.equals("text")) {
                TextUploadHolder holder = (TextUploadHolder) binding.messagesList.findViewHolderForAdapterPosition(messageIndex);
                if (holder != null) {
                    holder.progress.setVisibility(progress == 200 ? View.GONE : View.VISIBLE);
                }
            } else if (fileType.equals("voice")) {
                VoiceUploadHolder holder = (VoiceUploadHolder) binding.messagesList.findViewHolderForAdapterPosition(messageIndex);
                if (holder != null) {
                    holder.progress.setVisibility(progress == 200 ? View.GONE : View.VISIBLE);
                }
            } else if (fileType.equals("image")) {
                ImageLoadingHolder holder = (ImageLoadingHolder) binding.messagesList.findViewHolderForAdapterPosition(messageIndex);
                if (holder != null) {
                    holder.loading.setVisibility(progress == 200 ? View.GONE : View.VISIBLE);
                }
            }
            // Values below 200 keep the input bar locked; the value 200 ends the upload state.
            if (progress < 200) {
                progressActive = true;
                binding.inputContainer.setNoClick(true);
            } else {
                resetLoadState();
            }
        }
    };

    /**
     * Clears the upload state, unlocks the input, and removes any pending runs of loadFileTask so
     * that no stale progress is applied later.
     */
    public void resetLoadState() {
        progress = 0;
        fileType = "";
        binding.inputContainer.setNoClick(false);
        progressActive = false;
        messageIndex = 0;
        handler.removeCallbacks(loadFileTask);
    }

    /**
     * Reads the JSON string stored under the same key as the broadcast action, then dispatches on
     * its "type" field.
     */
    public class WebSocketMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Gson gson = new Gson();
            Map<String, Object> response = new HashMap();
            Map<String, Object> sender_info = new HashMap<>();
            // Fields default to empty strings, so a missing field compares as empty.
            String message_id = "";
            String res = "";
            String sender = "";
            String type = "";
            String file = "";
            String first_name = "";
            String last_name = "";
            String created_at = "";
            try {
                res = intent.getStringExtra("com.norrira.chat.MESSAGE_RECEIVED");
                // An invalid session clears the login store, closes the connection and finishes
                // the activity; "token missed" does the same after showing a toast.
                if (res.contains("The session is invalid")) {
                    MMKV kv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                    kv.clear();
                    NorriraIM.closeConnect();
                    finish();
                    return;
                }
                if (res.contains("token missed")) {
                    ToastUtil.show("token missed !");
                    MMKV kv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                    kv.clear();
                    NorriraIM.closeConnect();
                    finish();
                    return;
                }
                // Parses into an untyped map; if parsing throws, response stays the empty map,
                // type stays empty and no case below matches.
                response = gson.fromJson(res, response.getClass());
                if (response.get("sender_info") != null) {
                    sender_info = (Map<String, Object>) response.get("sender_info");
                }
                if (sender_info.get("first_name") != null) {
                    first_name = sender_info.get("first_name").toString();
                    // last_name is read only when first_name is present.
                    last_name = sender_info.get("last_name").toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (response.get("message_id") != null) {
                message_id = response.get("message_id").toString();
            }
            String channel_id = "";
            if (response.get("channel_id") != null) {
                channel_id = response.get("channel_id").toString();
            }
            if (response.get("sender") != null) {
                sender = response.get("sender").toString();
            }
            if (response.get("type") != null) {
                type = response.get("type").toString();
            }
            if (response.get("created_at") != null) {
                created_at = response.get("created_at").toString();
            }
            if (response.get("file") != null) {
                file = response.get("file").toString();
            }

            // An empty or unknown type does nothing.
            switch (type) {
                case "text":
                    String text = "";
                    if (response.get("text") != null) {
                        String encodedString = response.get("text").toString();
                        // Text arrives Base64-encoded and is decoded with NO_WRAP into a string in
                        // the platform's default charset.
                        text = new String(Base64.decode(encodedString.getBytes(), Base64.NO_WRAP));
                    }
                    String norrira_userid = KvStore.getUserString("norrira_userid");
                    // Messages sent by this user are not added again.
                    if (norrira_userid.equals(sender)) {
                        return;
                    }
                    // Only messages for the open channel are appended; others are dropped here.
                    if (channel_id.equals(viewModel.channelId)) {
                        viewModel.messagesAdapter.addMessage(MessageFixtures.createTextMessageWithExtra(viewModel.createUser(first_name, last_name),
                                message_id, channel_id, sender, "", text, created_at), true);
                        // Called after each appended message.
                        viewModel.requestConsultationIfLoggedIn();
                        if (progressActive) messageIndex++;
                    }
                    break;
                case "photo":
                    norrira_userid = KvStore.getUserString("norrira_userid");
                    if (norrira_userid.equals(sender)) {
                        return;
                    }
                    if (channel_id.equals(viewModel.channelId)) {
                        viewModel.messagesAdapter.addMessage(MessageFixtures.createPhotoMessage(viewModel.createUser(first_name, last_name),
                                message_id, channel_id, sender, "", file, created_at), true);
                        viewModel.requestConsultationIfLoggedIn();
                        if (progressActive) messageIndex++;
                    }
                    break;
                case "voice":
                    norrira_userid = KvStore.getUserString("norrira_userid");
                    if (norrira_userid.equals(sender)) {
                        return;
                    }
                    if (channel_id.equals(viewModel.channelId)) {
                        viewModel.messagesAdapter.addMessage(MessageFixtures.createVoiceMessage(viewModel.createUser(first_name, last_name),
                                message_id, channel_id, sender, "", file, created_at, 0.0), true);
                        viewModel.requestConsultationIfLoggedIn();
                        if (progressActive) messageIndex++;
                    }
                    break;
                case "member_deleted":
                    // Closes the screen only when isGroupType is false; the channel id is not
                    // checked.
                    if (!viewModel.isGroupType) {
                        Toast.makeText(context, "You've been removed from the group", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case "new_member_join_in":
                    // Members are reloaded only for the open channel, but the title is rebuilt for
                    // any channel.
                    if (channel_id.equals(viewModel.channelId)) {
                        viewModel.loadMembers(viewModel.channelId);
                    }
                    viewModel.setTitle(viewModel.buildTitle());
                    break;
                case "channel_exit":
                    // Ignores this user's own exit and the case where no member list was passed
                    // in.
                    if (sender.equals(viewModel.selfUserId) || viewModel.members == null) break;
                    if (viewModel.channelId.equals(channel_id)) {
                        int userIndex = -1;
                        // Marks the first member whose id matches the sender as deleted, then
                        // rebuilds the title; the toast names that member only if one was found.
                        for (int i = 0; i < viewModel.members.size(); i++) {
                            if (viewModel.members.get(i).getUserId().equals(sender)) {
                                userIndex = i;
                                viewModel.members.get(i).setIsdeleted(true);
                                break;
                            }
                        }
                        viewModel.setTitle(viewModel.buildTitle());
                        if (userIndex >= 0) Toast.makeText(IMChatActivity.this, viewModel.members.get(userIndex).getFirstName() + " " + viewModel.members.get(userIndex).getLastName() + " quit group chat ", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "user_online":
                    // Only the peer changes the online icon.
                    if (sender.equals(viewModel.peerUserId)) viewModel.onlineIcon.set(getResources().getDrawable(R.drawable.im_online_circle));
                    break;
                case "user_offline":
                    if (sender.equals(viewModel.peerUserId)) viewModel.onlineIcon.set(getResources().getDrawable(R.drawable.im_unonline_circle));
                    break;
                case "doctor_online":
                    // Forwards the event as a "refresh_middle_recycle" broadcast and changes
                    // nothing on this screen.
                    Intent intent1 = new Intent("refresh_middle_recycle");
                    sendBroadcast(intent1);
                    break;
                case "new_client":
                    // selfUserId is set in initData, so this reacts only
                    // when the receiver is this user. The dialog cannot be dismissed, and finish
                    // runs only from its button.
                    if (viewModel.selfUserId.equals(response.get("receiver").toString())) {
                        MMKV kv = MMKV.mmkvWithID("norrira_chat_for_after_user_login");
                        kv.clear();
                        NorriraIM.closeConnect();
                        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(getString(R.string.user_authentication))
                                .setPositiveButton(getString(R.string.know), (dialogInterface, i) -> {
                                    finish();
                                }).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {

        // Empty or whitespace-only input returns false and sends nothing.
        if (input.toString().trim().length() == 0) return false;

        viewModel.sendText(input);


        return true;
    }


    /**
     * Tests a raw screen point against the view's on-screen bounds, edges included, using its
     * measured size. For example, a view at (100, 200) that is 50 by 40 contains every x from 100
     * to 150 and every y from 200 to 240. A null view gives false.
     */
    private boolean isPointInView(View view, int x, int y) {
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewTop = location[1];
        int viewBottom = viewTop + view.getMeasuredHeight();
        int viewLeft = location[0];
        int viewRight = viewLeft + view.getMeasuredWidth();
        return y >= viewTop && y <= viewBottom && x >= viewLeft && x <= viewRight;
    }


    @Override
    public void onRecordMove(MotionEvent event) {

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View view = binding.voiceInputView.getCancelIcon();

        // Each move over the cancel icon restarts a 100 ms scale from 1.1 to 0.95 on the cancel
        // layout.
        if (isPointInView(view, x, y)) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 0.95f, 1.1f, 0.95f);
            scaleAnimation.setDuration(100);
            binding.voiceInputView.getCancelLayout().startAnimation(scaleAnimation);
        }
    }

    @Override
    public void onRecordCancel(MotionEvent event) {
        // Re-enables the input first, then the release point decides the outcome: over the cancel
        // icon the timer stops and recordStarted is cleared, anywhere else onTick runs and
        // recordStarted is set.
        viewModel.isEnabled.set(true);
        viewModel.isSending.set(false);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View view = binding.voiceInputView.getCancelIcon();
        if (isPointInView(view, x, y)) {
            binding.voiceInputView.stopTimer();
            binding.messageInput.recordStarted = false;
        } else {
            binding.voiceInputView.onTick();
            binding.messageInput.recordStarted = true;
        }
    }

    @Override
    public boolean canStartRecord() {
        boolean isgranted = EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO);
        // Without RECORD_AUDIO, shows a dialog whose Setting button opens the app's detail
        // settings and falls back to jurisdiction.open if that fails; returning false keeps
        // recording from starting.
        if (!isgranted) {
            String message = getString(R.string.audio_error);
            AlertDialog alertDialog = new AlertDialog.Builder(IMChatActivity.this).setMessage(message).setCancelable(true).setNeutralButton(
                    "Setting", (dialog, which) -> {
                        try {
                            startActivity(jurisdiction.getAppDetailSettingIntent(this));
                        } catch (Exception e) {
                            jurisdiction.open(this);
                        }

                    }
            ).setNegativeButton("Cancel", null).show();
            return false;
        }
        // Disables the input and marks sending before recording starts; onRecordFinish and
        // onRecordCancel undo both flags.
        viewModel.isEnabled.set(false);
        viewModel.isSending.set(true);
        binding.voiceInputView.startRecording();
        return true;
    }

    @Override
    public void onRecordFinish(MotionEvent event) {
        // Same release logic as onRecordCancel: the cancel icon stops the timer, and any other
        // point calls onTick and keeps recordStarted set.
        viewModel.isEnabled.set(true);
        viewModel.isSending.set(false);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        View view = binding.voiceInputView.getCancelIcon();
        if (isPointInView(view, x, y)) {
            binding.voiceInputView.stopTimer();
            binding.messageInput.recordStarted = false;
        } else {
            binding.voiceInputView.onTick();
            binding.messageInput.recordStarted = true;
        }
    }

    @Override
    public void onSendVoice(String voiceData, long duration) {
        // Hands the recorded data and its duration to the view model, then clears the sending
        // flag.
        viewModel.sendVoice(voiceData, duration);
        viewModel.isSending.set(false);

    }

    private void initKeyboard() {
        EditText messageText = (EditText) findViewById(R.id.message_input);
        TextView textView = (TextView)findViewById(R.id.voice_send);
        // Lets IMChatKeyboard coordinate the text field, voice input view, send label and message
        // list.
        IMChatKeyboard util = new IMChatKeyboard(this, messageText, binding.voiceInputView, textView, binding.messagesList);

        util.setEmoticonPanelVisibilityChangeListener(new IMChatKeyboard.OnEmojiPanelVisibilityChangeListener() {
            @Override
            public void onShowEmojiPanel() {

            }

            @Override
            public void onHideEmojiPanel() {
                // Hiding the emoji panel also cancels the voice input view.
                binding.voiceInputView.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers registered in initData.
        unregisterReceiver(messageReceiver);
        unregisterReceiver(viewModel.finishReceiver);
        binding.inputContainer.setFitsSystemWindows(false);
        // Drops any queued loadFileTask so that it cannot touch the binding after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch down that reaches the activity hides the soft keyboard when a focused
                // view has a window token; move and up events do nothing here.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the history (and a group's members) on opening and on every return, except the
        // return from the image picker, which sets skipNextRefresh.
        viewModel.onRefresh();
        // Each resume also cancels this app's notifications.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll(); // clear all notification in panel management
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called again each time the screen stops.
        viewModel.requestConsultationIfLoggedIn();
    }
}
