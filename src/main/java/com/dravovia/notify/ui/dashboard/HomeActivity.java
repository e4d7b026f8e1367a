/*
 * Hosts the signed-in home screen: a bottom navigation bar swaps the alerts, coworkers (or chat
 * SDK) and profile fragments inside one content frame, and chat pages are pushed over them on the
 * back stack. onCreate reads the stored user, starts the chat SDK, services, the websocket and two
 * broadcast receivers, then builds the tabs through showOrhide. The receivers turn socket pushes
 * and in-app broadcasts into UI changes, re-login or forwarded broadcasts. currentFragment is the
 * state shared by the tab code: addOrShowFragment hides it before showing the next tab. The start
 * flag keeps the socket receiver from being registered twice.
 */
package com.dravovia.notify.ui.dashboard;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseActivity;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;
import com.dravovia.notify.api.FcmMessagService;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.api.response.LogoutResponse;
import com.dravovia.notify.api.response.NotifyResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.messages.MessagesListAdapter;
import com.dravovia.notify.databinding.ActivityHomeBinding;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.NewChannelMember;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.model.User;
import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.ui.badges.BadgeNumber;
import com.dravovia.notify.ui.badges.MyService;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.FcfrtAppBhUtils;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.NoticeVoice;
import com.dravovia.notify.websocket.SocketClient;
import com.norrira.chat.data.module.message.ecall.IMCoworkersFragment;
import com.norrira.chat.init.IMOnResultListener;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.Service.AudioReceiveService;
import com.norrira.chat.util.IMOpenJurisdiction;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.yhao.floatwindow.FloatWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.java_websocket.enums.ReadyState;

import pub.devrel.easypermissions.EasyPermissions;


public class HomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Tags for FloatWindow instances; the consultation tag is looked up by the refresh_home branch
     * of broadcastReceiver.
     */
    public static final String FLOATWINDOW_TAG_CONSULTATION = "floatwindow_consultation";
    public static final String FLOATWINDOW_TAG_VIDEO = "floatwindow_video";
    /**
     * Log tag used by the tab listener in initListener.
     */
    private static final String TAG = "FloatWindow";
    /**
     * Set to the activity in onCreate so other code can reach it; each new instance overwrites it.
     */
    public static HomeActivity baseHomeActivity;
    /**
     * Action that asks broadcastReceiver to reopen the socket when SocketClient has no instance.
     */
    private static final String SOCKET_RECONNECT = "SOCKET_RECONNECT";
    /**
     * Serves both as the action WebSocketMessageReceiver listens for and as the extra key that
     * holds the raw message JSON.
     */
    private static final String MESSAGE_RECEIVED = "com.dravovia.norrira.MESSAGE_RECEIVED";
    /**
     * Runs background work; onCreate uses its diskIO executor for GoChat so the DAO query stays
     * off the main thread.
     */
    @Inject
    AppExecutors appExecutors;
    /**
     * Read for the gesture and finger lock, the socket-opened flag, consultation state and the
     * access token.
     */
    @Inject
    AppPreferences appPre;
    /**
     * Supplies the signed-in user in onCreate and is cleared on a 403, an invalid session or a
     * missing user.
     */
    @Inject
    AppPreferences appPreferences;
    @Inject
    ChannelDao channelDao;
    @Inject
    ChannelMemberDao channelMemberDao;
    @Inject
    MessageDao messageDao;
    /**
     * GoChat reads it to resolve a channel id into its member rows.
     */
    @Inject
    NewChannelMemberUserDao newChannelMemberUserDao;

    /**
     * Builds mChatViewModel, whose createChannel call checkinChannelInfo uses.
     */
    @Inject
    ViewModelProvider.Factory viewFactory;
    /**
     * Builds mViewModel (for voice playback) and homeViewModel (for contacts, device push and
     * logout calls).
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    protected View rootView;
    /**
     * The tab fragment now shown in content_frame. addOrShowFragment hides it before showing
     * another, so initData must set it before the first tab switch.
     */
    protected Fragment currentFragment;
    /**
     * Set from the is_continue query parameter of a VIEW deep link: 0 gives true (payment
     * completed), any other number false.
     */
    private boolean isFromUnionPay = false;
    /**
     * Channel id from the deep link's channel_id parameter; stays empty when the activity was not
     * opened by a link.
     */
    private String notificationChannelId = "";
    /**
     * Written by GoChat from the channel type of the first member row (0 means one-to-one) and
     * passed to ChatFragment as isGroup.
     */
    private Boolean isGroup = false;
    /**
     * Receivers handed to ChatFragment. checkinChannelInfo clears it before refilling it, while
     * GoChat appends to it.
     */
    List<ChannelMemberEntity> memberModels = new ArrayList<>();
    /**
     * Becomes true once mReceiver is registered; startReceiver checks it, so calls from onCreate,
     * showBar, onResume and start_socket register only one receiver.
     */
    public boolean start = false;
    private com.dravovia.notify.ui.HomeViewModel homeViewModel;
    /**
     * cusLogDia is the new-alert prompt, checked by broadcastReceiver so a second one is not
     * stacked; cusLogDiaDetail is the forced-logout prompt from showDialog.
     */
    private CustomDialog cusLogDia, cusLogDiaDetail;
    private Context mContext;
    private ActivityHomeBinding mBinding;
    /**
     * Handles the in-app actions registered in onCreate. Actions that are in the filter but have
     * no branch here, such as message or a connectivity change, are received and ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(SOCKET_RECONNECT)) {
                try {
                    // The socket is reopened only when getInstance returns null, and any exception
                    // from the attempt is swallowed so the receiver keeps working.
                    if (SocketClient.getInstance(context) == null) {
                        openMyWebSocket();
                    }
                } catch (Exception e) {
                }
            } else if (action.equals("403Request")) {
                // A 403 shows a dialog that back and outside touches cannot dismiss. Its only
                // button clears preferences and restarts at UserActivity in a cleared task, so the
                // user cannot stay signed in.
                AlertDialog dia = new AlertDialog.Builder(context).setTitle(getString(R.string.auth_error)).setPositiveButton(context.getString(R.string.i_known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        appPreferences.clear();
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(context, UserActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).create();
                dia.setCanceledOnTouchOutside(false);
                dia.setCancelable(false);
                dia.show();
                AppUtil.setAlertButtonStyle(dia, HomeActivity.this);
            } else if (action.equals("refresh_home")) {
                // Acts only when a consultation float window exists. A consultation id longer than
                // one character shows the window unless it equals the current sound channel; a
                // shorter or empty id destroys the window.
                if (FloatWindow.get(FLOATWINDOW_TAG_CONSULTATION) != null) {
                    String currentID = appPre.getCurrentUserInConsultation();
                    if (currentID.length() > 1) {
                        if (!currentID.equals(appPre.getCurrentSoundChannel())) {
                            FloatWindow.get(FLOATWINDOW_TAG_CONSULTATION).show();
                        }
                    } else {
                        Toast.makeText(context, "float destroy", Toast.LENGTH_SHORT).show();
                        FloatWindow.destroy(FLOATWINDOW_TAG_CONSULTATION);
                    }
                }
            } else if (action.equals("showNewAlertPopup")) {
                // The new-alert prompt appears only while the alerts fragment exists but is
                // hidden, and only if no earlier prompt is still showing.
                if (alertsFragment != null && alertsFragment.isHidden()) {
                    if (cusLogDia == null) {
                        showNewAlertPopup();
                    } else {
                        if (!cusLogDia.isShowing()) {
                            showNewAlertPopup();
                        }
                    }
                }
            } else if (action.equals("start_socket")) {
                // Lets other components ask for the socket receiver; startReceiver ignores the
                // request when it is already registered.
                startReceiver();
            }
        }
    };
    private PopupWindow popupWindow;
    private User user;
    private IMOpenJurisdiction openJurisdiction;
    private String userid = "";
    private MessagesListAdapter messagesListAdapter;
    private ChatViewModel mViewModel;

    private ChatViewModel mChatViewModel;
    private IMCoworkersFragment messageListFragment;
    private CoworkersFragment coworkersFragment;
    private HomeFragment homeFragment;
    private AlertsFragment alertsFragment;
    private ProfileFragment profileFragment;
    /**
     * Message 0 is posted from onStart one second after each start. It opens the lock screen, and
     * finger lock wins when both a finger lock and a gesture are set.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (appPre.getFingerLock().length() > 0) {
                    authorFinger();
                } else if (appPre.getGesture().length() > 0) {
                    setGesture();
                }
            }
        }
    };
    /**
     * Path of the last voice file played automatically; a later push with the same file is not
     * played again.
     */
    private String vpath = "";
    private WebSocketMessageReceiver mReceiver;
    /**
     * Gesture attempts left, reset to 4 each time setGesture opens. Each wrong pattern takes one
     * off and 0 logs out, so the messages show 3, 2, then 1 remaining before the fourth miss signs
     * the user out.
     */
    private int count = 4;
    private NoticeVoice noticeVoice;

    /**
     * Only logs construction; injection and setup happen in onCreate.
     */
    public HomeActivity() {
        Log.i("HomeActivity", "HomeActivity");
    }

    /**
     * Builds the new-alert prompt. OK first pops a chat or about page off the back stack, making
     * the bar those pages hide visible again, then selects tab 0, the alerts tab. Cancel only
     * dismisses it.
     */
    private void showNewAlertPopup() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (AppUtil.getActiveFragmentTag(HomeActivity.this) != null) {
                    if (AppUtil.getActiveFragmentTag(HomeActivity.this).equals("chat_page") || AppUtil.getActiveFragmentTag(HomeActivity.this).equals("about_page")) {
                        mBinding.bottomNavigation.setVisibility(View.VISIBLE);
                        HomeActivity.this.getSupportFragmentManager().popBackStack();
                    }
                }
                // Runs whether or not a page was popped, so the alerts tab ends up selected in
                // both cases.
                mBinding.bottomNavigation.setCurrentItem(0);
                cusLogDia.dismiss();
            }
        });
        customBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> cusLogDia.dismiss());
        cusLogDia = customBuilder.create(R.layout.dialog_new_alert);
        cusLogDia.show();
    }

    /**
     * Called when a child page closes: makes sure the socket receiver is registered and shows the
     * bar again.
     */
    public void showBar() {
        startReceiver();
        mBinding.bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * A chat page covers the content frame without the bar; checkinChannelInfo calls this before
     * pushing ChatFragment.
     */
    public void hideBar() {
        mBinding.bottomNavigation.setVisibility(View.GONE);
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    /**
     * Stores the deep-link channel id so fragments can read it through the activity.
     */
    public void setNotificationChannelId(String notificationChannelId) {
        this.notificationChannelId = notificationChannelId;
    }

    /**
     * Rebuilds the bar, then re-adds or shows the alerts fragment, then reinstalls the tab
     * listener. Both arguments are true here, so this always builds the three-tab layout and its
     * matching position mapping.
     */
    public void showOrhide() {
        initView(true);
        initData();
        initListener(true);
    }

    /**
     * Fetches the contact list only to read the server's messaging flag. If it differs from the
     * flag stored under message, the new value is stored and showOrhide rebuilds the tabs; a
     * matching flag leaves the UI alone. Example: stored false and server true stores true and
     * rebuilds. Any exception while building the request is only logged.
     */
    private void loadData() {
        try {
            ObservedApiOperation<ChannelListResponse> operation = homeViewModel.getcontacts(user.getAuthToken(), "");
            operation.complete().observe(this, response -> {
                Integer code = null;

                if (response != null) {
                    code = response.getCode();
                }

                String error = response != null ? response.getError() : null;
                if (code != null && code == AppConstants.CODE_SUCCESS) {
                    if (response.getResult().isEnablemessaging() != MMKVUtils.getBooleanvalue("message")) { //state changed
                        MMKVUtils.setBooleanvalue("message", response.getResult().isEnablemessaging());
                        showOrhide();
                    }
                }
            });
            // The observer is attached before send so the response cannot arrive unobserved.
            operation.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // EasyPermissions reports here which of the requested permissions were denied.
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    /**
     * EasyPermissions sees the results first so it can run its own callbacks. The Bluetooth
     * request is then chained, and the audio service start is retried against whatever is now
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // One request runs at a time, so the Bluetooth one follows the answer to open()'s.
        if (permissions.length > 0 && !Arrays.asList(permissions).contains(Manifest.permission.BLUETOOTH_SCAN)) {
            openJurisdiction.openBlueTooth(this);
        }
        // Runs after every result so the audio receiver starts as soon as the Bluetooth grants
        // arrive; startAudioReceiver checks the grants itself.
        startAudioReceiver();
    }

    /**
     * The chat module's BLE audio receiver runs once both Bluetooth permissions are granted, or at
     * once below Android 12, where they don't exist.
     */
    private void startAudioReceiver() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
            // startForegroundService is needed from Android 8, where the started service has to
            // promote itself to the foreground soon after starting.
            ContextCompat.startForegroundService(this, new Intent(this, AudioReceiveService.class));
        }
    }

    /**
     * Registers the device for pushes. It subscribes to the notify topic and only logs the result,
     * then fetches the FCM token, sends it to the server via updevice and stores it under
     * GoogleToken. Both tasks run asynchronously: the FCM service is stopped and started again
     * right away, without waiting for them.
     */
    public void addDev() {
        FirebaseMessaging.getInstance().subscribeToTopic("notify").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg = getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = getString(R.string.msg_subscribe_failed);
                }
                Log.e("TAG", msg);
            }
        });
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e("TAG", "getInstanceId failed", task.getException());
                return;
            }
            String token = task.getResult();

            // onCreate calls addDev only when user is non-null, so the auth token read here comes
            // from that user.
            updevice(token, user.getAuthToken());
            MMKVUtils.setDeviceValue("GoogleToken", token);
            String msg = getString(R.string.msg_token_fmt, token);
            Log.e("TAG", msg);
        });
        stopService(new Intent(HomeActivity.this, FcmMessagService.class));
        startService(new Intent(HomeActivity.this, FcmMessagService.class));
    }

    /**
     * The add_device value is set to true as soon as the operation completes, without reading the
     * response. onCreate calls addDev only while that value is null or empty. Exceptions while
     * building the call are logged.
     */
    public void updevice(String token, String authToken) {
        try {
            ObservedApiOperation<NotifyResponse> operation = homeViewModel.pushNotification(token, authToken);
            operation.complete().observe(this, response -> {
                MMKVUtils.setStringvalue("add_device", "true");
            });
            operation.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Shows the finger_auth_alert layout in a dialog that back and outside touches cannot cancel;
     * no buttons are attached to it here.
     */
    private void authorFinger() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.finger_auth_alert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(contentView);
        final AlertDialog dia = builder.create();
        dia.setCanceledOnTouchOutside(false);
        dia.setCancelable(false);
        dia.show();
        AppUtil.setAlertButtonStyle(dia, this);
    }

    /**
     * Shows a full-screen gesture lock. With no access token the saved gesture is cleared and
     * nothing is shown. An earlier lock window is dismissed first, so at most one stays open, and
     * the attempt counter restarts at 4.
     */
    private void setGesture() {
        String acctoken = appPre.getAccessToken();
        if (acctoken == null) {
            appPre.setGesture("");
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        count = 4;
        View contentView = LayoutInflater.from(this).inflate(R.layout.gesture_login, null);
        TextView tv = (TextView) contentView.findViewById(R.id.forget_gesture);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who forgot the gesture can only get past the lock by logging out.
                logout();
            }
        });
        TextView msgTxt = (TextView) contentView.findViewById(R.id.set_desc);
        GestureLockView lockView = (GestureLockView) contentView.findViewById(R.id.lock_ly);
        lockView.setGestureLockListener(new OnGestureLockListener() {
            @Override
            public void onStarted() {
                Log.i("onStarted", "onStarted");
            }

            @Override
            public void onProgress(String progress) {
                Log.i("progress", "progress");
            }

            @Override
            public void onComplete(String result) {
                String tag = appPre.getGesture();
                // The drawn pattern string has to equal the saved gesture exactly; a match only
                // dismisses the window.
                if (tag.equals(result)) {
                    popupWindow.dismiss();
                } else {
                    --count;
                    if (count == 0) {
                        logout();
                    } else {
                        // After the first miss this reads as the error text, then 3, a space and
                        // the count text, shown in red-orange.
                        msgTxt.setText(getString(R.string.gesture_login_error) + count + " " + getString(R.string.count));
                        msgTxt.setTextColor(getResources().getColor(R.color.red_orange));
                    }
                }
                // Clears the drawn pattern after every attempt, right or wrong, so the next try
                // starts blank.
                lockView.clearView();
            }
        });
        // Fills the screen. A background drawable is set so the outside-touch setting takes effect
        // on older platform versions.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.bottom_popwindow);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks the server to end the session and acts only on a success status. It then closes the
     * socket (errors are logged), clears preferences and restarts at UserActivity in a cleared
     * task. A null or unsuccessful response leaves everything as it was, including the gesture
     * window.
     */
    private void logout() {
        ObservedApiOperation<LogoutResponse> operation = homeViewModel.logout(appPre.getAccessToken());
        operation.complete().observe(this, response -> {
            String status = null;
            if (response != null) {
                status = response.getStatus();
            }
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                try {
                    SocketClient.getInstance(HomeActivity.this).close();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
                appPre.clear();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(HomeActivity.this, UserActivity.class);
                startActivity(intent);
            }
        });
        operation.send();
    }

    public boolean isFromUnionPay() {
        return isFromUnionPay;
    }

    public void setFromUnionPay(boolean fromUnionPay) {
        isFromUnionPay = fromUnionPay;
    }

    /**
     * Prepares the activity in order: deep link, chat SDK, notification channel, user check, view
     * models and layout, restored fragments, tabs, permissions, socket, services, receivers,
     * device registration and notification extras. The tabs need mBinding and restoreFragments
     * before them, and the receivers need mBinding because they touch the bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BadgeNumber badgeManager = new BadgeNumber();
        badgeManager.setnum(3);

        // mViewModel is only handed to messagesListAdapter before it plays a voice message.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel.class);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // A VIEW intent with a URI is treated as the payment-return link. channel_id is stored,
        // and is_continue must be present and numeric, because parseInt throws on anything else.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String channel_id = data.getQueryParameter("channel_id");
            setNotificationChannelId(channel_id);
            int is_continue = Integer.parseInt(data.getQueryParameter("is_continue"));
            if (is_continue == 0) {//payment completed
                setFromUnionPay(true);
            } else {
                setFromUnionPay(false);
            }
        }

        // The chat SDK starts only when an app ID is stored. The stored access token and preview
        // flag go with it, and the result is only logged.
        if (!MMKVUtils.getStringvalue("appID").equals("")) {
            String appId = MMKVUtils.getStringvalue("appID");
            String token = MMKVUtils.getStringvalue("accessToken");
            Boolean isPreview = MMKVUtils.getBooleanvalue("app_login_preview");
            NorriraIM.initSdk(this, getApplication(), appId, token, isPreview, new IMOnResultListener() {
                @Override
                public void onSuccess() {
                    Log.i("micmdchat", "initialization success");
                }

                @Override
                public void onError(Exception e) {
                    Log.i("micmdchat", "initialization failed");
                }
            });
        }

        // Kept to play incoming voice messages from WebSocketMessageReceiver; it is not attached
        // to a list in this class.
        messagesListAdapter = new MessagesListAdapter<>(this);

        noticeVoice = new NoticeVoice();

        //创建通知渠道
        noticeVoice.createNotificationChannel(this);

        // Writes 800 as the emoji keyboard height on every creation, replacing any stored height.
        final SharedPreferences prefs = getSharedPreferences("EmojiKeyboard", Context.MODE_PRIVATE);

        prefs.edit().putInt("SoftKeyboardHeight", 800).apply();

        // AppUtil switches the UI to the English locale.
        AppUtil.isChangeLanguage(this, Locale.ENGLISH);

        this.getWindow().setBackgroundDrawable(getDrawable(R.color.white));
        baseHomeActivity = this;
        // When notifications are off for the app, a dialog offers to open the app's notification
        // settings; cancel just closes it.
        boolean isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isEnabled) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.notification))
                    .setMessage(getString(R.string.notification_error))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.item_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtil.jumpNotificationSetting(HomeActivity.this);
                        }
                    }).show();
            AppUtil.setAlertButtonStyle(dialog, HomeActivity.this);
        }
        // userid is what the new_client socket message is compared with.
        user = appPreferences.getUser();
        if (user != null) {
            userid = user.getUserId();
        }
        // Without a stored user the session is treated as gone: preferences are cleared and
        // UserActivity starts in a fresh task.
        if (user == null) {
            appPreferences.clear();
            Intent intent1 = new Intent();
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.setClass(this, UserActivity.class);
            startActivity(intent1);
            finish();
        }
        // The application context outlives this activity; it is used for toasts and for inflating
        // rootView.
        mContext = getApplicationContext();
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(com.dravovia.notify.ui.HomeViewModel.class);

        mChatViewModel = ViewModelProviders.of(this, viewFactory).get(ChatViewModel.class);

        // Binding to the content view has to happen before showOrhide, which works on
        // mBinding.bottomNavigation.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_home, null);


        // On recreation the fragment manager restores its own fragments, so they are picked up
        // again instead of adding a second set.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        // Builds the three-tab bar, shows the alerts fragment and installs the tab listener.
        showOrhide();

        // Starts the chat module's permission requests. startAudioReceiver runs now for the cases
        // already granted or below Android 12, and runs again from onRequestPermissionsResult.
        openJurisdiction = new IMOpenJurisdiction();
        openJurisdiction.open(this);
        openJurisdiction.openBlueTooth(this);
        startAudioReceiver();

        // When the app is subject to battery optimisation, it asks for an exemption and opens the
        // auto-start settings.
        if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(this)) {
            FcfrtAppBhUtils.requestIgnoreBatteryOptimizations(this);
            FcfrtAppBhUtils.openAutoStartSettings(this);
        }
        // The socket is opened before the foreground service starts and before the receivers that
        // handle its messages are registered.
        openMyWebSocket();
        ContextCompat.startForegroundService(this, new Intent(this, ForegroundService.class)
                .setAction(AppConstants.ACTION.START_FOREGROUND_ACTION));
        startReceiver();
        // Actions handled by broadcastReceiver; the filter also lists message and connectivity
        // changes, which have no branch there.
        IntentFilter filter = new IntentFilter();
        filter.addAction(SOCKET_RECONNECT);
        filter.addAction("403Request");
        filter.addAction("refresh_home");
        filter.addAction("message");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("start_socket");
        filter.addAction("showNewAlertPopup");
        // RECEIVER_NOT_EXPORTED exists from API 33. With it, broadcasts sent by other apps are not
        // delivered to this receiver; below 33 RECEIVER_PERMISSION does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);
        }

        // Clears the in-video state on each creation of the home screen.
        appPre.setCurrentUserInVideo(false);
        // Device registration runs only for a signed-in user and only while add_device has never
        // been set.
        if (user != null && (MMKVUtils.getStringvalue("add_device") == null || MMKVUtils.getStringvalue("add_device").equals(""))) {
            addDev();
        }
        // Extras come from tapping a notification. Each one is logged, and unless type is 4 GoChat
        // opens that channel on the disk executor. type is compared as an Object, so only the
        // String 4 matches and an Integer 4 would not.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().get(key) + "";
                Log.e("TAG", "Key: " + key + " value: " + value);
            }
            Object channel_id = getIntent().getExtras().get("channel_id");
            Object type = getIntent().getExtras().get("type");
            if (type == null || !type.equals("4")) {
                appExecutors.diskIO().execute(() -> {
                    GoChat((String) channel_id);
                });
            }
        }
    }

    /**
     * After recreation, points the tab fields at the fragments the manager restored and hides each
     * one, so initData can show alerts without a duplicate set. Fragments of other types, such as
     * restored chat pages, are not hidden.
     */
    private void restoreFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertsFragment) {
                alertsFragment = (AlertsFragment) fragment;
            } else if (fragment instanceof IMCoworkersFragment) {
                messageListFragment = (IMCoworkersFragment) fragment;
            } else if (fragment instanceof CoworkersFragment) {
                coworkersFragment = (CoworkersFragment) fragment;
            } else if (fragment instanceof ProfileFragment) {
                profileFragment = (ProfileFragment) fragment;
            } else {
                continue;
            }
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss does not throw if the state has already been saved; in that case
        // the change may be lost on a later restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Registers the socket-message receiver once, not exported on API 33 and up and guarded by the
     * app permission below that.
     */
    public void startReceiver() {
        if (start == false) {
            mReceiver = new WebSocketMessageReceiver();
            IntentFilter filter = new IntentFilter(MESSAGE_RECEIVED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);
            }
            start = true;
        }
    }

    /**
     * Rebuilds the bar from scratch. With enable true it holds Alerts, Coworkers and Profile at
     * positions 0 to 2; with false only Alerts and Profile at 0 and 1. Either way it ends on item
     * 0, and initListener has to be called with the same boolean.
     */
    public void initView(boolean enable) {
        if (enable) {
            mBinding.bottomNavigation.removeAllItems();
            AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.alerts), R.drawable.titlebar_home, R.color.wihtef8);
            AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.coworkers), R.drawable.titlebar_message, R.color.wihtef8);
            AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.profile), R.drawable.titlebar_mine, R.color.wihtef8);
            mBinding.bottomNavigation.addItem(item1);
            mBinding.bottomNavigation.addItem(item2);
            mBinding.bottomNavigation.addItem(item3);
        } else {
            mBinding.bottomNavigation.removeAllItems();
            AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.alerts), R.drawable.titlebar_home, R.color.wihtef8);
            AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.profile), R.drawable.titlebar_mine, R.color.wihtef8);
            mBinding.bottomNavigation.addItem(item1);
            mBinding.bottomNavigation.addItem(item3);
        }
        mBinding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        mBinding.bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#ff000000"));
        // With force tint on and coloring off, every item uses these fixed colors rather than
        // per-item colors.
        mBinding.bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.white));
        mBinding.bottomNavigation.setForceTint(true);
        mBinding.bottomNavigation.setTranslucentNavigationEnabled(true);
        mBinding.bottomNavigation.setColored(false);
        mBinding.bottomNavigation.setCurrentItem(0);
    }


    /**
     * The badge count is passed to MyService as the badgeCount extra.
     */
    public void setBadges(int num) {
        Intent intent = new Intent(this, MyService.class);
        intent.putExtra("badgeCount", num);
        startService(intent);
    }

    /**
     * Shows an unread count on the item at index 1: Coworkers in the three-tab layout, Profile in
     * the two-tab one. For example, setCount(5) shows a red badge with 5, while setCount(0) clears
     * it with empty text. Nothing is set while the bar has no items.
     */
    public void setCount(int num) {
        String conunt = String.valueOf(num);
        if (num != 0) {
            AHNotification notification1 = new AHNotification.Builder()
                    .setText(conunt)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                    .build();
            if (mBinding.bottomNavigation.getItemsCount() != 0) {
                if (mBinding.bottomNavigation.getItemsCount() >= 1) {
                    mBinding.bottomNavigation.setNotification(notification1, 1);
                }
            }
        } else { //no unread messagse
            if (mBinding.bottomNavigation.getItemsCount() != 0) {
                if (mBinding.bottomNavigation.getItemsCount() >= 1) {
                    mBinding.bottomNavigation.setNotification("", 1);
                }
            }
        }
    }

    /**
     * Same as setCount but on index 0, the Alerts item, which exists in both layouts.
     */
    public void setCountAlert(int num) {
        String conunt = String.valueOf(num);
        if (num != 0) {
            AHNotification notification1 = new AHNotification.Builder()
                    .setText(conunt)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.red))
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                    .build();
            if (mBinding.bottomNavigation.getItemsCount() != 0) {
                if (mBinding.bottomNavigation.getItemsCount() >= 1) {
                    mBinding.bottomNavigation.setNotification(notification1, 0);
                }
            }
        } else { //no unread messagse
            if (mBinding.bottomNavigation.getItemsCount() != 0) {
                if (mBinding.bottomNavigation.getItemsCount() >= 1) {
                    mBinding.bottomNavigation.setNotification("", 0);
                }
            }
        }
    }

    /**
     * Creates the alerts fragment on first use, then adds it to content_frame or shows it if it is
     * already added, and records it as the current fragment.
     */
    private void initData() {
        if (alertsFragment == null) {
            alertsFragment = AlertsFragment.newInstance("");
        }
        if (!alertsFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, alertsFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(alertsFragment).commitAllowingStateLoss();
        }
        currentFragment = alertsFragment;
    }


    /**
     * Replaces the tab listener. flag true maps positions 0, 1, 2 to alerts, coworkers and
     * profile; flag false maps 0 and 1 to alerts and profile, matching initView's two-tab bar.
     * Each tab fragment is created lazily and reused, and returning true accepts the selection.
     */
    public void initListener(boolean flag) {

        mBinding.bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Log.d(TAG, "onTabSelected: position:" + position + ",wasSelected:" + wasSelected);
                if (flag) {
                    if (position == 0) {
                        if (alertsFragment == null) {
                            alertsFragment = AlertsFragment.newInstance("");
                        }
                        addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), alertsFragment);
                        // Every switch to the alerts tab broadcasts refreshAlert with
                        // FlagShowDialog set to true.
                        Intent intent = new Intent("refreshAlert");
                        intent.putExtra("FlagShowDialog", true);
                        sendBroadcast(intent);
                    } else if (position == 1) {
                        // With a stored chat app ID the coworkers tab uses the chat SDK's
                        // fragment; otherwise it uses the app's own CoworkersFragment.
                        if (!MMKVUtils.getStringvalue("appID").equals("")) {
                            if (messageListFragment == null) {
                                messageListFragment = new IMCoworkersFragment();
                            }
                            addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), messageListFragment);
                        } else {
                            if (coworkersFragment == null) {
                                coworkersFragment = CoworkersFragment.newInstance("");
                            }
                            addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), coworkersFragment);
                        }
                    } else if (position == 2) {
                        if (profileFragment == null) {
                            profileFragment = ProfileFragment.newInstance("");
                        }
                        addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), profileFragment);
                    }
                } else {
                    if (position == 0) {
                        if (alertsFragment == null) {
                            alertsFragment = AlertsFragment.newInstance("");
                        }
                        addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), alertsFragment);
                    } else if (position == 1) {
                        if (profileFragment == null) {
                            profileFragment = ProfileFragment.newInstance("");
                        }
                        addOrShowFragment(HomeActivity.this.getSupportFragmentManager().beginTransaction(), profileFragment);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Hides the current fragment and adds or shows the target in one transaction, then records the
     * target as current. Picking the fragment already shown does nothing. currentFragment must
     * already be set, which initData does.
     */
    protected void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        if (currentFragment == fragment)
            return;
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.content_frame, fragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /**
     * Passes results on to a ChatFragment in content_frame. findFragmentById prefers the most
     * recently added fragment there, so a chat page pushed on top receives the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof ChatFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back is ignored while a HomeFragment is in content_frame. Otherwise a refresh_home broadcast
     * goes out when exactly two back-stack entries exist, and then the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment) {
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) { //回退到上一页面，触发home刷新
                sendBroadcast(new Intent("refresh_home"));
            }
            super.onBackPressed();
        }

    }

    /**
     * Each resume re-checks the server's messaging flag, registers the socket receiver if it is
     * missing, and removes all of this app's notifications from the shade.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        Log.e("HomeActivity", "HomeActivity-onResume");
        if (start == false) {
            startReceiver();
        }
        NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        systemService.cancelAll();
    }

    /**
     * Opens a chat for a channel id, called on the disk executor. Only the first member row is
     * used: channel type 0 adds that row as the single receiver, anything else adds every listed
     * member. With no rows nothing opens. An empty channel id in the row sends it to
     * checkinChannelInfo to create the channel first.
     */
    public void GoChat(String channelID) {
        List<NewChannelMemberModel> userByChannelId = newChannelMemberUserDao.getUserByChannelId(channelID);
        if (userByChannelId == null || userByChannelId.size() == 0) {
            return;
        }
        NewChannelMemberModel user = userByChannelId.get(0);
        if (user.getChanneltype() == 0) {
            isGroup = false;
            ChannelMemberEntity channelMemberEntity = new ChannelMemberEntity(user);
            memberModels.add(channelMemberEntity);
        } else {
            isGroup = true;
            List<NewChannelMember> channelmember = user.getChannelmember();
            for (NewChannelMember member : channelmember) {
                ChannelMemberEntity model = new ChannelMemberEntity(member);
                memberModels.add(model);
            }
        }

        if (user.getChannelid().equals("")) {
            checkinChannelInfo(user);
        } else {
            // Fragment transactions run on the main thread, so the push is posted to the main
            // looper.
            Handler mainHandler = new Handler(getMainLooper());
            mainHandler.post(() -> {
                ChatFragment chatFragment = new ChatFragment();
                Bundle arg = new Bundle();
                arg.putString("channelId", user.getChannelid());
                arg.putString("title", user.getUsername());
                arg.putSerializable("receiver", (Serializable) memberModels);
                arg.putBoolean("isGroup", isGroup);
                chatFragment.setArguments(arg);
                // The chat_page back-stack name is what showNewAlertPopup looks for when it pops a
                // chat before returning to alerts.
                this.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, chatFragment).addToBackStack("chat_page").commitAllowingStateLoss();
            });
        }
    }

    /**
     * Creates a channel holding the other user and the signed-in user, then opens it under the
     * channel id from the server. memberModels is reset and refilled as in GoChat. A success hides
     * the bar and pushes ChatFragment; any other non-null response shows its message in a toast.
     */
    private void checkinChannelInfo(NewChannelMemberModel channelUser) {
        boolean isGroupChannel;
        memberModels.clear();
        if (channelUser.getChanneltype() == 0) {
            ChannelMemberEntity model = new ChannelMemberEntity(channelUser);
            memberModels.add(model);
            isGroupChannel = false;
        } else {
            List<NewChannelMember> channelmember = channelUser.getChannelmember();
            for (NewChannelMember member : channelmember) {
                ChannelMemberEntity model = new ChannelMemberEntity(member);
                memberModels.add(model);
            }
            isGroupChannel = true;
        }
        List<String> members = new ArrayList<>();
        members.add(channelUser.getUserId());
        members.add(appPreferences.getUser().getUserId());
        ObservedApiOperation<CreateGroupResponse> operation = mChatViewModel.createChannel(appPreferences.getUser().getUserId(), members, 0);

        Handler mainHandler = new Handler(getMainLooper());
        // GoChat calls this from the disk executor, so attaching the observer and sending are
        // posted to the main looper together.
        mainHandler.post(() -> {
            operation.complete().observe(this, response -> {
                String status = null;
                if (response != null) {
                    status = response.getStatus();
                }
                if (!TextUtils.isEmpty(status) && status.equals("success")) {
                    String groupId = response.getGroupModel().getChannelId();
                    ChatFragment commonFragment = new ChatFragment();
                    Bundle arg = new Bundle();
                    arg.putString("channelId", groupId);
                    arg.putString("title", channelUser.getUsername());
                    arg.putSerializable("receiver", (Serializable) memberModels);
                    arg.putBoolean("isGroup", isGroupChannel);

                    commonFragment.setArguments(arg);
                    hideBar();
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, commonFragment).addToBackStack("chat_page").commitAllowingStateLoss();
                } else if (response != null) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            operation.send();
        });
    }

    /**
     * When a gesture or finger lock is set, the lock screen is scheduled one second after every
     * start, so coming back from the background asks for it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (appPre.getGesture().length() > 0 || appPre.getFingerLock().length() > 0)
            popupHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Removes both receivers. unRegister tolerates a socket receiver that was never registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegister();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Opens the shared socket once per stored flag: hasOpendSocket is set before connecting, so
     * later calls return at once. A client that is not open is created and reset. connect runs
     * only from NOT_YET_CONNECTED while isOpened is false. The opened listener only logs, and
     * failures are logged with the flag still set.
     */
    private void openMyWebSocket() {
        if (appPre.getHasOpendSocket()) {
            Log.e("****socket****", "socket has opend, return");
            return;
        } else {
            appPre.setHasOpendSocket(true);
        }
        if (!SocketClient.isOpened) {
            try {
                SocketClient.getInstance(getApplicationContext());
                SocketClient.reset();
            } catch (Exception e) {
                Log.e("Interrupted", "" + e);
            }
        }
        try {
            ReadyState readyState = SocketClient.getInstance(getApplicationContext()).getReadyState();
            Log.e("****socket****", "socket isopend ready");
            if (readyState.equals(ReadyState.NOT_YET_CONNECTED)) {
                if (!SocketClient.isOpened) {
                    Log.e("****socket****", "socket isopend = false");
                    SocketClient.getInstance(getApplicationContext()).connect();
                    Log.e("****socket****", "try connect socket");
                }
                SocketClient.getInstance(getApplicationContext()).setSocketOpenedListener(new SocketClient.SocketOpenedListener() {
                    @Override
                    public void socketOpened() {
                        Log.e("****socket****", "socket isopend = true");
                    }
                });
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That case is logged, so onDestroy can call this without checking first.
     */
    public void unRegister() {
        try {
            unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            Log.i("HomeActivity", "Receiver not registered");
        }
    }

    /**
     * Forced-logout prompt shown when another client signs in. The No button only closes it; Ok
     * clears the user-level MMKV file and restarts at UserActivity in a fresh task.
     */
    public void showDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setPositiveButton("No", (dialog, which) -> cusLogDiaDetail.dismiss());
        customBuilder.setNegativeButton("Ok", (dialog, which) -> {
            cusLogDiaDetail.dismiss();
            MMKVUtils.MMKVUSERLEVELFILEClear();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(HomeActivity.this, UserActivity.class);
            startActivity(intent);
        });
        cusLogDiaDetail = customBuilder.create(R.layout.dialog_fourcelogout);
        cusLogDiaDetail.show();
    }

    /**
     * Parses each socket broadcast as JSON and routes it by its type field. Chat content types
     * rebroadcast message so open lists refresh, presence types rebroadcast
     * refresh_middle_recycle, and open_message and close_message store the messaging flag and
     * broadcast badge. Unknown types do nothing.
     */
    public class WebSocketMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            String channel_id = "";
            String type = "";
            String text = "";
            String channel_type = "";
            String file = "";
            boolean autoplay_voice_message = false;
            try {
                String msgStr = intent.getStringExtra(MESSAGE_RECEIVED);
                Log.e("HomeActivity", msgStr);
                // The invalid-session text is checked before JSON parsing. It closes the app's
                // connection, clears preferences and returns to UserActivity without reaching the
                // switch.
                if (msgStr.contains("The session is invalid")) {
                    NorriRaApplication application = (NorriRaApplication) getApplication();
                    application.closeConnect();
                    appPreferences.clear();
                    Intent intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent2.setClass(context, UserActivity.class);
                    startActivity(intent2);
                    finish();
                    return;
                }
                // Gson parsing into a raw Map gives strings, Doubles and Booleans. That is why
                // channel_type arrives as 1.0 or 2.0 rather than 1 or 2, and why the Boolean cast
                // below works.
                map = gson.fromJson(msgStr, map.getClass());
                if (map.get("channel_id") != null) {
                    channel_id = map.get("channel_id").toString();
                }
                // If parsing fails or type is absent, the catch logs it and type stays empty, so
                // no case in the switch matches.
                type = map.get("type").toString();
                if (map.get("file") != null) {
                    file = map.get("file").toString();
                }
                if (map.get("text") != null) {
                    text = map.get("text").toString();
                }
                if (map.get("channel_type") != null) {
                    channel_type = map.get("channel_type").toString();
                }
                if (map.get("autoplay_voice_message") != null) {
                    autoplay_voice_message = (Boolean) map.get("autoplay_voice_message");
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
            switch (type) {
                case "pdf":
                    Intent reflesh = new Intent("message");
                    sendBroadcast(reflesh);
                    break;
                case "new_client":
                    // Acts only when the message's receiver is this user: the connection is closed
                    // and the forced-logout prompt shown.
                    if (userid.equals(map.get("receiver").toString())) {
                        NorriRaApplication application = (NorriRaApplication) getApplication();
                        application.closeConnect();
                        showDialog();
                    }
                    break;
                case "voice":
                    Intent refleshVoice = new Intent("message");
                    sendBroadcast(refleshVoice);
                    // Voice autoplay has two paths. Without channel_type, a voice message plays
                    // only when the AUTOPLAY setting is on and its channel equals the stored
                    // group_channel. With channel_type 1.0 or 2.0, it plays when the message
                    // itself asks for autoplay. In both, vpath keeps a file repeated in two pushes
                    // from playing twice.
                    if (channel_type.equals("")) {
                        if (MMKVUtils.getBooleanvalue("AUTOPLAY")) {
                            if (MMKVUtils.getStringvalue("group_channel") != null) {
                                if (MMKVUtils.getStringvalue("group_channel").equals(channel_id)) {
                                    if (!vpath.equals(file)) {
                                        vpath = file;
                                        // The adapter gets the view model just before
                                        // loadVoiceNew, which plays the new file.
                                        messagesListAdapter.setViewModel(mViewModel);
                                        messagesListAdapter.loadVoiceNew(file);
                                    }
                                }
                            }
                        }
                    } else {
                        if (channel_type.equals("1.0") || channel_type.equals("2.0")) {
                            if (autoplay_voice_message) {
                                if (!vpath.equals(file)) {
                                    vpath = file;
                                    messagesListAdapter.setViewModel(mViewModel);
                                    messagesListAdapter.loadVoiceNew(file);
                                }
                            }
                        }
                    }
                    break;
                case "text":
                    Intent refleshText = new Intent("message");
                    sendBroadcast(refleshText);
                    break;
                case "photo":
                    Intent refleshPhoto = new Intent("message");
                    sendBroadcast(refleshPhoto);
                    break;
                case "open_message":
                    // The stored flag is the one loadData compares with the server; badge tells
                    // listeners to redraw.
                    MMKVUtils.setBooleanvalue("message", true);
                    Intent openmsg = new Intent("badge");
                    sendBroadcast(openmsg);
                    break;
                case "close_message":
                    MMKVUtils.setBooleanvalue("message", false);
                    Intent closemsg = new Intent("badge");
                    sendBroadcast(closemsg);
                    break;
                case "ehr_request":
                    Intent Openehr = new Intent("message");
                    sendBroadcast(Openehr);
                    break;
                case "ehr_status_update":
                    Intent ehr_status_update = new Intent("ehr_status_update");
                    sendBroadcast(ehr_status_update);
                    break;
                case "online":
                    Intent online = new Intent("refresh_middle_recycle");
                    sendBroadcast(online);
                    break;
                case "offline":
                    Intent offline = new Intent("refresh_middle_recycle");
                    sendBroadcast(offline);
                    break;
                case "contact_update":
                    Intent new_contact = new Intent("new_contact");
                    // The message's text field is forwarded as the contact extra of new_contact.
                    new_contact.putExtra("contact", text);
                    sendBroadcast(new_contact);
                    break;
            }

        }
    }
}
