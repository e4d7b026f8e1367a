/*
 * Lets the user enter a notification server address, checks the device against that server, and
 * moves the login flow to the next screen based on the answer. onCreateView builds the UI and
 * wipes stored data on a first run. If a server is already saved and the screen was not opened
 * with the "choose" argument, it also checks that server at once. The Next button calls
 * connectServer, which normalizes and validates the address, saves it and calls
 * LoginViewModel.servertest; when reached from the name step with a changed address, it asks first
 * through showDialog. Every check shows the shared loading dialog and records the outcome through
 * preferences.setConnect, then either shows the error row or replaces the container with
 * RegisterHandsetFragment or ChooseNameFragment.
 */
package com.dravovia.notify.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ServerResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.ConnectServerBinding;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.DeviceIdUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

@ActivityScope
public class ConnectServerFragment extends BaseFragment {
    /**
     * server holds the last normalized address built from the text field. deviceid is the id
     * stored in MMKV or a fresh one from DeviceIdUtil. name is the "back" argument, and it decides
     * whether this screen runs the automatic check and the switch-server prompt.
     */
    private String server="",deviceid="",name="";
    /**
     * Exact texts matched against the response: HANDSET and HANDSETREGIS against the result,
     * HANDSETALREADY against the error, each paired with one status code.
     */
    private static final String HANDSET = "Handset is not registered";
    private static final String HANDSETALREADY = "Handset already registered";
    private static final String HANDSETREGIS = "Handset registered and pending confirmation";
    /**
     * String flags passed to preferences.setConnect, which takes text rather than a boolean.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private AutoClearedValue<ConnectServerBinding> mBinding;
    /**
     * Back-stack name given to each forward transaction this class commits.
     */
    public static final String SIGNIN = "sign_in";
    /**
     * Value of the "back" argument that suppresses the automatic check in onCreateView and enables
     * the switch-server prompt in connectServer.
     */
    private static final String CHOOSE = "choose";
    private UserActivity activity;
    /**
     * Non-cancelable loading indicator, shown while any server check runs and dismissed first
     * thing in every response handler.
     */
    private AlertDialog dialog;
    /**
     * Switch-server prompt created in showDialog; its button handlers dismiss it through this
     * field.
     */
    private CustomDialog cusLogDiaDetail;

    @Inject
    AppExecutors appExecutors;
    @Inject
    UserDao userDao;
    @Inject
    MessageDao messageDao;
    @Inject
    NewChannelMemberUserDao newChannelMemberUserDao;
    @Inject
    AppPreferences preferences;
    private LoginViewModel mViewModel;

    @Inject ViewModelProvider.Factory viewModelFactory;

    /**
     * Dagger builds the fragment through this constructor and only then sets the injected fields,
     * so none of them can be used here.
     */
    @Inject
    public ConnectServerFragment() {
        Log.i("ConnectServerFragment","ConnectServerFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the host window shows a white background while this screen
        // is visible.
        getActivity().getWindow().setBackgroundDrawable(getActivity().getDrawable(R.color.white));
    }
    /**
     * Subscribes to the "notify" topic and, separately, fetches the FCM registration token. Both
     * run asynchronously and only log, except that a successful token is saved under
     * "GoogleToken", the key getFCMTokenFromPref reads.
     */
    public void getFCMToken(int i) {
        FirebaseMessaging.getInstance().subscribeToTopic("notify")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = getString(R.string.msg_subscribed);
                        if (!task.isSuccessful()) {
                            msg = getString(R.string.msg_subscribe_failed);
                        }
                        Log.e("TAG", msg);
                    }
                });
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(task -> {
              // On failure nothing is stored, so getFCMTokenFromPref keeps returning whatever
              // token was saved before, if any.
              if (!task.isSuccessful()) {
                Log.e("TAG", "getInstanceId failed", task.getException());
                return;
              }

              // Store the new FCM registration token
              String token = task.getResult();
              MMKVUtils.setDeviceValue("GoogleToken",token);
              String msg = getString(R.string.msg_token_fmt, token);
              Log.e("TAG", msg);
            });
    }
    /**
     * Each server check below passes this value to servertest as it is.
     */
    public String getFCMTokenFromPref() {
        return MMKVUtils.getDeviceValue("GoogleToken");
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built before anything else because the automatic check further down shows it.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        // first_open turns true only after a successful check through connectServer or the "Yes"
        // button. Until then, every creation of this view clears preferences and, on the disk
        // executor, the MMKV code file and the member, user and message tables. Those deletes run
        // off the main thread and may still be running when the view appears.
        if(!AppPreferences.getBoolean(getActivity(),"first_open")){
            preferences.clear();
            appExecutors.diskIO().execute(() -> {
                MMKVUtils.MMKVCODEFILEClear();
                newChannelMemberUserDao.deleteAll();
                userDao.deleteAll();
                messageDao.deleteAll();
            });
        }
        // mActivity must be a UserActivity or this cast throws; its fragment manager performs all
        // navigation here.
        activity=(UserActivity) mActivity;
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
       ConnectServerBinding binding = DataBindingUtil.inflate(inflater,R.layout.connect_server,container,false);
        // The response callbacks below reach views through mBinding.get() rather than the local
        // binding.
        mBinding = new AutoClearedValue<>(this, binding);
        try {
            // Any exception while reading the version is logged, and the label keeps its layout
            // text.
            mBinding.get().tvVersion.setText("Version " + AppUtil.getPackageVersion(getContext()));
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        Bundle b = getArguments();
        if (b != null) {
            // Bundle.getString returns null when "back" is absent, so name may be null;
            // connectServer checks for that before comparing.
            name = b.getString("back");
        }
        // A local that shadows the server field; only the saved address is used in this method.
        String server = preferences.getConnectserver();
        // Prefers the id already stored in MMKV. A fresh id from DeviceIdUtil is written back only
        // after a 201 or 202 answer.
        if(MMKVUtils.getDeviceValue("deviceid")!=null &&!MMKVUtils.getDeviceValue("deviceid").equals("")){
            deviceid = MMKVUtils.getDeviceValue("deviceid");
        }else {
            deviceid = DeviceIdUtil.getDeviceId(getActivity());
        }
        // Automatic check. It runs only when a server is saved and the screen was not opened with
        // "choose". A 200 answer here only clears the error and marks connected; it navigates only
        // on 201 or 202.
        if (server != null && !server.equals("")) {
            String fcm_token = getFCMTokenFromPref();
            mBinding.get().etServer.setText(server);
            // Marked connected before the request; the response handler overwrites this.
            preferences.setConnect(TRUE);
            if (!CHOOSE.equals(name)) {
                dialog.show();
                try {
                    final ObservedApiOperation<ServerResponse> rh = mViewModel.servertest(deviceid,fcm_token);
                    // Observed with the activity as lifecycle owner, and attached before send() so
                    // the handler is in place when the result is posted.
                    rh.complete().observe(this.getActivity(),  response -> {
                        // A null response and a response without a code are handled alike: the
                        // error row is shown and the connection is marked false.
                        Integer code = (response != null)?response.getCode():null;
                        if (code == null) {
                            dialog.dismiss();
                            preferences.setConnect(FALSE);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);
                            return;
                        }
                        String msg = response.getResult();
                        String error = response.getError();
                        dialog.dismiss();
                        if (code == 200 && HANDSET.equals(msg)) {
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            preferences.setConnect(TRUE);
                        }else if ((code == 201 && HANDSETALREADY.equals(error))||code == 202 && HANDSETREGIS.equals(msg)) {
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            preferences.setConnect(TRUE);
                            // Stores the id only if none is saved, so an existing id is never
                            // replaced.
                            if(MMKVUtils.getDeviceValue("deviceid")==null ||MMKVUtils.getDeviceValue("deviceid").equals("")){
                                MMKVUtils.setDeviceValue("deviceid",deviceid);
                            }
                            // commitAllowingStateLoss lets the replace go through even if the
                            // activity state was saved before the asynchronous answer arrived.
                            activity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                    .replace(R.id.user_container, new ChooseNameFragment())
                                    .addToBackStack(SIGNIN)
                                    .commitAllowingStateLoss();
                        }  else {
                            preferences.setConnect(FALSE);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);

                        }
                    });
                    rh.send();
                }catch (Exception e){
                    Log.e("Exception",e.toString());
                }
            }
        }
        // Each tap starts a check with isFirst true, which lets connectServer open the
        // switch-server prompt.
        mBinding.get().btnNext.setOnClickListener(view -> {
            connectServer(true);
        });
        return binding.getRoot();
    }

    /**
     * isFirst is true from the Next button and false for the http retry, so the retry never opens
     * the prompt.
     */
    private void connectServer(boolean isFirst) {
        String oldserver = preferences.getConnectserver();
        server = mBinding.get().etServer.getText().toString().trim();
        if (!server.startsWith("http")) {
            server = "https://" + server;
        }
        // When reached from the name step with an address different from the saved one, the user
        // confirms in showDialog first, and nothing is saved or sent here.
        if(name!=null){
            if(name.equals(CHOOSE)){
                if(!server.equals(oldserver) && isFirst){
                    showDialog();
                    return;
                }
            }

        }
        // An address that fails Patterns.WEB_URL is neither saved nor sent; only the error row is
        // shown.
        if (Patterns.WEB_URL.matcher(server).matches()) {
            // The connect flag starts true only if the address is unchanged; a new address starts
            // false until the server answers.
            if (server.equals(oldserver) && oldserver != null) {
                preferences.setConnect(TRUE);
            } else {
                preferences.setConnect(FALSE);
            }
            // Saved before the request, so a failed check still leaves the new address stored.
            preferences.setConnectserver(server);
            if(TextUtils.isEmpty(server)) {
                Toast.makeText(mActivity, getString(R.string.please_input_your_server), Toast.LENGTH_SHORT).show();
            }else {
                String fcm_token = getFCMTokenFromPref();
                dialog.show();
                try {
                    final ObservedApiOperation<ServerResponse> rh = mViewModel.servertest(deviceid, fcm_token);
                    rh.complete().observe(this.getActivity(), response -> {
                        Integer code = (response != null) ? response.getCode() : null;
                        if (code == null) {
                            dialog.dismiss();
                            preferences.setConnect(FALSE);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);
                            return;
                        }
                        String msg = response.getResult();
                        String error = response.getError();
                        Throwable throwable = response.getThrowable();
                        dialog.dismiss();
                        // Unlike the automatic check, a 200 answer here sets first_open to true
                        // and moves to RegisterHandsetFragment. Later creations of this view then
                        // no longer wipe stored data.
                        if (code == 200 && HANDSET.equals(msg)) {
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            preferences.setConnect(TRUE);
                            AppPreferences.putBoolean(getActivity(),"first_open",true);
                            activity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                    .replace(R.id.user_container, new RegisterHandsetFragment())
                                    .addToBackStack(SIGNIN)
                                    .commitAllowingStateLoss();
                        } else if ((code == 201 && HANDSETALREADY.equals(error))||code == 202 && HANDSETREGIS.equals(msg)) {
                            if(MMKVUtils.getDeviceValue("deviceid")==null ||MMKVUtils.getDeviceValue("deviceid").equals("")){
                                MMKVUtils.setDeviceValue("deviceid",deviceid);
                            }
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            preferences.setConnect(TRUE);
                            AppPreferences.putBoolean(getActivity(),"first_open",true);
                            activity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                    .replace(R.id.user_container, new ChooseNameFragment())
                                    .addToBackStack(SIGNIN)
                                    .commitAllowingStateLoss();
                        } else if (throwable instanceof SSLPeerUnverifiedException) {
                            // A peer certificate that cannot be verified ends the attempt with the
                            // error row. This branch comes before the 404 branch, so no http retry
                            // follows it.
                            preferences.setConnect(FALSE);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);
                        }else if(code == 404 && server.startsWith("https")){
                            preferences.setConnect(FALSE);
                            if(server.startsWith("https")){
                                server=server.replaceFirst("^https","http");
                                mBinding.get().etServer.setText(server);
                                connectServer(false);
                            }
                        } else {
                            preferences.setConnect(FALSE);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);

                        }
                    });
                    rh.send();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }
        } else {
            mBinding.get().rlError.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Asks whether to switch to the typed address when the user returns from the name step. The
     * button labelled "No" rechecks without reading the field or saving anything, and its outcomes
     * match the automatic check. The button labelled "Yes" repeats connectServer's steps for the
     * typed address, including the 200 navigation, first_open and the single http retry.
     */
    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton("No", (dialogInterface, i) -> {
            cusLogDiaDetail.dismiss();
            dialog.show();
            String fcm_token = getFCMTokenFromPref();
            try {
                final ObservedApiOperation<ServerResponse> rh = mViewModel.servertest(deviceid, fcm_token);
                rh.complete().observe(this.getActivity(), response -> {
                    Integer code = (response != null) ? response.getCode() : null;
                    if (code == null) {
                        dialog.dismiss();
                        preferences.setConnect(FALSE);
                        mBinding.get().rlError.setVisibility(View.VISIBLE);
                        return;
                    }
                    String msg = response.getResult();
                    String error = response.getError();
                    dialog.dismiss();
                    // As in the automatic check, a 200 answer only marks connected and stays on
                    // this screen, and first_open is left unchanged.
                    if (code == 200 && HANDSET.equals(msg)) {
                        mBinding.get().rlError.setVisibility(View.INVISIBLE);
                        preferences.setConnect(TRUE);
                    } else if ((code == 201 && HANDSETALREADY.equals(error))||code == 202 && HANDSETREGIS.equals(msg)) {
                        if(MMKVUtils.getDeviceValue("deviceid")==null ||MMKVUtils.getDeviceValue("deviceid").equals("")){
                            MMKVUtils.setDeviceValue("deviceid",deviceid);
                        }
                        mBinding.get().rlError.setVisibility(View.INVISIBLE);
                        preferences.setConnect(TRUE);
                        activity.getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                .replace(R.id.user_container, new ChooseNameFragment())
                                .addToBackStack(SIGNIN)
                                .commitAllowingStateLoss();
                    } else {
                        preferences.setConnect(FALSE);
                        mBinding.get().rlError.setVisibility(View.VISIBLE);
                    }
                });
                rh.send();
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        });
        builder.setNegativeButton("Yes", (dialogInterface, which) -> {
            cusLogDiaDetail.dismiss();
            String oldserver = preferences.getConnectserver();
            server = mBinding.get().etServer.getText().toString().trim();
            if (!server.startsWith("http")) {
                server = "https://" + server;
            }
            if (Patterns.WEB_URL.matcher(server).matches()) {
                if (server.equals(oldserver) && oldserver != null) {
                    preferences.setConnect(TRUE);
                } else {
                    preferences.setConnect(FALSE);
                }
                preferences.setConnectserver(server);
                if(TextUtils.isEmpty(server)) {
                    Toast.makeText(mActivity, getString(R.string.please_input_your_server), Toast.LENGTH_SHORT).show();
                }else {
                    String fcm_token = getFCMTokenFromPref();
                    dialog.show();
                    try {
                        final ObservedApiOperation<ServerResponse> rh = mViewModel.servertest(deviceid, fcm_token);
                        rh.complete().observe(this.getActivity(), response -> {
                            Integer code = (response != null) ? response.getCode() : null;
                            if (code == null) {
                                dialog.dismiss();
                                preferences.setConnect(FALSE);
                                mBinding.get().rlError.setVisibility(View.VISIBLE);
                                return;
                            }
                            String msg = response.getResult();
                            String error = response.getError();
                            Throwable throwable = response.getThrowable();
                            dialog.dismiss();
                            if (code == 200 && HANDSET.equals(msg)) {
                                mBinding.get().rlError.setVisibility(View.INVISIBLE);
                                preferences.setConnect(TRUE);
                                AppPreferences.putBoolean(getActivity(),"first_open",true);
                                activity.getSupportFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                        .replace(R.id.user_container, new RegisterHandsetFragment())
                                        .addToBackStack(SIGNIN)
                                        .commitAllowingStateLoss();
                            } else if ((code == 201 && HANDSETALREADY.equals(error))||code == 202 && HANDSETREGIS.equals(msg)) {
                                if(MMKVUtils.getDeviceValue("deviceid")==null ||MMKVUtils.getDeviceValue("deviceid").equals("")){
                                    MMKVUtils.setDeviceValue("deviceid",deviceid);
                                }
                                mBinding.get().rlError.setVisibility(View.INVISIBLE);
                                preferences.setConnect(TRUE);
                                AppPreferences.putBoolean(getActivity(),"first_open",true);
                                activity.getSupportFragmentManager()
                                        .beginTransaction()
                                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                        .replace(R.id.user_container, new ChooseNameFragment())
                                        .addToBackStack(SIGNIN)
                                        .commitAllowingStateLoss();
                            } else if (throwable instanceof SSLPeerUnverifiedException) {
                                preferences.setConnect(FALSE);
                                mBinding.get().rlError.setVisibility(View.VISIBLE);
                            }else if(code == 404 && server.startsWith("https")){
                                preferences.setConnect(FALSE);
                                if(server.startsWith("https")){
                                    server=server.replaceFirst("^https","http");
                                    mBinding.get().etServer.setText(server);
                                    // The retry goes through connectServer with isFirst false, so
                                    // this prompt does not open again.
                                    connectServer(false);
                                }
                            } else {
                                preferences.setConnect(FALSE);
                                mBinding.get().rlError.setVisibility(View.VISIBLE);

                            }
                        });
                        rh.send();
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                }
            } else {
                mBinding.get().rlError.setVisibility(View.VISIBLE);
            }
        });
        // Assigned before show(), so the button handlers, which run only after a click, find the
        // field set.
        cusLogDiaDetail= builder.create(R.layout.dialog_switchserver);
        cusLogDiaDetail.show();
    }

}
