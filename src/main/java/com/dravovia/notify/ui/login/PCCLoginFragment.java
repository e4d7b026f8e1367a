/*
 * Lets the user sign in with an access code. The login button reads the code, picks a handset id
 * and calls login(false). That shows a blocking loading dialog, sends the request through the
 * ui.user LoginViewModel's pccLogin and branches on the status code. The code and handset id stay
 * in fields, so a forced retry started from device() resends the same values. On success,
 * loginSuccess writes the session into MMKV and AppPreferences, then restarts the task on the zone
 * or home screen.
 */
package com.dravovia.notify.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.FragmentPCCLoginBinding;
import com.dravovia.notify.model.LoginResponse;
import com.dravovia.notify.model.LoginUsers;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.DeviceIdUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import javax.inject.Inject;

/**
 * PCC login: signs in with an access code (/pcc/api/auth). ChooseNameFragment opens it when the
 * server's PCC access counter is below its limit. A 407 (logged in elsewhere) offers to repeat the
 * login with force_login set; a 200 stores the session as PinCodeFragment does.
 */
public class PCCLoginFragment extends BaseFragment {

    /**
     * Set by PCCLoginFragment_MembersInjector; onCreateView needs it to obtain the LoginViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppExecutors appExecutors;
    /**
     * Receives the signed-in user in loginSuccess.
     */
    @Inject
    AppPreferences preferences;

    private AutoClearedValue<FragmentPCCLoginBinding> mBinding;
    private LoginViewModel mViewModel;
    private AlertDialog dialog;
    private CustomDialog cusLogDia;
    /**
     * Filled on each login tap and reused unchanged by the forced retry, so choosing "Yes" in
     * device() resends exactly the code that got the 407.
     */
    private String code = "", handsetid = "";

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the white background also holds when the user comes back
        // to this screen.
        requireActivity().getWindow().setBackgroundDrawable(requireActivity().getDrawable(R.color.white));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPCCLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_p_c_c_login, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        // Scoped to this fragment; the class is the imported ui.user LoginViewModel, which has
        // pccLogin, not the LoginViewModel of this package.
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The user cannot cancel it, so it stays up until login() dismisses it on a response or an
        // exception.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        mBinding.get().ivServer.setOnClickListener(v -> {
            hideKeyboard();
            ConnectServerFragment fragment = new ConnectServerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("back", "choose");
            fragment.setArguments(bundle);
            // Added to the back stack as "ConnectServer", so Back returns to this screen;
            // commitAllowingStateLoss does not throw if the activity state was already saved.
            mActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container,
                    fragment).addToBackStack("ConnectServer").commitAllowingStateLoss();
        });
        mBinding.get().btnLogin.setOnClickListener(v -> {
            code = mBinding.get().etCode.getText().toString().trim();
            // An empty or all-whitespace entry only shows the error and sends nothing.
            if (TextUtils.isEmpty(code)) {
                showError("Please enter the access code");
                return;
            }
            // Hides an error left from an earlier attempt before the new one starts.
            mBinding.get().rlError.setVisibility(View.INVISIBLE);
            // A device id stored under "deviceid" takes precedence; only when it is missing or
            // empty is one read from DeviceIdUtil.
            if (MMKVUtils.getDeviceValue("deviceid") != null && !MMKVUtils.getDeviceValue("deviceid").equals("")) {
                handsetid = MMKVUtils.getDeviceValue("deviceid");
            } else {
                handsetid = DeviceIdUtil.getDeviceId(getActivity());
            }
            hideKeyboard();
            // The first attempt never forces the login.
            login(false);
        });
        return binding.getRoot();
    }

    private void showError(String error) {
        mBinding.get().tvError.setText(error);
        mBinding.get().rlError.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the code with the stored push token and handset id. The package name identifies this
     * app as the client.
     */
    private void login(boolean forceLogin) {
        dialog.show();
        // getPackageVersion throws the checked NameNotFoundException; the catch only dismisses the
        // dialog and logs, so the user sees no message in that case.
        try {
            ObservedApiOperation<LoginResponse> operation = mViewModel.pccLogin(MMKVUtils.getDeviceValue("GoogleToken"),
                    handsetid, AppUtil.getPackageVersion(requireContext()), code, forceLogin, requireContext().getPackageName());
            // Observed with the view's lifecycle owner, so the callback stops once this fragment's
            // view is destroyed.
            operation.complete().observe(getViewLifecycleOwner(), response -> {
                dialog.dismiss();
                if (response.getCode() == 200) {
                    loginSuccess(response.getResult());
                } else if (response.getCode() == 407 && !forceLogin) {
                    device();
                } else {
                    showError(response.getError());
                }
            });
            operation.send();
        } catch (Exception e) {
            dialog.dismiss();
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Asks whether to end the session on the other device: Yes repeats the login with force_login.
     */
    private void device() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // The positive button is labelled "No" and only closes the dialog; the negative one is
        // labelled "Yes" and retries. Both lambdas read cusLogDia, which is assigned below before
        // the dialog can be shown or clicked.
        builder.setPositiveButton(getString(R.string.no), (dialogInterface, which) -> cusLogDia.dismiss());
        builder.setNegativeButton(getString(R.string.yes), (dialogInterface, which) -> {
            cusLogDia.dismiss();
            login(true);
        });
        cusLogDia = builder.create(R.layout.dialog_device);
        cusLogDia.show();
    }

    private void loginSuccess(LoginUsers result) {
        // Each key is overwritten on every successful login, except where a null check below skips
        // it.
        MMKVUtils.setBooleanvalue("app_login_preview", result.enable_preview);
        // A null appID or access token leaves any value stored earlier in place.
        if (result.getAppID() != null) {
            MMKVUtils.setStringvalue("appID", result.getAppID());
        }
        if (result.getUsers().getAccessToken() != null) {
            MMKVUtils.setStringvalue("accessToken", result.getUsers().getAccessToken());
        }
        // zoneLogout is stored only together with a server version.
        if (result.getServer_version() != null) {
            MMKVUtils.setStringvalue("SERVERVERSION", result.getServer_version());
            MMKVUtils.setBooleanvalue("zoneLogout", result.isZoneLogout());
        }
        MMKVUtils.setBooleanvalue("message", result.isEnableMessaging());
        // Only the value 1 turns autoplay on; for example 0 or 2 stores false.
        MMKVUtils.setBooleanvalue("AUTOPLAY", result.getUsers().autoplay_voice_message == 1);
        // A null flag is stored as false.
        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getAlertReasonCapture() != null && result.getAlertReasonCapture());
        MMKVUtils.setBooleanvalue("newAlertPopup", result.getNewAlertPopup() != null && result.getNewAlertPopup());
        MMKVUtils.setStringvalue("device_name", result.deviceName);
        MMKVUtils.setStringvalue("group_channel", result.getUsers().getGroup_channel_id());
        MMKVUtils.setBooleanvalue("auto_clear_option", true);
        preferences.saveUser(result.getUsers());
        Intent intent = new Intent();
        // Clearing the task removes UserActivity and its login screens, so Back from the next
        // screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The server's flag decides whether the user first picks zones or goes straight to the
        // home screen.
        if (result.getEnableZoneSelection()) {
            intent.setClass(getActivity(), ZoneActivity.class);
        } else {
            intent.setClass(getActivity(), HomeActivity.class);
        }
        startActivity(intent);
    }
}
