/*
 * Shows the signed-in user's alert list and runs the actions on each alert: take, escort, untake
 * and complete. Loading is a chain of server calls, each started from the previous call's
 * observer. init reports the app version, then updateVersion calls getZone, which stores server
 * flags through MMKVUtils and fills zoneids from the active zones. getAlerts then passes the alert
 * response to onChanged, which rebuilds the list and its click handlers, and every successful
 * action calls getZone again so the list is reloaded from the server. Shared fields carry state
 * between steps: zoneids, the reason lists from the last alert response, and the chosen reason
 * strings read by takeAlerts and completeAlerts.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.AlertResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.UpdateVersionResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutImportBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.AlertModel;
import com.dravovia.notify.model.AlertReason;
import com.dravovia.notify.model.FallReason;
import com.dravovia.notify.model.NewChannelList;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.model.User;
import com.dravovia.notify.model.ZonesModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppConstants;
import com.dravovia.notify.util.AppLogger;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.DeviceIdUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Injected under activity scope. It also receives the CALL_PHONE permission result through the
 * EasyPermissions callbacks near the end of the class.
 */
@ActivityScope
public class AlertsFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Used in onCreateView to obtain the LoginViewModel that issues every server call in this
     * fragment.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Supplies the logged-in user read in onCreateView; the logout broadcast clears it.
     */
    @Inject
    AppPreferences preferences;

    public static final String SHOW_NEW_ALERT_POPUP = "showNewAlertPopup";

    /**
     * Set in onCreateView and set to null in onDestroy. Every request method dereferences it
     * inside a try block that only logs an exception.
     */
    private LoginViewModel mViewModel;
    /**
     * Wraps the layout_import data binding. Views such as swRefresh, recyclerView, tvNoalerts and
     * userName are reached through get().
     */
    private AutoClearedValue<LayoutImportBinding> mBinding;
    private AlertAdaptor adapter;
    /**
     * Read once in onCreateView from preferences. Its auth token goes with every request, and its
     * id is compared in the location-click rule.
     */
    private User user;

    /**
     * dialog is the non-cancelable loading dialog that is shown while a request runs and dismissed
     * by the response handlers. custDialog holds whichever choice dialog (reason or IGT) was built
     * last, so getAlert and onChanged can close it when the list is rebuilt.
     */
    private AlertDialog dialog, custDialog;
    private HomeActivity homeActivity;
    /**
     * Filled only by loadData from the contacts response.
     */
    private NewChannelList channelList;
    /**
     * Sixty-second timer started with the reason dialog. If it finishes before the user answers,
     * the alert is completed with "ReasonNotRecorded".
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Ids of the active zones, written by getZone and getBadge and sent by getAlerts and getAlert.
     * The zone step must finish before the alert step reads it.
     */
    private int[] zoneids;
    /**
     * Both lists come from the last response handled by onChanged and stay null until then. A null
     * alertReasons selects the three fixed reason options, and a null fallReasons selects the
     * fixed IGT options.
     */
    private List<AlertReason> alertReasons;
    private List<FallReason> fallReasons;
    /**
     * Reason text sent by completeAlerts. It is set by the reason dialogs, the timer or the
     * single-reason shortcut, and completeAlerts replaces it with "NA" when reason capture is off.
     */
    private String alertReasonType = "";
    /**
     * Fall type sent by takeAlerts. An IGT dialog choice sets it, and takeAlerts resets it to an
     * empty string once the response or an exception arrives, so a later plain take sends "".
     */
    private String igtAlertType = "";
    /**
     * Holds the session-expired dialog so that its own button handlers can dismiss it.
     */
    private CustomDialog cusLogDiaDetail;
    /**
     * Action names the receiver is registered for. INVALID is the error text that, together with
     * code 403, opens the session-expired dialog instead of a toast.
     */
    private String REFRESH = "refreshAlert";
    private String MESSAGE = "message";
    private String BAGES = "badge";
    private String INVALID = "Invalid token";

    /**
     * Fixed fall types sent as igtAlertType when the server supplies no enabled fall reason.
     */
    private static final String NO_FALL = "NO_FALL";
    private static final String CONFIRMED_FALL_WITHOUT_INJURY = "CONFIRMED_FALL_WITHOUT_INJURY";
    private static final String CONFIRMED_FALL_WITH_INJURY = "CONFIRMED_FALL_WITH_INJURY";

    /**
     * Dispatches on the action string alone; any action other than the four registered ones does
     * nothing.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A refresh broadcast restarts the load chain. Only the presence of the
            // "FlagShowDialog" extra matters, not its value; when it is present, the loading
            // dialog is shown first.
            if (action.equals(REFRESH)) {
                init(intent.hasExtra("FlagShowDialog"));
            } else if (!action.equals(MESSAGE)) {
                // "message" broadcasts need no handling here
                if (action.equals(BAGES)) {
                    // Badge broadcasts take the shorter path through getBadge and getAlert, which
                    // does not dismiss the loading dialog on success.
                    getBadge();
                } else if (action.equals("logoutUser")) {
                    ((NorriRaApplication) requireContext().getApplicationContext()).closeConnect();
                    // After the connection is closed through the application object, stored
                    // preferences are wiped and UserActivity starts with NEW_TASK and CLEAR_TASK,
                    // so every activity of the old task is dropped. finish() also ends the host
                    // activity.
                    preferences.clear();
                    Toast.makeText(context, "You have been logged out by administrator.", Toast.LENGTH_SHORT).show();
                    Intent it = new Intent();
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    it.setClass(context, UserActivity.class);
                    startActivity(it);
                    getActivity().finish();
                }
            }
        }
    };

    /**
     * Puts the title into the arguments bundle under "title", so it is kept when the system
     * recreates the fragment.
     */
    public static AlertsFragment newInstance(String title) {
        AlertsFragment f = new AlertsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the chain here reloads the list from the server each time the fragment
        // returns to the foreground.
        homeActivity.showBar();
        init(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The LoginViewModel must exist before init(false) below, because every request goes
        // through it.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        LayoutImportBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_import, container, false);
        mBinding = new AutoClearedValue<>(this, dataBinding);
        // mActivity comes from BaseFragment. The cast requires the host to be a HomeActivity,
        // whose bar, counts and badges this fragment updates.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.showBar();
        // A loading dialog without a message that the user cannot cancel; only the response
        // handlers and the action paths close it.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        // getUser must return a user here. Its name is shown at once, and its token is used by
        // every later call.
        user = preferences.getUser();
        mBinding.get().userName.setText(user.getUsername());
        // A pull to refresh skips the version report and starts at getZone. The response handlers
        // stop the spinner through setRefreshing(false).
        mBinding.get().swRefresh.setOnRefreshListener(() -> {
            getZone();
            dialog.show();
        });

        // Shows the loading dialog for the first load. Any exception from showing it is swallowed
        // so that view creation continues.
        try {
            if (dialog != null) {
                if (!dialog.isShowing())
                    dialog.show();
            }
        } catch (Exception e) {
        }

        init(false);

        // The four actions are registered on the host activity rather than on the view, and
        // onDestroy removes that registration.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("logoutUser");
        intentFilter.addAction(REFRESH);
        intentFilter.addAction(MESSAGE);
        intentFilter.addAction(BAGES);
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33. With it, only broadcasts from
        // this app reach the receiver; below 33 RECEIVER_PERMISSION does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcastReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        return dataBinding.getRoot();
    }

    private void registerBroadcast() {
        BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getAction();
            }
        };
        final IntentFilter intentFilter = new IntentFilter();
        mActivity.registerReceiver(newMessageReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make the receiver unregister only once; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        mViewModel = null;
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads the string stored under the "Alerts" key; any exception from MMKVUtils yields null.
     */
    private String getAlertsLocal() {
        try {
            return MMKVUtils.getStringvalue("Alerts");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the list's toString() text under "Alerts" and ignores any failure.
     */
    private void setAlertsLocal(List<AlertModel> message) {
        try {
            MMKVUtils.setStringvalue("Alerts", message.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the channel list with an empty second argument, sums the unread counts of every
     * group and user entry, and passes the total to the home activity's count.
     */
    private void loadData() {
        try {
            ObservedApiOperation<ChannelListResponse> op = mViewModel.getcontacts(user.getAuthToken(), "");
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                if (code == 200) {
                    channelList = result.getResult();
                    // Example: groups with 2 and 0 unread plus one user with 3 unread give size 5,
                    // which is passed to setCount.
                    int size = 0;
                    for (int i = 0; i < channelList.getGroups().size(); i++) {
                        // Entries are cast to NewChannelMemberModel, so every element of both
                        // lists must have that type.
                        size = size + ((NewChannelMemberModel) channelList.getGroups().get(i)).getUnread();
                    }
                    for (int i = 0; i < channelList.getUsers().size(); i++) {
                        size = size + ((NewChannelMemberModel) channelList.getUsers().get(i)).getUnread();
                    }
                    homeActivity.setCount(size);
                } else if (code == 403 && (error.equals(INVALID))) {
                    // Code 403 with exactly the INVALID text means the token is no longer
                    // accepted, so the user is offered a fresh login instead of seeing a toast.
                    showDialog();
                } else {
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Entry point of the load chain, used by onCreateView, onResume and the refresh broadcast.
     * Passing true shows the loading dialog before the version call.
     */
    public void init(boolean flagShowDialog) {
        if (flagShowDialog) {
            dialog.show();
        }
        updateVersion();
    }

    /**
     * Reports this device's id and the app's package version, then continues with getZone whatever
     * the outcome.
     */
    private void updateVersion() {
        try {
            String imei;
            // A stored non-empty "deviceid" is used first; otherwise DeviceIdUtil derives one from
            // the activity.
            if (MMKVUtils.getDeviceValue("deviceid") != null && !MMKVUtils.getDeviceValue("deviceid").equals("")) {
                imei = MMKVUtils.getDeviceValue("deviceid");
            } else {
                imei = DeviceIdUtil.getDeviceId(getActivity());
            }
            ObservedApiOperation<UpdateVersionResponse> op = mViewModel.updateVersion(imei, AppUtil.getPackageVersion(requireContext()));
            op.complete().observe(getActivity(), new Observer<UpdateVersionResponse>() {
                @Override
                public void onChanged(UpdateVersionResponse serverResponse) {
                    // A non-200 code is only logged, so the version report never stops the alert
                    // load.
                    if (serverResponse.getCode() == 200) {
                    } else {
                        Log.e("updateVersion", serverResponse.getError());
                    }
                    // getZone runs from inside the observer, so zones are fetched only after the
                    // version response arrives.
                    getZone();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            // If building or sending the request throws, getZone is still called so the list
            // loads.
            getZone();
        }
    }

    /**
     * Loads the user's zones and server flags, then starts getAlerts. It is also called after each
     * successful alert action and on pull to refresh.
     */
    public void getZone() {
        try {
            ObservedApiOperation<ZoneResponse> op = mViewModel.getzone(user.getAuthToken());
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                if (code == 200) {
                    // "closezone" is broadcast through the home activity only when the server's
                    // zoneLogout differs from the stored value, so repeated loads with the same
                    // value send nothing.
                    if (MMKVUtils.getBooleanvalue("zoneLogout").booleanValue() != result.getResult().isZoneLogout()) {
                        MMKVUtils.setBooleanvalue("zoneLogout", result.getResult().isZoneLogout());
                        Intent intent = new Intent("closezone");
                        homeActivity.sendBroadcast(intent);
                    }

                    // A null flag from the server is stored as false rather than left at its old
                    // value; the same rule applies to each flag below.
                    if (result.getResult().getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getResult().getAlertReasonCapture());
                    }

                    if (result.getResult().getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else {
                        MMKVUtils.setBooleanvalue("newAlertPopup", result.getResult().getNewAlertPopup());
                    }

                    // Only zones whose getActive() equals 1 are kept. Example: zones 4 (active 1),
                    // 7 (active 0) and 9 (active 1) give zoneids {4, 9}. With no active zone the
                    // array is empty, and the alert handler's 404 "zonesIds is required" branch
                    // applies.
                    List<ZonesModel> zonesModel = result.getResult().getZonesModels();
                    List<ZonesModel> zones = new ArrayList<>();
                    for (int i = 0; i < zonesModel.size(); i++) {
                        if (zonesModel.get(i).getActive() == 1) {
                            zones.add(zonesModel.get(i));
                        }
                    }
                    zoneids = new int[zones.size()];
                    for (int i = 0; i < zones.size(); i++) {
                        zoneids[i] = zones.get(i).getId();
                    }
                    // Alerts are requested only after zoneids has been rebuilt from this response.
                    getAlerts();
                } else if (code == 403 && (error.equals(INVALID))) {
                    // Non-200 outcomes close the loading dialog here, because getAlerts and its
                    // handler are not reached.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showDialog();
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The spinner is stopped here only on the generic-error branch; on success
                    // onChanged stops it.
                    mBinding.get().swRefresh.setRefreshing(false);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Requests alerts for the current zoneids and sends the response to onChanged. Unlike
     * getAlert, onChanged also stores the reason lists and closes the loading dialog.
     */
    public void getAlerts() {
        try {
            ObservedApiOperation<AlertResponse> op = mViewModel.getAlert(user.getAuthToken(), zoneids);
            op.complete().observe(getActivity(), this::onChanged);
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Claims an alert for the user and sends igtAlertType as the fall type. Callers show the
     * loading dialog before calling.
     */
    public void takeAlerts(String token, long alertid) {
        try {
            ObservedApiOperation<TakeAlertResponse> op = mViewModel.takeAlert(token, alertid, igtAlertType);
            op.complete().observe(getActivity(), result -> {
                // Reset first in the handler so that a stale fall type is not sent with the next
                // take.
                igtAlertType = "";
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);
                if (code == 200) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // On success, getZone reloads zones and alerts, which rebuilds the list with
                    // the alert's new state.
                    getZone();
                } else if (code == 403 && (error.equals(INVALID))) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showDialog();
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            igtAlertType = "";
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Sends the escort action for a state-2 alert when the adapter reports isEscort; the response
     * is handled the same way as in takeAlerts.
     */
    public void escortAlerts(String token, long alertid) {
        try {
            ObservedApiOperation<TakeAlertResponse> op = mViewModel.escortAlert(token, alertid);
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);
                if (code == 200) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getZone();
                } else if (code == 403 && (error.equals(INVALID))) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showDialog();
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Sends the untake action for a state-2 alert when isEscort is false; on success the list
     * reloads through getZone.
     */
    public void untakeAlerts(String token, long alertid) {
        try {
            ObservedApiOperation<TakeAlertResponse> op = mViewModel.untakeAlert(token, alertid);
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);
                if (code == 200) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getZone();
                } else if (code == 403 && (error.equals(INVALID))) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showDialog();
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    private void startCountDown(String token, long alertid) {
        // Counts 60 * 1000 = 60000 ms with a tick every 5000 ms. The ticks do nothing, so only the
        // end matters. A choice in the reason dialog cancels the timer, and getAlert and onChanged
        // cancel it when the list is rebuilt.
        mCountDownTimer = new CountDownTimer(60 * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // With no answer after 60 s, the alert is completed with "ReasonNotRecorded".
                // completeAlerts still replaces that with "NA" if reason capture is off.
                alertReasonType = "ReasonNotRecorded";
                custDialog.dismiss();
                dialog.show();
                completeAlerts(token, alertid);
            }
        }.start();
    }

    /**
     * Returns true as soon as one fall reason has isEnableDELE() set. It returns false for a null
     * list, an empty list, or a list with no enabled reason.
     */
    private boolean hasEnabledFallReason() {
        if (fallReasons == null) return false;
        for (FallReason fallReason : fallReasons) {
            if (fallReason.isEnableDELE()) return true;
        }
        return false;
    }

    /**
     * Asks for the fall type before an IGT alert is taken. Every option sets igtAlertType, closes
     * this dialog, shows the loading dialog and calls takeAlerts. No timer runs here.
     */
    private void showIGTAlertDialog(final String token, final long alertid){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_igt_alert,null);
        builder.setView(dialogView);
        custDialog = builder.create();
        LinearLayout optionContainer = dialogView.findViewById(R.id.optionContainer);

        // Server fall reasons replace the three fixed options. Only reasons with isEnableDELE()
        // get a row; with an empty list, or none enabled, the fixed options are shown.
        if(hasEnabledFallReason()){

            for(FallReason fallReason : fallReasons){

                if(fallReason.isEnableDELE()){
                    // Each row is inflated from custom_text_view into optionContainer. The reason
                    // name is both the row's text and its tag, and the tag is what gets sent.
                    LinearLayout frameLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_text_view, optionContainer, false);
                    TextView txtView = frameLayout.findViewById(R.id.optionTV);
                    txtView.setTag(fallReason.getName());
                    txtView.setText(fallReason.getName());
                    txtView.setOnClickListener(view -> {
                        igtAlertType = (String) view.getTag();
                        custDialog.dismiss();
                        dialog.show();
                        takeAlerts(token, alertid);
                    });
                    optionContainer.addView(frameLayout);
                }
            }

        }else {

            // A null list, or one with no enabled reason, falls back to the fixed rows, which send
            // NO_FALL or one of the CONFIRMED_FALL constants.
            LinearLayout oldOptionsLL = dialogView.findViewById(R.id.oldOptionsLL);
            // The fixed rows sit in oldOptionsLL, which is made visible only in this branch.
            oldOptionsLL.setVisibility(View.VISIBLE);

            TextView confWithoutInjuryTV = dialogView.findViewById(R.id.confWithoutInjuryTV);
            confWithoutInjuryTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    igtAlertType = CONFIRMED_FALL_WITHOUT_INJURY;
                    custDialog.dismiss();
                    dialog.show();
                    takeAlerts(token, alertid);
                }
            });

            TextView confWithInjuryTV = dialogView.findViewById(R.id.confWithInjuryTV);
            confWithInjuryTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    igtAlertType = CONFIRMED_FALL_WITH_INJURY;
                    custDialog.dismiss();
                    dialog.show();
                    takeAlerts(token, alertid);
                }
            });

            TextView noFallTV = dialogView.findViewById(R.id.noFallTV);
            noFallTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    igtAlertType = NO_FALL;
                    custDialog.dismiss();
                    dialog.show();
                    takeAlerts(token, alertid);
                }
            });

        }
        custDialog.setCancelable(false);
        custDialog.show();
    }

    /**
     * Asks why an alert is being completed. The timer starts before the dialog is built, so the
     * countdown runs while the dialog is open. A null reason list shows three fixed options, an
     * empty list completes at once, and any other list adds one row per server reason.
     */
    private void showAlertReasonDialog(final String token, final long alertid) {
        startCountDown(token, alertid);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_alert_reason,null);
        builder.setView(dialogView);
        custDialog = builder.create();

        LinearLayout optionContainer = dialogView.findViewById(R.id.optionContainer);

        if (alertReasons == null) {

            LinearLayout oldOptionsLL = dialogView.findViewById(R.id.oldOptionsLL);
            oldOptionsLL.setVisibility(View.VISIBLE);

            // Each fixed option first cancels the timer, so onFinish cannot complete the same
            // alert a second time. It then sends "Health", "NonHealth" or "ReasonNotRecorded".
            TextView healthTV = dialogView.findViewById(R.id.healthTV);
            healthTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCountDownTimer.cancel();
                    alertReasonType = "Health";
                    custDialog.dismiss();
                    dialog.show();
                    completeAlerts(token, alertid);
                }
            });

            TextView nonHealthTV = dialogView.findViewById(R.id.nonHealthTV);
            nonHealthTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCountDownTimer.cancel();
                    alertReasonType = "NonHealth";
                    custDialog.dismiss();
                    dialog.show();
                    completeAlerts(token, alertid);
                }
            });

            TextView cancelTV = dialogView.findViewById(R.id.cancelTV);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCountDownTimer.cancel();
                    alertReasonType = "ReasonNotRecorded";
                    custDialog.dismiss();
                    dialog.show();
                    completeAlerts(token, alertid);
                }
            });

        } else if (alertReasons.size() == 0) {

            alertReasons.size();
            // An empty list needs no choice. The timer that just started is cancelled, the dialog
            // built above is never shown, and the alert completes with "ReasonNotRecorded".
            mCountDownTimer.cancel();
            alertReasonType = "ReasonNotRecorded";
            custDialog.dismiss();
            dialog.show();
            completeAlerts(token, alertid);
            return;
        } else {
            // Rows are added in list order. The tapped row's tag, which is the reason name,
            // becomes alertReasonType.
            for (AlertReason reason : alertReasons) {
                LinearLayout frameLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_text_view, optionContainer, false);
                TextView txtView = frameLayout.findViewById(R.id.optionTV);
                txtView.setTag(reason.getName());
                txtView.setText(reason.getName());
                txtView.setOnClickListener(view -> {
                    mCountDownTimer.cancel();
                    alertReasonType = (String) view.getTag();
                    custDialog.dismiss();
                    // A reason whose getDefault() is true asks for free text instead of
                    // completing. alertReasonType already holds its name, and the dialog's "Keep"
                    // button sends that name unchanged.
                    if (reason.getDefault()) {
                        showCustomDialog(reason.getName(), token, alertid);
                    } else {
                        dialog.show();
                        completeAlerts(token, alertid);
                    }
                });
                optionContainer.addView(frameLayout);
            }
        }


        // Back and outside touches cannot close the choice dialog, so it ends only through an
        // option, the timer, or a list rebuild in getAlert or onChanged.
        custDialog.setCancelable(false);
        custDialog.show();
    }


    /**
     * Free-text entry for a default reason. OK replaces alertReasonType with the trimmed text,
     * "Keep" plus the reason name completes with the name already set, and Cancel closes the
     * dialog without completing, so the alert stays in its current state.
     */
    private void showCustomDialog(String reasonname, final String token, final long alertid) {
        View viewlay = getLayoutInflater().inflate(R.layout.dialog_custom_alert_reason, null);
        EditText userInput = (EditText) viewlay.findViewById(R.id.dialog_edittext);
        AlertDialog customDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.enter_other_alert_reason)
                .setView(viewlay)
                .setPositiveButton("OK", null) //Set to null. We override the onclick
                .setNegativeButton("Cancel", (DialogInterface.OnClickListener) (dialog, id) -> dialog.dismiss())
                .setNeutralButton("Keep " + reasonname, (DialogInterface.OnClickListener) (dialog, id) -> {
                    this.dialog.show();
                    completeAlerts(token, alertid);
                })
                .create();

        // The positive button is built with a null listener and gets its own click listener here,
        // after the dialog is shown, because getButton returns null before show and the standard
        // handler would close the dialog. This way a blank entry only shows an error and the
        // dialog stays open.
        customDialog.setOnShowListener(dialog -> {

            Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                // Input that is blank or only whitespace sets "Required field" on the field.
                // Otherwise the trimmed text is sent.
                if (userInput.getText().toString().trim().isEmpty()) {
                    userInput.setError("Required field");
                } else {
                    alertReasonType = userInput.getText().toString().trim();
                    customDialog.dismiss();
                    this.dialog.show();
                    completeAlerts(token, alertid);
                }
            });
        });

        customDialog.show();
    }

    /**
     * Completes an alert with alertReasonType. Callers show the loading dialog first, except for
     * the single-reason shortcut in the item click handlers.
     */
    public void completeAlerts(String token, long alertid) {
        try {

            // With reason capture off, whatever was chosen is replaced. Example: the timer sets
            // "ReasonNotRecorded", but if "alertReasonCapture" is false the server receives "NA".
            if (!MMKVUtils.getBooleanvalue("alertReasonCapture")) {
                alertReasonType = "NA";
            }

            ObservedApiOperation<TakeAlertResponse> op = mViewModel.completeAlert(token, alertid, alertReasonType);
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);
                if (code == 200) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // getZone reloads the list, and the rebuilt handlers cancel any timer and
                    // close any choice dialog.
                    getZone();
                } else if (code == 403 && (error.equals(INVALID))) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showDialog();
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Offers a fresh login after the token was rejected. The labels do not follow the builder
     * method names: "No" is the positive button and only dismisses the dialog, while "Ok" is the
     * negative button and logs out.
     */
    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton("No", (dialog, which) -> cusLogDiaDetail.dismiss());
        builder.setNegativeButton("Ok", (dialog, which) -> {
            cusLogDiaDetail.dismiss();
            // Clears the user-level MMKV data, then starts UserActivity in a new task that
            // replaces every existing activity.
            MMKVUtils.MMKVUSERLEVELFILEClear();
            Intent it = new Intent();
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            it.setClass(getContext(), UserActivity.class);
            startActivity(it);
        });
        cusLogDiaDetail = builder.create(R.layout.dialog_fourcelogout);
        cusLogDiaDetail.show();
    }

    /**
     * Sends the same zone request and stores the same flags as getZone, for badge broadcasts. It
     * continues with getAlert rather than getAlerts and never touches the loading dialog.
     */
    public void getBadge() {
        try {
            ObservedApiOperation<ZoneResponse> op = mViewModel.getzone(user.getAuthToken());
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                if (code == 200) {
                    if (MMKVUtils.getBooleanvalue("zoneLogout").booleanValue() != result.getResult().isZoneLogout()) {
                        MMKVUtils.setBooleanvalue("zoneLogout", result.getResult().isZoneLogout());
                        Intent intent = new Intent("closezone");
                        homeActivity.sendBroadcast(intent);
                    }

                    if (result.getResult().getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getResult().getAlertReasonCapture());
                    }

                    if (result.getResult().getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else {
                        MMKVUtils.setBooleanvalue("newAlertPopup", result.getResult().getNewAlertPopup());
                    }

                    List<ZonesModel> zonesModel = result.getResult().getZonesModels();
                    List<ZonesModel> zones = new ArrayList<>();
                    for (int i = 0; i < zonesModel.size(); i++) {
                        if (zonesModel.get(i).getActive() == 1) {
                            zones.add(zonesModel.get(i));
                        }
                    }
                    zoneids = new int[zones.size()];
                    for (int i = 0; i < zones.size(); i++) {
                        zoneids[i] = zones.get(i).getId();
                    }
                    // Calls getAlert, not getAlerts, so the stored reason lists are not replaced
                    // on this path.
                    getAlert();
                } else if (code == 403 && (error.equals(INVALID))) {
                    showDialog();
                } else {
                    mBinding.get().swRefresh.setRefreshing(false);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Alert request used for badge updates. It refreshes flags, counts, badges and the list like
     * onChanged, but keeps alertReasons and fallReasons and does not close the loading dialog on
     * success.
     */
    public void getAlert() {
        try {
            ObservedApiOperation<AlertResponse> op = mViewModel.getAlert(user.getAuthToken(), zoneids);
            op.complete().observe(getActivity(), result -> {
                Integer code = result != null ? result.getCode() : null;
                String error = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);
                if (code == 200) {
                    List<AlertModel> message = result.getResult().getAlertModels();
                    // The server list is reversed in place, so the adapter shows it in the
                    // opposite of the server's order.
                    Collections.reverse(message);

                    if (result.getResult().getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getResult().getAlertReasonCapture());
                    }

                    if (result.getResult().getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else {
                        MMKVUtils.setBooleanvalue("newAlertPopup", result.getResult().getNewAlertPopup());
                    }

                    if (result.getResult().getCompanyIGTSettings() == null) {
                        MMKVUtils.setBooleanvalue("companyIGTSettings", false);
                    } else {
                        MMKVUtils.setBooleanvalue("companyIGTSettings", result.getResult().getCompanyIGTSettings());
                    }

                    if (result.getResult().getEmployeeIGTSettings() == null) {
                        MMKVUtils.setBooleanvalue("employeeIGTSettings", false);
                    } else {
                        MMKVUtils.setBooleanvalue("employeeIGTSettings", result.getResult().getEmployeeIGTSettings());
                    }

                    // The rebuilt list replaces the one an open choice dialog came from, so the
                    // timer is cancelled and the dialog closed. A timer left running would still
                    // complete that alert when it ends.
                    if (mCountDownTimer != null)
                        mCountDownTimer.cancel();

                    if (custDialog != null)
                        custDialog.dismiss();

                    if (!message.isEmpty()) {
                        mBinding.get().tvNoalerts.setVisibility(View.GONE);
                    } else {
                        mBinding.get().tvNoalerts.setVisibility(View.VISIBLE);
                    }
                    // Example: 3 untaken alerts and 5 unread messages give a badge of 8 when the
                    // "message" flag is true, and 3 when it is false.
                    homeActivity.setCountAlert(result.getResult().getUntake_alert());
                    homeActivity.setCount(result.getResult().getUnread());
                    if (MMKVUtils.getBooleanvalue("message")) {
                        homeActivity.setBadges(result.getResult().getUntake_alert() + result.getResult().getUnread());
                    } else {
                        homeActivity.setBadges(result.getResult().getUntake_alert());
                    }

                    // A new adapter is created for each response. The handlers below capture this
                    // response's message list, so positions refer to that list.
                    adapter = new AlertAdaptor(getContext(), message, user);
                    adapter.setDefaultCheckedItemPosition(0);
                    mBinding.get().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.get().recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new AlertAdaptor.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, long alertID, boolean isEscort) {
                            // State 1 leads to a take, preceded by the fall-type dialog for IGT
                            // alerts. State 2 leads to escort or untake, chosen by isEscort from
                            // the adapter. State 3 leads to completion. Any other state does
                            // nothing.
                            if (message.get(position).getState() == 1) {
                                // The fall-type dialog appears only when the alert has a non-empty
                                // igtEventId and both "companyIGTSettings" and
                                // "employeeIGTSettings" are true.
                                if ((message.get(position).getIgtEventId() != null && !message.get(position).getIgtEventId().equals("") && MMKVUtils.getBooleanvalue("companyIGTSettings") && MMKVUtils.getBooleanvalue("employeeIGTSettings"))) {
                                    showIGTAlertDialog(user.getAuthToken(), message.get(position).getId());
                                }else {
                                    dialog.show();
                                    takeAlerts(user.getAuthToken(), message.get(position).getId());
                                }
                            } else if (message.get(position).getState() == 2) {
                                dialog.show();
                                if (isEscort) {
                                    escortAlerts(user.getAuthToken(), message.get(position).getId());
                                } else {
                                    untakeAlerts(user.getAuthToken(), message.get(position).getId());
                                }
                            } else if (message.get(position).getState() == 3) {
                                if (MMKVUtils.getBooleanvalue("alertReasonCapture")) {
                                    // With capture on and exactly one server reason, that reason
                                    // is sent without asking. With zero, several or a null list,
                                    // the reason dialog decides.
                                    if (alertReasons != null && alertReasons.size() == 1) {
                                        alertReasonType = alertReasons.get(0).getName();
                                        completeAlerts(user.getAuthToken(), message.get(position).getId());
                                    } else {
                                        showAlertReasonDialog(user.getAuthToken(), message.get(position).getId());
                                    }
                                } else {
                                    dialog.show();
                                    completeAlerts(user.getAuthToken(), message.get(position).getId());
                                }
                            }
                        }

                        @Override
                        public void onLocationClick(int location) {
                            // The contact action runs when the alert has no employee id or no
                            // employee name, or when its employee id equals the user's id.
                            // Example: an alert with a name and another employee's id does
                            // nothing.
                            AlertModel alertModel = message.get(location);
                            if (TextUtils.isEmpty(alertModel.getEmployeeId()) || TextUtils.isEmpty(alertModel.getEmployeeName())) {
                                locationClick(alertModel);
                            } else if (!TextUtils.isEmpty(alertModel.getEmployeeName()) && TextUtils.equals(alertModel.getEmployeeId(), user.getId())) {
                                locationClick(alertModel);
                            }
                        }
                    });
                } else if (code == 403 && (error.equals(INVALID))) {
                    showDialog();
                } else if (code == 404 && (error.equals("zonesIds is required"))) {
                    // no active zones: the previous list and alert count are cleared
                    mBinding.get().recyclerView.setAdapter(null);
                    mBinding.get().tvNoalerts.setVisibility(View.VISIBLE);
                    homeActivity.setCountAlert(0);
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
            op.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    /**
     * Chooses the contact action by commType. "phone_number" and "sip_number" go through
     * callPhone, "link" opens LocationWebFragment with commLink, and an empty or unknown type does
     * nothing.
     */
    private void locationClick(AlertModel alertModel) {
        String commLink = alertModel.getCommLink();
        String commType = alertModel.getCommType();
        if (TextUtils.isEmpty(commType)) return;
        if ("phone_number".equals(commType)) {
            callPhone(commLink);
        } else if ("link".equals(commType)) {
            // The web fragment is added over content_frame rather than replacing it, and goes on
            // the back stack as "location_web_page" so that Back returns to the list.
            // commitAllowingStateLoss lets the commit run even after state was saved.
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .add(R.id.content_frame, LocationWebFragment.newInstance(commLink))
                    .addToBackStack("location_web_page")
                    .commitAllowingStateLoss();
        } else if ("sip_number".equals(commType)) {
            callPhone(commLink);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Visibility changes are only logged; showing the fragment again does not reload anything.
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("AlertFragment", "不可见");
        } else {
            Log.i("AlertFragment", "可见");
        }
    }

    /**
     * Handles getAlerts responses. On 200 it stores the reason lists and server flags, closes any
     * choice dialog and timer, updates counts and badges, and rebuilds the list. A 403 with
     * INVALID opens the session-expired dialog, a 404 "zonesIds is required" clears the list, and
     * any other error shows its text.
     */
    private void onChanged(AlertResponse serverResponse) {
        Integer code = serverResponse != null ? serverResponse.getCode() : null;
        String error = serverResponse.getError();
        mBinding.get().swRefresh.setRefreshing(false);
        if (code == 200) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            List<AlertModel> message = serverResponse.getResult().getAlertModels();

            // These lists drive the reason and IGT dialogs until the next response handled here;
            // getAlert does not change them.
            alertReasons = serverResponse.getResult().getAlertReasons();
            fallReasons = serverResponse.getResult().getFallReasons();
            if (serverResponse.getResult().getAlertReasonCapture() == null) {
                MMKVUtils.setBooleanvalue("alertReasonCapture", false);
            } else {
                MMKVUtils.setBooleanvalue("alertReasonCapture", serverResponse.getResult().getAlertReasonCapture());
            }

            if (serverResponse.getResult().getNewAlertPopup() == null) {
                MMKVUtils.setBooleanvalue("newAlertPopup", false);
            } else {
                MMKVUtils.setBooleanvalue("newAlertPopup", serverResponse.getResult().getNewAlertPopup());
            }

            if (serverResponse.getResult().getCompanyIGTSettings() == null) {
                MMKVUtils.setBooleanvalue("companyIGTSettings", false);
            } else {
                MMKVUtils.setBooleanvalue("companyIGTSettings", serverResponse.getResult().getCompanyIGTSettings());
            }

            if (serverResponse.getResult().getEmployeeIGTSettings() == null) {
                MMKVUtils.setBooleanvalue("employeeIGTSettings", false);
            } else {
                MMKVUtils.setBooleanvalue("employeeIGTSettings", serverResponse.getResult().getEmployeeIGTSettings());
            }

            if (mCountDownTimer != null)
                mCountDownTimer.cancel();

            if (custDialog != null)
                custDialog.dismiss();

            // Reversed in place before the empty check and the adapter, as in getAlert.
            Collections.reverse(message);

            if (!message.isEmpty()) {
                mBinding.get().tvNoalerts.setVisibility(View.GONE);
            } else {
                mBinding.get().tvNoalerts.setVisibility(View.VISIBLE);
            }
            homeActivity.setCountAlert(serverResponse.getResult().getUntake_alert());
            homeActivity.setCount(serverResponse.getResult().getUnread());
            if (MMKVUtils.getBooleanvalue("message")) {
                homeActivity.setBadges(serverResponse.getResult().getUntake_alert() + serverResponse.getResult().getUnread());
            } else {
                homeActivity.setBadges(serverResponse.getResult().getUntake_alert());
            }

            adapter = new AlertAdaptor(getContext(), message, user);
            adapter.setDefaultCheckedItemPosition(0);
            mBinding.get().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.get().recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new AlertAdaptor.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, long alertID, boolean isEscort) {

                    if (message.get(position).getState() == 1) {
                        if ((message.get(position).getIgtEventId() != null && !message.get(position).getIgtEventId().equals("") && MMKVUtils.getBooleanvalue("companyIGTSettings") && MMKVUtils.getBooleanvalue("employeeIGTSettings"))) {
                            showIGTAlertDialog(user.getAuthToken(), message.get(position).getId());
                        }else {
                            dialog.show();
                            takeAlerts(user.getAuthToken(), message.get(position).getId());
                        }
                    } else if (message.get(position).getState() == 2) {
                        dialog.show();
                        if (isEscort) {
                            escortAlerts(user.getAuthToken(), message.get(position).getId());
                        } else {
                            untakeAlerts(user.getAuthToken(), message.get(position).getId());
                        }
                    } else if (message.get(position).getState() == 3) {
                        if (MMKVUtils.getBooleanvalue("alertReasonCapture")) {
                            if (alertReasons != null && alertReasons.size() == 1) {
                                alertReasonType = alertReasons.get(0).getName();
                                completeAlerts(user.getAuthToken(), message.get(position).getId());
                            } else {
                                showAlertReasonDialog(user.getAuthToken(), message.get(position).getId());
                            }
                        } else {
                            dialog.show();
                            completeAlerts(user.getAuthToken(), message.get(position).getId());
                        }
                    }
                }

                @Override
                public void onLocationClick(int location) {
                    // Applies the same rule as the handler in getAlert.
                    AlertModel alertModel = message.get(location);
                    if (TextUtils.isEmpty(alertModel.getEmployeeId()) || TextUtils.isEmpty(alertModel.getEmployeeName())) {
                        locationClick(alertModel);
                    } else if (!TextUtils.isEmpty(alertModel.getEmployeeName()) && TextUtils.equals(alertModel.getEmployeeId(), user.getId())) {
                        locationClick(alertModel);
                    }
                }
            });
        } else if (code == 403 && (error.equals(INVALID))) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            showDialog();
        } else if (code == 404 && (error.equals("zonesIds is required"))) {
            // With no active zones, the loading dialog closes and the previous list and alert
            // count are cleared. No toast is shown.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            mBinding.get().recyclerView.setAdapter(null);
            mBinding.get().tvNoalerts.setVisibility(View.VISIBLE);
            homeActivity.setCountAlert(0);
            // When the "message" flag is on, the badge also counts unread messages, so it is not
            // reset to 0 here.
            if (!MMKVUtils.getBooleanvalue("message")) {
                homeActivity.setBadges(0);
            }
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The number is kept in a field because the permission answer arrives later, in
     * onPermissionsGranted, which has no other way to get it. 102 is the request code checked
     * there.
     */
    private String[] callPhonePermission = new String[]{Manifest.permission.CALL_PHONE};
    private int callPhone_request_code = 102;
    private String mPhoneNumber = "";

    /**
     * Stores the number, then shows the confirmation at once if CALL_PHONE is already granted.
     * Otherwise it requests the permission and continues in the callbacks.
     */
    private void callPhone(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
        if (EasyPermissions.hasPermissions(getContext(), callPhonePermission)) {
            showCallPhoneAlaerDialog(phoneNumber);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permission_dis),
                    callPhone_request_code, callPhonePermission);
            AppLogger.i("re-request permission");
        }
    }

    /**
     * ACTION_CALL starts the call directly, so the user confirms here first. The intent starts
     * only if some activity resolves it, which avoids ActivityNotFoundException.
     */
    private void showCallPhoneAlaerDialog(String phoneNumber) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.sure_to_call_phone))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // Builds a "tel:" URI from the raw number, for both phone and SIP entries.
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }).show();
        AppUtil.setAlertButtonStyle(dialog, getActivity());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AlertsFragment.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 102 is handled, using the number that callPhone saved.
        if (requestCode == callPhone_request_code) {
            showCallPhoneAlaerDialog(mPhoneNumber);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial opens the app settings dialog. An ordinary denial does nothing, so
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(AlertsFragment.this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
