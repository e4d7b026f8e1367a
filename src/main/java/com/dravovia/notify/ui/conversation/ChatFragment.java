package com.dravovia.notify.ui.conversation;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.common.util.Base64Util;
import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.request.ChannelInRequest;
import com.dravovia.notify.api.request.ConsultationRequest;
import com.dravovia.notify.api.request.MessageRequest;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.response.MessageListResponse;
import com.dravovia.notify.api.response.NewMessageResponse;
import com.dravovia.notify.api.response.SendMessageResponse;
import com.dravovia.notify.api.response.UploadResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.dialogs.SendConsultReqDialogFragment;
import com.dravovia.notify.chatkit.layout.ConsultationMsgLayout;
import com.dravovia.notify.chatkit.layout.IncomingSpecialMsgLayout;
import com.dravovia.notify.chatkit.layout.OutcomingSpecialMsgLayout;
import com.dravovia.notify.chatkit.messages.MessagesListAdapter;
import com.dravovia.notify.chatkit.messages.NewMessageInput;
import com.dravovia.notify.chatkit.messages.NewVoiceInputView;
import com.dravovia.notify.chatkit.messages.PDFDocDetailFragment;
import com.dravovia.notify.chatkit.messages.VoiceInputView;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.data.mapper.MessageMapper;
import com.dravovia.notify.databinding.ActivityChatBinding;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.entity.ChannelEntity;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.EhrFileModel;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.model.MessageModel;
import com.dravovia.notify.model.PaymentModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.dashboard.patient.PatientDocDetailFragment;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.MMKVUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The conversation of one channel, added over content_frame. Arguments: "channelId", "title",
 * "receiver" (the members, a List of ChannelMemberEntity), "isGroup", and from the home list also
 * "page", "auto_message" and "oldmembers" (contacts that can be invited).
 * <p>
 * The list shows the newest stored messages of the channel (MessageDao); pages of the server's
 * history are stored first and the list is then read again. The "message" broadcast (a new message
 * arrived) fetches the newest page. Photos are picked, edited in EditImageActivity and uploaded;
 * PDFs are picked with the system chooser. Both are started from the activity, which hands the
 * result back through onActivityResult.
 */
public class ChatFragment extends BaseFragment implements NewMessageInput.InputListener,
        NewMessageInput.AttachmentsListener, NewMessageInput.VoiceClickListener,
        NewVoiceInputView.SendVoiceMsgListener, VoiceInputView.SendVoiceMsgListener,
        IncomingSpecialMsgLayout.ClickSpecialMessageListener,
        OutcomingSpecialMsgLayout.ClickSpecialMessageListener,
        ConsultationMsgLayout.ClickSpanableListener {

    private static final int REQUEST_EDIT_IMAGE = 401;
    private static final int REQUEST_PDF = 402;
    private static final int REQUEST_RECORD_AUDIO = 403;
    private static final int PAGE_SIZE = 50;
    /** Start of the history asked from the server. */
    private static final String HISTORY_BEGIN = "2020-01-01T00:00:00.000000Z";
    /** A hold-to-talk finger moved this far (px) from the button cancels the recording. */
    private static final int CANCEL_DISTANCE = 100;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppPreferences mPrefer;
    @Inject
    MessageDao messageDao;
    @Inject
    ChannelDao channelDao;
    @Inject
    ChannelMemberDao channelMemberDao;
    @Inject
    AppExecutors appExecutors;

    private AutoClearedValue<ActivityChatBinding> mBinding;
    private ChatViewModel mViewModel;
    private HomeActivity homeActivity;
    private MessagesListAdapter<Message> adapter;

    private String channelId = "";
    private String title = "";
    private String page = "";
    private boolean isGroup;
    private boolean autoMessage;
    private List<ChannelMemberEntity> receivers = new ArrayList<>();
    private List<ChannelMemberEntity> oldmembers = new ArrayList<>();
    private String userId;

    /** How many of the newest stored messages the list shows. */
    private volatile int shownLimit = PAGE_SIZE;
    /** The last history page fetched from the server, and the server's message count. */
    private int serverPage = 0;
    private int total = 0;
    /** True while a page is being read, so scrolling to the top asks for one page at a time. */
    private boolean loading = false;
    /** The hold-to-talk finger is far enough from the button to cancel on release. */
    private boolean voiceCancel = false;

    @Inject
    public ChatFragment() {
        Log.i("ChatFragment", "ChatFragment");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityChatBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_chat, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        userId = mPrefer.getUser().getUserId();

        readArguments();
        // Read by NewMessageInput: groups record with the big hold-to-talk button.
        MMKVUtils.setStringvalue("ISGROUP", isGroup ? "true" : "false");

        initHeader(binding);
        initList(binding);
        binding.input.setInputListener(this);
        binding.input.setAttachmentsListener(this);
        binding.input.setVoiceClickListener(this);
        binding.otherLv.setSendVoiceMsgListener(this);
        binding.otherLvnew.setSendVoiceMsgListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("message");
        filter.addAction("pdf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcastReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);
        }

        if (receivers.isEmpty()) {
            appExecutors.diskIO().execute(() -> {
                List<ChannelMemberEntity> members = channelMemberDao.getChannelMembers(channelId);
                appExecutors.mainThread().execute(() -> {
                    receivers = members;
                    adapter.setMembers(members);
                });
            });
        }
        enterChannel();
        markViewed();
        showLocal(false);
        loadHistory(1);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFocus();
    }

    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(broadcastReceiver);
        adapter.stopVoice();
        mBinding.get().otherLvnew.returnVoiceInput();
        mBinding.get().otherLv.returnVoiceInput();
        markViewed();
        // When the chat is popped the page below is already on top again.
        Fragment below = getFragmentManager() != null ? getFragmentManager().findFragmentById(R.id.content_frame) : null;
        if (!(below instanceof HomeFragment)) {
            homeActivity.showBar();
        }
        if ("homepage".equals(page)) {
            mActivity.sendBroadcast(new Intent("refresh_home"));
        }
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        channelId = args.getString("channelId", "");
        title = args.getString("title", "");
        page = args.getString("page", "");
        isGroup = args.getBoolean("isGroup");
        autoMessage = args.getBoolean("auto_message");
        if (args.getSerializable("receiver") != null) {
            receivers = (List<ChannelMemberEntity>) args.getSerializable("receiver");
        }
        if (args.getSerializable("oldmembers") != null) {
            oldmembers = (List<ChannelMemberEntity>) args.getSerializable("oldmembers");
        }
    }

    /**
     * Title, back, the peer's online dot (one-to-one) or the autoplay mark and the settings arrow
     * (group).
     */
    private void initHeader(ActivityChatBinding binding) {
        binding.navTitle.setText(title);
        binding.navBack.setOnClickListener(v -> goBack());
        if (isGroup) {
            binding.vOnlineStatus.setVisibility(View.GONE);
            binding.ivAuto.setVisibility(autoMessage ? View.VISIBLE : View.GONE);
            binding.groupArrow.setVisibility(View.VISIBLE);
            binding.navRelay.setOnClickListener(v -> openGroupSetting());
        } else {
            binding.ivAuto.setVisibility(View.GONE);
            binding.groupArrow.setVisibility(View.GONE);
            boolean online = !receivers.isEmpty() && receivers.get(0).isOnline();
            binding.vOnlineStatus.setVisibility(View.VISIBLE);
            binding.vOnlineStatus.setBackgroundResource(online ? R.drawable.im_online_circle : R.drawable.im_unonline_circle);
        }
    }

    private void initList(ActivityChatBinding binding) {
        adapter = new MessagesListAdapter<>(mActivity);
        adapter.setViewModel(mViewModel);
        adapter.setMembers(receivers);
        adapter.setLoadMoreListener(count -> loadMore());
        // The viewer loads an image's file_id as its address.
        adapter.setOnImageClickListener(message ->
                openDocument("image", mPrefer.getConnectserver() + "/image/" + message.getFile(), ""));
        adapter.setIncomingSpecialListener(this);
        adapter.setOutcomingSpecialListener(this);
        adapter.setConsultationListener(this);
        binding.messagesList.setAdapter(adapter);
    }

    /**
     * Takes the Back key while the chat has focus (again after a page opened over it is closed).
     */
    private void getFocus() {
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return false;
        });
    }

    private void goBack() {
        hideKeyboard();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("message".equals(intent.getAction())) {
                loadHistory(1);
            } else if ("pdf".equals(intent.getAction())) {
                // A page opened over the chat was closed with Back.
                getFocus();
            }
        }
    };

    /*
     * LOADING
     */

    /**
     * Shows the newest shownLimit stored messages of the channel.
     */
    private void showLocal(boolean scrollToBottom) {
        loading = true;
        appExecutors.diskIO().execute(() -> {
            List<Message> messages = readLocal();
            appExecutors.mainThread().execute(() -> {
                adapter.setMessages(messages);
                if (scrollToBottom) {
                    adapter.scrollToBottom();
                }
                loading = false;
            });
        });
    }

    /**
     * Runs on the disk executor. The local file of a sent photo or voice message comes along.
     */
    private List<Message> readLocal() {
        List<Message> messages = new ArrayList<>();
        // MessageDao declares the newest shownLimit first. createdAt is to the second, so within a
        // second the later stored (messages are stored in the order they were sent) comes first.
        List<MessageModel> models = messageDao.getAllMessageWithChannelId(channelId);
        Collections.sort(models, (a, b) -> a.createdAt.equals(b.createdAt)
                ? Integer.compare(b.getPrimaryId(), a.getPrimaryId()) : b.createdAt.compareTo(a.createdAt));
        for (MessageModel model : models.subList(0, Math.min(shownLimit, models.size()))) {
            Message message = MessageMapper.messageModelMaptoMessage(model);
            message.setFilePath(model.filepath);
            if ("voice".equals(model.type)) {
                message.getVoice().setDuration(voiceSeconds(model.additional));
            }
            messages.add(message);
        }
        return messages;
    }

    /**
     * A voice message's length in seconds, from its additional JSON {"duration": seconds} as the
     * chat module sends it; 0 when it has none.
     */
    private static double voiceSeconds(String additional) {
        try {
            return new Gson().fromJson(additional, JsonObject.class).get("duration").getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The list reached its oldest row: one page more from the store, and from the server when the
     * store has no more.
     */
    private void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        shownLimit = adapter.getMessagesCount() + PAGE_SIZE;
        appExecutors.diskIO().execute(() -> {
            List<Message> messages = readLocal();
            appExecutors.mainThread().execute(() -> {
                adapter.setMessages(messages);
                if (messages.size() < shownLimit && serverPage * PAGE_SIZE < total) {
                    loadHistory(serverPage + 1);
                } else {
                    loading = false;
                }
            });
        });
    }

    /**
     * Fetches one page of the server's history (page 1 is the newest), stores its messages and
     * shows the store again. Messages new to the store on page 1 are added to what the list shows,
     * and the list moves to the newest.
     */
    private void loadHistory(int page) {
        loading = true;
        String end = "";
        try {
            end = DateUtils.dateToUTCString(new Date(), DateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            Log.e("ChatFragment", e.toString());
        }
        ObservedApiOperation<MessageListResponse> operation = mViewModel.loadHistoryMessage(userId, channelId, HISTORY_BEGIN, end, page, PAGE_SIZE);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response == null || !"success".equals(response.getStatus()) || response.getData() == null) {
                loading = false;
                if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            NewMessageResponse data = (NewMessageResponse) response.getData();
            total = data.getTotal();
            serverPage = Math.max(serverPage, page);
            List<MessageModel> models = data.getMessages() != null ? data.getMessages() : new ArrayList<>();
            appExecutors.diskIO().execute(() -> {
                int added = 0;
                // A page comes newest first: it is stored oldest first, as the messages were sent.
                for (int i = models.size() - 1; i >= 0; i--) {
                    if (saveMessage(models.get(i))) {
                        added++;
                    }
                }
                if (page == 1) {
                    markChannelRead(models.isEmpty() ? null : models.get(0).getId());
                }
                boolean newest = page == 1 && added > 0;
                int grown = page == 1 ? added : 0;
                appExecutors.mainThread().execute(() -> {
                    shownLimit += grown;
                    if (newest) {
                        markViewed();
                    }
                    showLocal(newest);
                });
            });
        });
        operation.send();
    }

    /**
     * Runs on the disk executor. Inserts a message not stored yet and returns true; a stored one
     * is updated, keeping its local file.
     */
    private boolean saveMessage(MessageModel model) {
        model.createdAt = MessagesListAdapter.parseDate(model.created_at);
        MessageModel stored = messageDao.getMessage(channelId, model.getId());
        if (stored == null) {
            messageDao.insert(model);
            return true;
        }
        model.setPrimaryId(stored.getPrimaryId());
        if (model.filepath == null) {
            model.filepath = stored.filepath;
        }
        messageDao.Update(model);
        return false;
    }

    /**
     * Runs on the disk executor: the home list shows no unread count for this channel.
     */
    private void markChannelRead(String lastMessageId) {
        ChannelEntity channel = channelDao.getChannelById(userId, channelId);
        if (channel != null) {
            channel.setUnReadCount(0);
            if (lastMessageId != null) {
                channel.setLastMessageId(lastMessageId);
            }
            channelDao.update(channel);
        }
    }

    /**
     * Tells the server that the user has read the channel up to now.
     */
    private void markViewed() {
        ConsultationRequest request = new ConsultationRequest();
        request.setChannelId(channelId);
        request.setUserId(userId);
        mViewModel.setLastViewTime(userId, request).send();
    }

    /**
     * Tells the server that the user has opened the channel; in a one-to-one chat the peer is
     * named too.
     */
    private void enterChannel() {
        ChannelInRequest request = new ChannelInRequest();
        request.setChannelId(channelId);
        request.setUserId(userId);
        request.setPeerId(peerId());
        mViewModel.getChannelIn(userId, request).send();
    }

    /**
     * The other member of a one-to-one chat; "" in a group.
     */
    private String peerId() {
        if (isGroup) {
            return "";
        }
        for (ChannelMemberEntity member : receivers) {
            if (!userId.equals(member.getUserId())) {
                return member.getUserId();
            }
        }
        return "";
    }

    /*
     * SENDING
     */

    @Override
    public boolean onSubmit(CharSequence input) {
        if (input.length() == 0) {
            return false;
        }
        sendMessage("text", input.toString(), "", null, "");
        return true;
    }

    /**
     * text is Base64-encoded for text and pdf messages; file is the uploaded file's id; additional
     * carries a voice message's length. A sent photo or voice message keeps localPath, so it is shown
     * and played without a download.
     */
    private void sendMessage(String type, String text, String file, String localPath, String additional) {
        String body = type.equals("text") || type.equals("pdf")
                ? Base64Util.encode(text.getBytes(StandardCharsets.UTF_8)) : text;
        MessageRequest request = new MessageRequest(UUID.randomUUID().toString(), channelId, userId, peerId(),
                body, type, file, 1, additional);
        ObservedApiOperation<SendMessageResponse> operation = mViewModel.sendMessage(request);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response != null && "success".equals(response.getStatus()) && response.getMessageModel() != null) {
                MessageModel model = response.getMessageModel();
                model.filepath = localPath;
                appExecutors.diskIO().execute(() -> {
                    boolean saved = saveMessage(model);
                    markChannelRead(model.getId());
                    appExecutors.mainThread().execute(() -> {
                        if (saved) {
                            shownLimit++;
                        }
                        showLocal(true);
                    });
                });
            } else {
                showError(response != null ? response.getMessage() : null);
            }
        });
        operation.send();
    }

    private void showError(String message) {
        Toast.makeText(mActivity, TextUtils.isEmpty(message) ? getString(R.string.network_error) : message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Camera or album for a photo (edited before it is sent), or the system chooser for a PDF.
     */
    @Override
    public void onAddAttachments() {
        String[] items = {getString(R.string.conversation_take_photo), getString(R.string.conversation_album),
                getString(R.string.conversation_pdf)};
        new AlertDialog.Builder(mActivity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        Album.camera(mActivity).image().onResult(this::editImage).start();
                    } else if (which == 1) {
                        Album.image(mActivity).singleChoice()
                                .onResult(result -> editImage(result.get(0).getPath())).start();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        mActivity.startActivityForResult(intent, REQUEST_PDF);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void editImage(String path) {
        Intent intent = new Intent(mActivity, EditImageActivity.class);
        intent.putExtra("path", path);
        mActivity.startActivityForResult(intent, REQUEST_EDIT_IMAGE);
    }

    /**
     * HomeActivity hands over the results of the activities started above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_EDIT_IMAGE) {
            String path = data.getStringExtra("path");
            if (path != null && new File(path).exists()) {
                sendPhoto(path);
            } else {
                Toast.makeText(mActivity, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PDF && data.getData() != null) {
            Uri uri = data.getData();
            appExecutors.diskIO().execute(() -> {
                File copy = copyToCache(uri);
                appExecutors.mainThread().execute(() -> {
                    if (copy != null) {
                        sendPdf(copy);
                    } else {
                        Toast.makeText(mActivity, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }
    }

    private void sendPhoto(String path) {
        ObservedApiOperation<UploadResponse> operation = mViewModel.uploadImage(path);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getFid())) {
                sendMessage("photo", "", response.getFid(), path, "");
            } else {
                showError(null);
            }
        });
        operation.send();
    }

    /**
     * The copy is deleted once uploaded; the message carries the file's name.
     */
    private void sendPdf(File file) {
        ObservedApiOperation<UploadResponse> operation = mViewModel.uploadPdf(file.getPath(), true);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getFid())) {
                sendMessage("pdf", file.getName(), response.getFid(), null, "");
            } else {
                showError(null);
            }
        });
        operation.send();
    }

    /**
     * Runs on the disk executor: copies the chosen document into the cache under its own name
     * (the upload sends it as a PDF only when the name contains ".pdf"). Null on failure.
     */
    private File copyToCache(Uri uri) {
        String name = "document.pdf";
        try (Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                    name = new File(cursor.getString(index)).getName();
                }
            }
        }
        if (!name.toLowerCase().contains(".pdf")) {
            name = name + ".pdf";
        }
        File file = new File(mActivity.getExternalCacheDir(), name);
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return file;
        } catch (IOException e) {
            Log.e("ChatFragment", e.toString());
            return null;
        }
    }

    /*
     * VOICE
     */

    @Override
    public void showVoiceInputView() {
        hideKeyboard();
        mBinding.get().frame.setVisibility(View.VISIBLE);
        mBinding.get().otherLvnew.setVisibility(View.GONE);
        mBinding.get().otherLv.setVisibility(View.VISIBLE);
    }

    /**
     * Hold-to-talk pressed. Without the microphone permission it is asked for and this press is
     * dropped (the input then cancels on release).
     */
    @Override
    public void startRecordVoice() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            mBinding.get().input.isSendingVoice = false;
            Toast.makeText(mActivity, getString(R.string.audio_error), Toast.LENGTH_SHORT).show();
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        adapter.stopVoice();
        voiceCancel = false;
        ActivityChatBinding binding = mBinding.get();
        binding.frame.setVisibility(View.VISIBLE);
        binding.otherLv.setVisibility(View.GONE);
        binding.otherLvnew.setVisibility(View.VISIBLE);
        cancelMark().setVisibility(View.GONE);
        binding.otherLvnew.startRecord();
        binding.input.showAudioDialog();
    }

    /**
     * Moving the finger more than CANCEL_DISTANCE above or below the button arms the cancel, which
     * the recording panel shows; moving back re-arms sending. getY is measured from the button top.
     */
    @Override
    public void voiceactionMove(MotionEvent ev) {
        NewMessageInput input = mBinding.get().input;
        View button = input.imgVoice.isShown() ? input.imgVoice : input.findViewById(R.id.voice_send);
        voiceCancel = ev.getY() < -CANCEL_DISTANCE || ev.getY() > button.getHeight() + CANCEL_DISTANCE;
        cancelMark().setVisibility(voiceCancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendVoiceRecord(MotionEvent ev) {
        if (voiceCancel) {
            cancelRecordVoice(ev);
            return;
        }
        mBinding.get().otherLvnew.sendVoice();
        hideRecording();
    }

    @Override
    public void cancelRecordVoice(MotionEvent ev) {
        mBinding.get().otherLvnew.returnVoiceInput();
        hideRecording();
    }

    /**
     * The cancel mark of the recording panel: the large one for the group button.
     */
    private View cancelMark() {
        return isGroup ? mBinding.get().otherLvnew.showBig() : mBinding.get().otherLvnew.show();
    }

    private void hideRecording() {
        mBinding.get().input.isSendingVoice = false;
        mBinding.get().otherLvnew.setVisibility(View.GONE);
        mBinding.get().frame.setVisibility(View.GONE);
    }

    /**
     * A finished recording from either voice view: uploaded, then sent.
     */
    @Override
    public void sendVoiceMsg(String path, long millis) {
        mBinding.get().otherLv.setVisibility(View.GONE);
        mBinding.get().frame.setVisibility(View.GONE);
        ObservedApiOperation<UploadResponse> operation = mViewModel.uploadVoice(path);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getFid())) {
                JsonObject length = new JsonObject();
                length.addProperty("duration", millis / 1000.0);
                sendMessage("voice", "", response.getFid(), path, length.toString());
            } else {
                showError(null);
            }
        });
        operation.send();
    }

    /*
     * OPENING
     */

    @Override
    public void IncommingItemClick(Message message) {
        openSpecial(message);
    }

    @Override
    public void OutcommingItemClick(Message message) {
        openSpecial(message);
    }

    /**
     * A PDF opens in the PDF viewer. A document request or progress note carries its document
     * ("file_id", "type", "name") in additional.
     */
    private void openSpecial(Message message) {
        if (message.getType().equals("pdf")) {
            PDFDocDetailFragment fragment = new PDFDocDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pdfId", message.getFile());
            bundle.putString("title", message.getText());
            fragment.setArguments(bundle);
            showOver(fragment, "pdf_detail");
        } else {
            openAdditional(message);
        }
    }

    private void openAdditional(Message message) {
        if (TextUtils.isEmpty(message.getAdditional())) {
            return;
        }
        try {
            EhrFileModel file = new Gson().fromJson(message.getAdditional(), EhrFileModel.class);
            if (file != null && !TextUtils.isEmpty(file.getFileId())) {
                openDocument(file);
            }
        } catch (Exception e) {
            Log.e("ChatFragment", e.toString());
        }
    }

    private void openDocument(String type, String fileId, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("file_id", fileId);
        json.addProperty("name", name);
        openDocument(new Gson().fromJson(json, EhrFileModel.class));
    }

    private void openDocument(EhrFileModel file) {
        PatientDocDetailFragment fragment = new PatientDocDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("file", file);
        fragment.setArguments(bundle);
        showOver(fragment, "doc_detail");
    }

    /**
     * A consultation request card asks whether to take the consultation; a "View Detail" link
     * opens the document the message carries.
     */
    @Override
    public void clickSpanableText(Message message, String text) {
        if (!message.getType().equals("new_consultation_request")) {
            openAdditional(message);
            return;
        }
        SendConsultReqDialogFragment dialog = new SendConsultReqDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("users", (Serializable) receivers);
        bundle.putString("channelId", channelId);
        bundle.putString("senderId", message.getSender());
        bundle.putString("type", "receive");
        bundle.putBoolean("isVideo", false);
        dialog.setArguments(bundle);
        dialog.setAcceptRequestListener(() -> continueConsultation(true))
                .setRejectRequestListener(() -> continueConsultation(false))
                .show(getChildFragmentManager(), "consult_request");
    }

    private void continueConsultation(boolean accept) {
        PaymentModel model = new PaymentModel();
        model.setChannelId(channelId);
        model.setIsContinue(String.valueOf(accept));
        ObservedApiOperation<CommonResponse> operation = mViewModel.consultationcontinue(userId, model);
        operation.complete().observe(getViewLifecycleOwner(), response -> {
            if (response == null || !"success".equals(response.getStatus())) {
                showError(response != null ? response.getMessage() : null);
            }
        });
        operation.send();
    }

    private void openGroupSetting() {
        GroupSettingFragment fragment = new GroupSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("auto_message", autoMessage);
        bundle.putString("name", title);
        bundle.putString("channelId", channelId);
        bundle.putSerializable("oldmembers", (Serializable) oldmembers);
        bundle.putSerializable("receiver", (Serializable) receivers);
        fragment.setArguments(bundle);
        showOver(fragment, "group_setting");
    }

    private void showOver(Fragment fragment, String name) {
        hideKeyboard();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .add(R.id.content_frame, fragment).addToBackStack(name).commitAllowingStateLoss();
    }
}
