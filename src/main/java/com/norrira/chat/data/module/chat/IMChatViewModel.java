/*
 * Runs one chat screen: it fills a message list adapter from a local message store that is
 * refreshed from the chat server, sends text, voice and image messages, and keeps member, title
 * and online-status state for the view. Sends are optimistic. A send method builds a pending
 * request and a local bubble, adds the bubble to the adapter at once and keeps it in a pending
 * field. Success clears every pending field, while failure removes that bubble and resets the
 * activity's load state. Media goes through uploadFile, which adds the bubble and then uploads the
 * file to S3, forwarding percentages to the activity. The caller must set activity and then run
 * initChat before other calls, since these create the adapter and database manager the rest
 * dereference.
 */
package com.norrira.chat.data.module.chat;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norrira.chat.R;
import com.norrira.chat.data.callback.Action2;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.chat.IMChannelListModel;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.chat.IMConsultationRequest;
import com.norrira.chat.data.bean.chat.IMMessage;
import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.chat.IMMessageRequest;
import com.norrira.chat.data.bean.chat.IMNewMessageResponse;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesListAdapter;
import com.norrira.chat.data.module.chat.chatkit.style.ChatStyleMarker;
import com.norrira.chat.data.module.chat.fixtures.MessageFixtures;
import com.norrira.chat.data.module.chat.group.IMGroupSettingFragment;
import com.norrira.chat.greendao.ChatDbManager;
import com.norrira.chat.mvvm.base.BaseViewModel;
import com.norrira.chat.util.IMAppUtil;
import com.norrira.chat.util.IMDateUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IMChatViewModel extends BaseViewModel {

	public ChatDbManager chatDao;
	protected ChatStyleMarker imageLoader;
	/**
	 * Fixed lower bound of every server message query, so sync and history always ask from this
	 * instant up to lastSyncTime.
	 */
	private final String defaultStartTime = "2020-01-01T00:00:00.000000Z";
	public final String utcPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	public final String localPattern = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * syncMessages always fetches this page, and loadHistory carries on from page 2.
	 */
	public final int firstPage = 1;
	public final int pageSize = 50;
	/**
	 * Set to the current UTC time at the start of each sync or history call and sent as the
	 * query's upper bound; if formatting fails, the previous value (or null) is sent.
	 */
	private String lastSyncTime = null;
	/**
	 * Static weak handle to the most recently built view model, set in the constructor and cleared
	 * in onDestroy; being weak, it does not keep a cleared model reachable.
	 */
	public static WeakReference<IMChatViewModel> instance;

	/**
	 * For a one-to-one chat initChat expects exactly one of channelMember and userMajor; with both
	 * or neither set, no title, peer or adapter is prepared.
	 */
	public IMChannelMemberModel channelMember;//打开单聊
	public IMUserMajor userMajor;
	public String channelId;
	public IMChannelModel channelModel;

	public IMMessagesListAdapter<IMMessage> messagesAdapter;

	public boolean isGroupType = false;

	/**
	 * Used by buildTitle only when the channel model has no display name.
	 */
	public String fallbackTitle = "";
	public String selfUserId = "";

	public String peerUserId = "";

	/**
	 * Rebuilt on each successful loadMembers, and handed to the adapter and the group settings
	 * screen.
	 */
	public List<IMUserMajor> members = new ArrayList<IMUserMajor>();
	public List<IMMessage> messages = new ArrayList<IMMessage>();

	/**
	 * Static, so its value is shared by all instances; initChat sets it from the peer and
	 * createUser reads it.
	 */
	public static String currentUserAvatar = "";

	/**
	 * One-shot flag: the next onRefresh only resets it instead of reloading.
	 */
	public boolean skipNextRefresh = false;

	public ObservableField<String> title = new ObservableField<>("");
	public ObservableField<Drawable> onlineIcon = new ObservableField<Drawable>();
	public ObservableBoolean isGroupLoaded = new ObservableBoolean(false);

	public ObservableBoolean isGroup = new ObservableBoolean(false);

	public ObservableBoolean isSending = new ObservableBoolean(false);
	public ObservableBoolean isEnabled = new ObservableBoolean(true);

	/**
	 * Last percentage forwarded to the activity, reset at each upload so that only changes are
	 * reported.
	 */
	int uploadProgress;
	/**
	 * Each pending field holds the last unconfirmed send of its kind, so a failure can remove
	 * exactly that bubble from the adapter.
	 */
	public IMMessageRequest pendingRequest;
	public IMMessage pendingTextMessage;
	public IMMessage pendingVoiceMessage;
	private IMMessage pendingImageMessage;

	/**
	 * Must be set before any network call, because observers, toasts and progress callbacks all
	 * dereference it.
	 */
	public IMChatActivity activity;

	public IMChatViewModel(Application application) {
		super(application);
		instance = new WeakReference<>(this);
	}

	/**
	 * Finishes the screen when the guarded action runs.
	 */
	public GuardedCallback reloadAction = new GuardedCallback<>((Action2) this::finish);

	public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the "finish_activity" action closes the screen; the receiver must be registered
			// by its owner.
			if (intent.getAction().equals("finish_activity")) {
				finish();
			}
		}
	};

	public GuardedCallback addMemberAction = new GuardedCallback<>(new Action2() {
		@Override
		public void run() {
			if (isGroup.get()) {
				// The title has the form "name(count)" from buildTitle, so the part before the
				// first "(" is the name; "Team(3)" gives "Team".
				String[] strings = title.get().split("\\(");
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("userlist", (ArrayList) members);
				bundle.putString("channelId", channelId);
				bundle.putParcelable("channelModel", channelModel);
				bundle.putBoolean("type", isGroupType);
				bundle.putString("title", strings[0]);
				startContainerActivity(IMGroupSettingFragment.class.getCanonicalName(), bundle);
			}
		}
	});

	private int fileSizeKb(File file) {
		// Rounds the size up to whole kilobytes: 1 byte gives 1, 1024 gives 1, 1025 gives 2 and an
		// empty file gives 0.
		return (int) Math.round(Math.ceil((double) file.length() / 1024));
	}

	private void sendVoiceMessage(String messageId, String value, long duration, String filePath,
								  int remote) {
		// When offline, neither the request nor the bubble is created.
		if (IMAppUtil.networkConnected(activity)) {
			Map<String, Object> map = new HashMap<>();
			// Milliseconds become seconds for the details JSON, so 2500 gives 2.5.
			double dur = duration / 1000.0;
			// A voice message carries a zero image size and an empty sample list in its details.
			map.put("imgSizeW", 0.0);
			map.put("imgSizeH", 0.0);
			map.put("samples", new ArrayList<Float>());
			map.put("duration", dur);
			Gson gson = new Gson();
			String detailsJson = gson.toJson(map);

			// The request carries no text, the uploaded file name as its value and the size in
			// kilobytes as its last argument.
			pendingRequest = new IMMessageRequest(messageId, channelId, KvStore.getUserString("norrira_userid"), peerUserId, "", "voice", value, 1, detailsJson, remote);

			IMMessage message  = MessageFixtures.createVoiceMessageFromMillis(createSelfUser(),
					messageId, channelId,
					KvStore.getUserString("norrira_userid"), peerUserId, value, filePath, duration);

			// The bubble appears before any upload finishes, and the pending field lets a failure
			// take it out again.
			messagesAdapter.addMessage(message, true);
			pendingVoiceMessage = message;
		}
	}

	private void sendMedia(String type, String value, long duration, String filePath, int remote) {
		// One fresh id per media send, shared by the request and the local bubble so that both
		// describe the same message.
		String messageId = UUID.randomUUID().toString();

		// Types other than voice and image add no bubble, yet the 5 percent progress below is
		// still reported.
		switch (type) {
			case "voice":
				sendVoiceMessage(messageId, value, duration, filePath, remote);
				break;
			case "image":
				sendImage(messageId, value, filePath, remote);
				break;
		}

		// An initial 5 percent is reported before any bytes move, whatever the type.
		activity.onFileProgress(5, type);

	}

	/**
	 * Removes the pending bubble of the given type from the adapter and drops pendingRequest in
	 * every case, unknown types included.
	 */
	private void resendByType(String type) {
		switch (type) {
			case "image":
				resendPendingImage();
				break;
			case "voice":
				resendPendingVoice();
				break;
			case "text":
				resendPendingText();
				break;
		}
		pendingRequest = null;
	}

	/**
	 * Shared failure path for post errors, upload errors and missing storage credentials: toast,
	 * bubble removal, then load-state reset.
	 */
	private void onSendFailed(String type) {

		Toast.makeText(activity, "Network connection failed,Please check your network.", Toast.LENGTH_SHORT).show();
		resendByType(type);
		activity.resetLoadState();
	}

	private IMMessage.User createSelfUser() {
		// The self user always has id "0", with name and avatar read from the stored user profile.
		return new IMMessage.User("0", KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).firstName, KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).head, true);
	}

	private void resendPendingImage() {
		if (pendingImageMessage != null) messagesAdapter.removeMessage(pendingImageMessage);
	}

	private void resendPendingText() {
		if (pendingTextMessage != null) messagesAdapter.removeMessage(pendingTextMessage);
	}

	private void resendPendingVoice() {
		if (pendingVoiceMessage != null) messagesAdapter.removeMessage(pendingVoiceMessage);
	}

	public IMMessage.User createUser(String firstName, String lastName) {
		// Id "1" with the two names joined by a space; a null or empty currentUserAvatar falls
		// back to a fixed default image address.
		if (currentUserAvatar == null || currentUserAvatar.equals(""))
			return new IMMessage.User("1", firstName + " " + lastName, "http://img5.imgtn.bdimg.com/it/u=3089025726,885560957&fm=26&gp=0.jpg", true);
		else
			return new IMMessage.User("1", firstName + " " + lastName, currentUserAvatar, true);
	}

	public void postMessage(IMMessageRequest imMessageRequest, String type){
		// Posts to the stored channel id rather than the channelId field; errors go to
		// onSendFailed, success first clears the pending state and then stores the server's copy.
		IMChatRepository.getInstance().sendMessage(KvStore.getUserString("norrira_channelid"), imMessageRequest)
				.subscribe(new ApiObserver<IMJsonObjBase<IMMessageModel>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {
						onSendFailed(type);
					}

					@Override
					public void onSuccess(IMJsonObjBase<IMMessageModel> response) {
						onSendSuccess(type);
						IMMessageModel imMessageModel = response.getData();
						if(imMessageModel!=null) {
							try {
								// Timestamps longer than 25 characters use localPattern, others
								// use utcPattern; "2020-01-01T00:00:00Z" has 20 characters and
								// takes utcPattern. If parsing fails, createdTime stays as it was,
								// and the message is still saved.
								String pattern =  imMessageModel.getCreated_at().length() > 25 ? localPattern : utcPattern;
								imMessageModel.createdTime = IMDateUtils.stringToDate(
										imMessageModel.created_at,
										pattern);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							chatDao.saveMessage(imMessageModel);
							// Keeps the channel's last message id in step with the message just
							// stored.
							if (channelModel != null)
								channelModel.setLastMessageId(imMessageModel.message_id);
						}
					}
				});
	}

	public void sendText(CharSequence input) {
		if (IMAppUtil.networkConnected(activity)) {
			String messageId = UUID.randomUUID().toString();
			// The text travels Base64-encoded in one line from its default-charset bytes, so "hi"
			// becomes "aGk=".
			String jsonText = Base64.encodeToString(input.toString().getBytes(), Base64.NO_WRAP);
			// A text request has the encoded text, an empty value and details, and 0 in its last
			// argument.
			pendingRequest = new IMMessageRequest(messageId, channelId, KvStore.getUserString("norrira_userid"), peerUserId, jsonText, "text", "", 1, "", 0);
			IMMessage message = MessageFixtures.createTextMessage(createSelfUser(), messageId, channelId,
					KvStore.getUserString("norrira_userid"), peerUserId, input.toString());

			messagesAdapter.addMessage(message, true);

			pendingTextMessage = message;
			// Unlike media, text is posted right after the bubble and the 5 percent progress, with
			// no upload step.
			activity.onFileProgress(5, "text");

			postMessage(pendingRequest, "text");
		}
	}

	/**
	 * Allows to load messages and their previous pages in medium or large list.
	 */
	public void loadHistory(final String channelId, final int page, final int pageSize, final int total, String lastReadMessageId) {
		try {
			// Every history page of one run uses a fresh upper bound taken at its own call.
			lastSyncTime = IMDateUtils.dateToUTCString(new Date(), utcPattern);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Results are only written to the local store here; the adapter is not refreshed by this
		// method.
		IMChatRepository.getInstance().getMessages(channelId,
				defaultStartTime, lastSyncTime,
				page, pageSize, lastReadMessageId)
				.subscribe(new ApiObserver<IMJsonObjBase<IMNewMessageResponse>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(IMJsonObjBase<IMNewMessageResponse> response) {

						String lastMessageId = "";
						if(response.getData().getMessage_list() != null) {
							List<IMMessageModel> messageResponseList = response.getData().getMessage_list();

							for (IMMessageModel messageResponse : messageResponseList) {
								// Entries of type "create" and "consultation_new" are neither
								// stored nor shown.
								if (!messageResponse.getType().equals("create")&&
										!messageResponse.getType().equals("consultation_new")) {
									try {
										String pattern =  messageResponse.getCreated_at().length() > 25 ? localPattern : utcPattern;
										messageResponse.createdTime = IMDateUtils.stringToDate(
												messageResponse.created_at,
												pattern);
									} catch (ParseException e) {
										e.printStackTrace();
									}
									chatDao.saveMessage(messageResponse);
									// Takes the id of the page's last entry, so after the loop it
									// is that id whenever any kept entry exists, and "" otherwise.
									lastMessageId = messageResponseList.get(messageResponseList.size()-1).message_id;
								}
							}
						}

						// Pages are fetched one after another from each success callback; with
						// total 120 and page size 50, page 2 gives 20 and asks for page 3, and
						// page 3 gives -30 and stops. An error ends the chain.
						int diff = total - pageSize * page;
						if (diff > 0) {
							loadHistory(channelId, page + 1, pageSize, total, lastMessageId);
						}
					}
				});
	}

	public void sendVoice(String value, long duration) {
		// The voice value is a local file path, which uploadFile turns into the object name.
		uploadFile(value, duration, "voice");
	}

	public void uploadFile(String filePath, long duration, String type) {
		uploadProgress = 0;
		String fileName = "";
		File file = new File(filePath);


		// Voice keeps its file name; an image gets a random UUID plus its last extension, so
		// "a.b.jpg" becomes "<uuid>.jpg" and "photo" becomes "<uuid>". Other types get an empty
		// name.
		if (type.equals("voice")) {
			fileName = file.getName();
		} else if (type.equals("image")) {
			String[] extensions = file.getName().split("\\.");
			fileName = UUID.randomUUID().toString() + (extensions.length > 1 ? "." + extensions[extensions.length - 1] : "");
		}
		int remote = fileSizeKb(file);
		// The bubble is added before the upload starts, so every failure below has a bubble to
		// remove.
		sendMedia(type, fileName, duration, filePath, remote);


		// The upload runs only when both the stored storage key and secret are non-empty;
		// otherwise the send fails at once.
		if (!TextUtils.isEmpty(KvStore.getUserString("norrira_os_key")) && !TextUtils.isEmpty(KvStore.getUserString("norrira_os_secret"))) {

			BasicAWSCredentials credentials = new BasicAWSCredentials(KvStore.getUserString("norrira_os_key"), KvStore.getUserString("norrira_os_secret"));
			AmazonS3Client s3Client = new AmazonS3Client(credentials);
			// The setting norrira.chat.s3 (a system property) points at another S3 endpoint, path-style.
			String endpoint = System.getProperty("norrira.chat.s3");
			if (endpoint != null) {
				s3Client.setEndpoint(endpoint);
				s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
			}

			// Initializes TransferUtility, always do this before using it.
			TransferUtility transferUtility =
					TransferUtility.builder()
							.context(getApplication())
							.awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
							.s3Client(s3Client)
							.build();

			// The object key equals the message value sent with the request, linking the message
			// to the uploaded file.
			String keyName = fileName;
			String uploadKey = keyName;

			// Attempt an upload
			TransferObserver uploadObserver1 =
					transferUtility.upload("sdkchat", uploadKey, file, CannedAccessControlList.PublicRead);

			uploadObserver1.setTransferListener(new TransferListener() {
				@Override
				public void onStateChanged(int id, TransferState state) {
					// Only completion is logged; other states, such as cancellation, cause no
					// callback here.
					if (TransferState.COMPLETED == state) {
						Log.d("ChatActivity", "AWS Upload:" + uploadKey + " Success");
					}
				}

				@Override
				public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
					// Integer percentage: 512 of 2048 bytes gives 25; with 0 total bytes the float
					// result is NaN, which the cast turns into 0.
					int percentage = (int) ((float) bytesCurrent / (float) bytesTotal * 100.0f);
					Log.d("ChatActivity", "ID:" + id + " bytesCurrent: " + bytesCurrent
							+ " bytesTotal: " + bytesTotal + " " + percentage + "%");

					Log.e("---onProgressChanged--", "varUploadMultimediaProgress: " + uploadProgress + " , percentDone: " + percentage);

					// Repeated equal percentages are not forwarded, so the activity gets one call
					// per change.
					if (uploadProgress != percentage) {
						uploadProgress = percentage;
						activity.onFileProgress(percentage, type);
					}
				}

				@Override
				public void onError(int id, Exception ex) {
					Log.d("ChatActivity", "AWS Upload:" + uploadKey + " fail");
					// Upload errors take the same path as failed posts, removing the bubble.
					onSendFailed(type);
				}

			});

			// Presigns a request for the same key; the URL is used here only for the log line.
			GeneratePresignedUrlRequest generatePresignedUrlRequest =
					new GeneratePresignedUrlRequest("sdkchat", keyName);

			URL url = s3Client.generatePresignedUrl(generatePresignedUrlRequest);

			// The signed query part is a credential and is kept out of the log.
			Log.e("ChatActivity", url.toString().split("\\?")[0]);

			uploadObserver1.getState();
		} else {
			// Missing credentials fail the send right after its bubble was added.
			onSendFailed(type);
		}

	}

	public void sendImage(String messageId, String value, String imagePath, int remote) {
		if (IMAppUtil.networkConnected(activity)) {
			// The request type is "photo", although the media type that led here is "image".
			pendingRequest = new IMMessageRequest(messageId, channelId, KvStore.getUserString("norrira_userid"), peerUserId, "", "photo", value, 1, "", remote);

			// The bubble takes the stored channel id, while the request uses the channelId field.
			IMMessage message = MessageFixtures.createPhotoMessageFromFile(createSelfUser(),
					messageId, KvStore.getUserString("norrira_channelid"),
					KvStore.getUserString("norrira_userid"), peerUserId, value, imagePath);
			messagesAdapter.addMessage(message, true);
			pendingImageMessage = message;
		}
	}

	public void loadLocalMessages(final Date beforeDate) {
		// Reads the stored messages of this channel from before the given date and skips the same
		// two types the sync filters out.
		List<IMMessageModel> messageList = ChatDbManager.getInstance(getApplication()).loadMessages(channelId, beforeDate);
		List<IMMessage> latestMessageList = new ArrayList<>();
		for (IMMessageModel imMessageModel : messageList) {
			if(!imMessageModel.getType().equals("create") &&
					!imMessageModel.getType().equals("consultation_new")) {
				IMMessage imMessage = IMMessageConverter.toIMMessage(imMessageModel);
				// Each shown message is also appended to messages, which onRefresh clears before a
				// new sync.
				messages.add(imMessage);
				latestMessageList.add(imMessage);
			}
		}
		// Inserts the batch into the adapter and then notifies it of the change.
		messagesAdapter.insertMessages(latestMessageList, false);
		messagesAdapter.notifyDataSetChanged();
	}

	public void updateOnlineStatus(String id) {
		// Queries by the stored channel id; the reply is read as a map from user id to online
		// flag.
		IMChatRepository.getInstance().checkChannelIn(KvStore.getUserString("norrira_channelid"))
				.subscribe(new ApiObserver<IMJsonObjBase<Object>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(IMJsonObjBase<Object> response) {

						Map<String, Boolean> result = (Map<String, Boolean>)response.getData();

						// A missing id or a false flag shows the offline icon.
						if (result != null && result.get(id) != null && result.get(id)) {
							onlineIcon.set(activity.getResources().getDrawable(R.drawable.im_online_circle));
						} else {
							onlineIcon.set(activity.getResources().getDrawable(R.drawable.im_unonline_circle));
						}
					}
				});

	}

	public void syncMessages(String channelId) {
		try {
			lastSyncTime = IMDateUtils.dateToUTCString(new Date(), utcPattern);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		IMChatRepository.getInstance().getMessages(channelId,
				defaultStartTime, lastSyncTime, firstPage, pageSize, "")
				.subscribe(new ApiObserver<IMJsonObjBase<IMNewMessageResponse>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

					}

					@Override
					public void onSuccess(IMJsonObjBase<IMNewMessageResponse> response) {
						if (response.getData() != null) {

							int total = response.getData().getTotal();

							// An empty server channel leaves the local store and adapter
							// unchanged.
							if(total == 0){
								return;
							}

							String lastMessageId;
							if(response.getData().getMessage_list() != null) {
								//if need to clear local database then
								if (chatDao.loadLatestMessages(channelId) != null && chatDao.loadLatestMessages(channelId).size() > 0) {
									chatDao.deleteMessages(channelId);
								}

								List<IMMessageModel> messageResponseList = response.getData().getMessage_list();

								for (IMMessageModel messageResponse : messageResponseList) {
									if (!messageResponse.getType().equals("create")&&
											!messageResponse.getType().equals("consultation_new")) {
										try {
											String pattern =  messageResponse.getCreated_at().length() > 25 ? localPattern : utcPattern;
											messageResponse.createdTime = IMDateUtils.stringToDate(
													messageResponse.created_at,
													pattern);
										} catch (ParseException e) {
											e.printStackTrace();
										}
										chatDao.saveMessage(messageResponse);
									}
								}
								// The last entry's id is taken even if its type was filtered out.
								lastMessageId = messageResponseList.get(messageResponseList.size()-1).message_id;

								// The adapter is emptied and refilled from the store with every
								// message before now.
								messagesAdapter.clear();
								loadLocalMessages(new Date());
							} else {
								lastMessageId = "";
							}


							// A total of 50 gives 0, so page 2 is still requested; 49 gives -1 and
							// stops.
							int diff = total - pageSize;
							if (diff >= 0) {

								loadHistory(channelId, 2, pageSize, total, lastMessageId);
							}
						}
					}
				});

	}

	/**
	 * Errors are ignored here, and the previous member list and title stay.
	 */
	public void loadMembers(String channelId) {
		IMChatRepository.getInstance().getChannel(channelId)
				.subscribe(new ApiObserver<IMJsonObjBase<IMChannelListModel>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {

					}

					@Override
					public void onSuccess(IMJsonObjBase<IMChannelListModel> response) {
						// The list is cleared and rebuilt from the reply, and channelModel is
						// taken from the same reply.
						if (members != null)
							members.clear();
						for (int i = 0; i < response.getData().getChannelMembers().size(); i++) {
							if (members != null) {
								IMUserMajor major = new IMUserMajor((IMChannelMemberModel) response.getData().getChannelMembers().get(i));
								members.add(major);
								channelModel = response.getData().getChannelModel();
							}

						}

						for (int i = 0; i < response.getData().getChannelMembers().size(); i++) {
							// If the peer is listed as deleted, the screen shows a notice and
							// finishes.
							if (peerUserId.equals(((IMChannelMemberModel) response.getData().getChannelMembers().get(i)).getUserId()) && ((IMChannelMemberModel) response.getData().getChannelMembers().get(i)).isIsdeleted()) {
								Toast.makeText(activity, "You've been removed from the group", Toast.LENGTH_SHORT).show();
								finish();
							}
						}
						// The title is rebuilt after the member list is replaced.
						setTitle(buildTitle());

					}
				});
	}

	public void compressAndSendImage(String imagePath) {
		// Compressed copies go to the app's external downloads directory.
		String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
		Luban.with(activity)
				.load(imagePath)
				.ignoreBy(50)
				.setTargetDir(path)
				.setCompressListener(new OnCompressListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(File file) {
						// Only an existing output file is sent; a missing one only shows a notice.
						if (file.exists()) {
							sendImageFile(file.getPath());
						} else {
							Toast.makeText(activity, activity.getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Throwable e) {
						Log.e("ChatActivity", "Image compression failed", e);
						Toast.makeText(activity, "Image compression failed", Toast.LENGTH_SHORT).show();
					}
				}).launch();
	}

	/**
	 * Counts non-deleted members and picks a name from the channel display name (with "Group Chat"
	 * shown as "All Call"), else fallbackTitle, else the joined member names. Any name longer than
	 * 10 characters is cut to 10 and "..." is added, so "Ann Lee" and "Bob Kim" give "Ann Lee,
	 * B...(2)".
	 */
	public String buildTitle() {
		List<IMUserMajor> filteredList = new ArrayList<>();
		if (members != null) {
			for (IMUserMajor entry : members) {
				if ((!entry.isIsdeleted())) {
					filteredList.add(entry);
				}
			}
		}
		StringBuilder stringBuilder = new StringBuilder();
		if (channelModel != null && channelModel.displayName != null && channelModel.displayName.length() > 0) {
			if (channelModel.displayName.equals("Group Chat"))
				stringBuilder = new StringBuilder("All Call");
			else
				stringBuilder = new StringBuilder(channelModel.displayName);
			if (stringBuilder.length() > 10)
				stringBuilder = new StringBuilder(stringBuilder.substring(0, 10) + "...");
		} else {
			if (fallbackTitle != null && !fallbackTitle.equals("")) {
				stringBuilder = new StringBuilder(fallbackTitle);
				if (stringBuilder.length() > 10)
					stringBuilder = new StringBuilder(stringBuilder.substring(0, 10) + "...");
			} else {
				for (int i = 0; i < filteredList.size(); i++) {
					IMUserMajor member = filteredList.get(i);
					stringBuilder.append(member.getFirstName()).append(" ").append(member.getLastName());
					if (i != filteredList.size() - 1)
						stringBuilder.append(", ");
				}
				if (stringBuilder.length() > 10)
					stringBuilder = new StringBuilder(stringBuilder.substring(0, 10) + "...");
			}
		}

		return stringBuilder.append("(").append(filteredList.size()).append(")").toString();
	}

	public void onRefresh() {
		Log.e(" ImChatViewModel: ", " getData");
		// A set flag absorbs exactly one refresh.
		if (skipNextRefresh) {
			skipNextRefresh = false;
		} else {
			messages.clear();
			syncMessages(channelId);
			// Only group chats reload members on refresh.
			if (isGroup.get()) {
				loadMembers(channelId);
			}
		}
	}

	public void onSendSuccess(String type) {
		// All three pending fields are cleared whatever the type, and 200 is reported instead of a
		// percentage.
		pendingVoiceMessage = null;
		pendingImageMessage = null;
		pendingTextMessage = null;
		activity.onFileProgress(200, type);
	}

	public void initChat() {
		// A group starts with the shared avatar reset, a title from the current members and an
		// empty peer id.
		if (isGroup.get()) {
			currentUserAvatar = "";
			setTitle(buildTitle());
			isGroupLoaded.set(true);
			initAdapter();
			peerUserId = "";
		} else {
			if (userMajor == null && channelMember != null) {
				setTitle(channelMember.getFirstName() + " " + channelMember.getLastName());
				peerUserId = channelMember.getUserId();
				currentUserAvatar = channelMember.getHead();
				updateOnlineStatus(peerUserId);
				initAdapter();
			} else if (userMajor != null && channelMember == null) {
				setTitle(userMajor.firstName + " " + userMajor.lastName);
				peerUserId = userMajor.getUserId();
				currentUserAvatar = userMajor.getHead();
				updateOnlineStatus(peerUserId);
				initAdapter();
			}
		}
		// A null channel id or one shorter than 2 characters is replaced by the stored channel id.
		if (channelId == null || (channelId != null && channelId.length() < 2))
			channelId = KvStore.getUserString("norrira_channelid");

		// The database manager is set last, so a sync must not run before initChat.
		chatDao = ChatDbManager.getInstance(getApplication());
	}

	public void requestConsultation(String channel) {
		IMConsultationRequest request = new IMConsultationRequest();
		request.setChannelId(channel);
		request.setUserId(KvStore.getUserString("norrira_userid"));

		// Sends the channel and the stored user id; a success result is not used.
		IMChatRepository.getInstance().markLastViewed(channel, request)
				.subscribe(new ApiObserver<IMJsonObjBase<IMCommonResponse>>(activity) {
					@Override
					public void onError(int statuscode, String msg) {
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(IMJsonObjBase<IMCommonResponse> response) {

					}
				});
	}

	public void initAdapter() {
		// Images are loaded into their views through Glide in the activity's context.
		imageLoader = (imageView, url, payload) -> Glide.with(activity).load(url).into(imageView);
		// The adapter gets the stored self id, the peer data, the member list and the group flag
		// as they are at this call.
		messagesAdapter =
				new IMMessagesListAdapter<>(KvStore.getUserString("norrira_userid"), userMajor,
						activity, channelMember, members, activity, isGroup.get());
		messagesAdapter.setListener(activity);
	}

	public void setTitle(String title) {
		this.title.set(title);
	}

	public void sendImageFile(String path) {
		uploadFile(path, 0, "image");
	}

	public void requestConsultationIfLoggedIn() {
		// Only runs when a stored user id exists.
		if(KvStore.getUserString("norrira_userid") != null)
			requestConsultation(channelId);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Drops the upload progress and the pending request, then resets the activity's load
		// state.
		uploadProgress = 0;
		pendingRequest = null;
		activity.resetLoadState();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static handle whichever instance it points to.
		if (instance != null) {
			instance.clear();
			instance = null;
		}
	}
}
