/*
 * Collects a PIN on the login screen and sends it to LoginViewModel.login together with the name
 * from the fragment arguments, a device id, the token read by getFCMTokenFromPref and the app
 * version, then acts on the returned code. Code 200 copies settings from the result into MMKVUtils
 * and AppPreferences and starts ZoneActivity or HomeActivity in a fresh task; other codes show the
 * error row, a toast or one of three CustomDialog prompts. The 407 prompt can call fourcelogin,
 * which resends the password and handsetid fields left by the last Next click, so it relies on
 * that click having run first.
 */
package com.dravovia.notify.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.PinCodeBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.LoginResponse;
import com.dravovia.notify.model.LoginUsers;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.DeviceIdUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import javax.inject.Inject;

@ActivityScope
public class PinCodeFragment extends BaseFragment {
    /**
     * All view access in this class, including inside the click listeners and response observers,
     * goes through mBinding.get().
     */
    private AutoClearedValue<PinCodeBinding> mBinding;
    @Inject
    AppPreferences preferences;
    @Inject
    AppExecutors appExecutors;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private LoginViewModel mViewModel;
    /**
     * Filled on every Next click and read again by fourcelogin, so a forced login resends exactly
     * the PIN and device id of the last attempt.
     */
    private String password="",handsetid="";
    /**
     * Non-cancelable loading dialog created in onCreateView; the user cannot close it, so every
     * response path that should end the wait must call dismiss on it.
     */
    private AlertDialog dialog;
    /**
     * Holds whichever of the 406 PIN dialog or the 405 handset dialog was created most recently;
     * their button handlers dismiss through this field.
     */
    private CustomDialog cusLogDiaDetail;
    private CustomDialog cusLogDia;
    /**
     * Taken from the "name" argument and passed to both login calls and to
     * RegisterHandsetFragment; it keeps its initial value when no arguments were set.
     */
    private String name = "";

    /**
     * Only logs; the injected fields are still unset at this point and are assigned afterwards by
     * the factory or members injector.
     */
    @Inject
    public PinCodeFragment() {
        Log.i("PinCodeFragment", "PinCodeFragment");
    }

    /**
     * Resets the host window background to white on every resume, so returning from another screen
     * restores it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().

                getWindow().

                setBackgroundDrawable(getActivity().

                        getDrawable(R.color.white));
    }

    /**
     * Read from the MMKV device store and passed as the third argument to both login and
     * fourcelogin.
     */
    public String getFCMTokenFromPref() {
        return MMKVUtils.getDeviceValue("GoogleToken");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // This local shadows the inherited mActivity and is the one the toasts below capture; the
        // host activity must be a UserActivity or the cast throws.
        UserActivity mActivity = (UserActivity) this.mActivity;

        //load view model
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        //inflate fragment binding
        final PinCodeBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.pin_code, container, false);
        mBinding = new AutoClearedValue<>(this, dataBinding);

        // No message and not cancelable, so only the code below can close it.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("name");
        }
        // Hides the keyboard before popping so it does not stay open over the previous fragment.
        mBinding.get().ivBack.setOnClickListener(v-> {
            hideKeyboard();
            getFragmentManager().popBackStack();

        });

        mBinding.get().btnNext.setOnClickListener(v-> {

            password = mBinding.get().etServer.getText().toString().trim();

            // Prefers a device id already stored under "deviceid"; when it is missing or empty,
            // DeviceIdUtil computes one for this request without storing it here.
            if(MMKVUtils.getDeviceValue("deviceid")!=null&& !MMKVUtils.getDeviceValue("deviceid").equals(""))
            {
                handsetid = MMKVUtils.getDeviceValue("deviceid");
            }
            else
            {
                handsetid = DeviceIdUtil.getDeviceId(getActivity());
            }
            // The device id is resolved before this check, so handsetid is updated even when the
            // PIN is rejected.
            if (TextUtils.isEmpty(password)) {

                Toast.makeText(mActivity, getString(R.string.please_enter_pin_number), Toast.LENGTH_SHORT).show();
                return;
            }

            // Shown only after validation passes, so an empty PIN never leaves the loading dialog
            // up.
            dialog.show();
            try {
                // A new operation is made for each click; the observer is attached before send()
                // so it is in place when the result arrives.
                final ObservedApiOperation<LoginResponse> operation = mViewModel.login(name,password, getFCMTokenFromPref(), handsetid, AppUtil.getPackageVersion(getContext()));
                operation.complete().observe(getActivity(), new Observer<LoginResponse>() {
                    @Override
                    public void onChanged(LoginResponse response) {
                        // A null response or a response without a code just ends the wait with no
                        // message shown.
                        Integer code = response != null ? response.getCode() : null;
                        if (code == null) {
                            dialog.dismiss();
                            return;
                        }
                        String message = response.getError();
                        // 401, 403 and 404 all show the same inline error row; a later 200 hides
                        // it again with INVISIBLE, keeping its layout space.
                        if (code == 401 || code == 403||code == 404) {
                            dialog.dismiss();
                            mBinding.get().rlError.setVisibility(View.VISIBLE);
                        } else if (code == 405) {
                            dialog.dismiss();
                            shoHandsetRegDialog();

                        } else if (code == 406) {
                            dialog.dismiss();
                            showDialog();
                        } else if (code == 200) {
                            dialog.dismiss();
                            // On success the result is copied into MMKV keys that other screens
                            // read after the activity switch below.
                            MMKVUtils.setBooleanvalue("app_login_preview", response.getResult().enable_preview);
                            if (response.getResult().getAppID() != null) {
                                MMKVUtils.setStringvalue("appID", response.getResult().getAppID());
                            }
                            if (response.getResult().getUsers().getAccessToken() != null) {
                                MMKVUtils.setStringvalue("accessToken", response.getResult().getUsers().getAccessToken());
                            }

                            // zoneLogout is written only together with the server version, so
                            // without a version the previously stored zoneLogout value stays in
                            // place.
                            if (response.getResult().getServer_version() != null) {
                                MMKVUtils.setStringvalue("SERVERVERSION", response.getResult().getServer_version());
                                MMKVUtils.setBooleanvalue("zoneLogout",response.getResult().isZoneLogout());
                            }
                            MMKVUtils.setBooleanvalue("message", response.getResult().isEnableMessaging());
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            LoginUsers result = response.getResult();
                            // Only the exact value 1 enables AUTOPLAY; for example 0 or 2 both
                            // store false.
                            if (result.getUsers().autoplay_voice_message == 1) {
                                MMKVUtils.setBooleanvalue("AUTOPLAY", true);
                            } else {
                                MMKVUtils.setBooleanvalue("AUTOPLAY", false);
                            }
                            // A null flag from the server is stored as false rather than leaving
                            // an older stored value in place.
                            if (response.getResult().getAlertReasonCapture() == null) {
                                MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                            } else {
                                MMKVUtils.setBooleanvalue("alertReasonCapture", response.getResult().getAlertReasonCapture());
                            }
                            if (response.getResult().getNewAlertPopup() == null) {
                                MMKVUtils.setBooleanvalue("newAlertPopup", false);
                            } else {
                                MMKVUtils.setBooleanvalue("newAlertPopup", response.getResult().getNewAlertPopup());
                            }

                            MMKVUtils.setStringvalue("device_name", result.deviceName);
                            MMKVUtils.setStringvalue("group_channel", result.getUsers().getGroup_channel_id());
                            MMKVUtils.setBooleanvalue("auto_clear_option", true);
                            User user = result.getUsers();
                            // The user is saved before the new activity starts, so that activity
                            // can read it.
                            preferences.saveUser(user);
                            Intent intent = new Intent();

                            // NEW_TASK with CLEAR_TASK removes the login activity from the stack,
                            // so back from the next screen does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if(response.getResult().getEnableZoneSelection()) {
                                intent.setClass(getActivity(), ZoneActivity.class);
                            }
                            else
                            {
                                intent.setClass(getActivity(), HomeActivity.class);
                            }
                            startActivity(intent);
                        } else if (code == 407) {

                            // 407 leaves the loading dialog open; it is closed later by the "no"
                            // button in device() or by the fourcelogin response.
                            device();
                        } else {
                            // Any other code shows the server's error text as a toast.
                            dialog.dismiss();
                            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                operation.send();
            } catch (Exception e) {
                // Exceptions while building or sending the request are only logged.
                Log.e("Exception", e.toString());
            }


        });


        return dataBinding.getRoot();
    }

    /**
     * Repeats the login through mViewModel.fourcelogin with the stored name, password and
     * handsetid but no app version, and closes the loading dialog first for every response. Only
     * 404 (toast), 406 (PIN dialog) and 200 are handled; any other code ends silently. The 200
     * path stores the same MMKV keys and user as the Next click and switches activity the same
     * way, except that it does not touch the error row.
     */
    public void fourcelogin() {
        try {
            final ObservedApiOperation<LoginResponse> operation = mViewModel.fourcelogin(name,password, getFCMTokenFromPref(), handsetid);
            operation.complete().observe(getActivity(), new Observer<LoginResponse>() {
                @Override
                public void onChanged(LoginResponse response) {
                    dialog.dismiss();
                    Integer code = response != null ? response.getCode() : null;
                    if (code == null) {
                        return;
                    }

                    String message = response.getError();
                    if (code == 404) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    } else if (code == 406) {

                        showDialog();
                    } else if (code == 200) {
                        MMKVUtils.setBooleanvalue("app_login_preview", response.getResult().enable_preview);
                        if (response.getResult().getServer_version() != null) {
                            MMKVUtils.setStringvalue("SERVERVERSION", response.getResult().getServer_version());
                            MMKVUtils.setBooleanvalue("zoneLogout",response.getResult().isZoneLogout());
                        }
                        if (response.getResult().getAppID() != null) {
                            MMKVUtils.setStringvalue("appID", response.getResult().getAppID());
                        }
                        if (response.getResult().getUsers().getAccessToken() != null) {
                            MMKVUtils.setStringvalue("accessToken", response.getResult().getUsers().getAccessToken());
                        }
                        MMKVUtils.setBooleanvalue("message", response.getResult().isEnableMessaging());
                        LoginUsers result = response.getResult();
                        if (result.getUsers().autoplay_voice_message == 1) {
                            MMKVUtils.setBooleanvalue("AUTOPLAY", true);
                        } else {
                            MMKVUtils.setBooleanvalue("AUTOPLAY", false);
                        }
                        if (result.getAlertReasonCapture() == null) {
                            MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                        } else {
                            MMKVUtils.setBooleanvalue("alertReasonCapture", result.getAlertReasonCapture());
                        }
                        if (result.getNewAlertPopup() == null) {
                            MMKVUtils.setBooleanvalue("newAlertPopup", false);
                        } else {
                            MMKVUtils.setBooleanvalue("newAlertPopup", result.getNewAlertPopup());
                        }
                        MMKVUtils.setStringvalue("device_name", result.deviceName);
                        MMKVUtils.setStringvalue("group_channel", result.getUsers().getGroup_channel_id());
                        MMKVUtils.setBooleanvalue("auto_clear_option", true);
                        User user = result.getUsers();
                        preferences.saveUser(user);
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if(response.getResult().getEnableZoneSelection()) {
                            intent.setClass(getActivity(), ZoneActivity.class);
                        }
                        else
                        {
                            intent.setClass(getActivity(), HomeActivity.class);
                        }
                        startActivity(intent);

                    }

                }
            });
            operation.send();
        } catch (
                Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    /**
     * Both buttons only close the dialog built from dialog_pincode; the lambda parameter named
     * dialog shadows the loading-dialog field and is not used.
     */
    public void showDialog()

    {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
        customBuilder
                .setPositiveButton(getString(R.string.no), (dialog, which) -> {
                    cusLogDiaDetail.dismiss();

                });
        customBuilder.setNegativeButton(getString(R.string.got_it),
                (dialog, which) -> {
                    cusLogDiaDetail.dismiss();
                });


        cusLogDiaDetail = customBuilder
                .create(R.layout.dialog_pincode);
        cusLogDiaDetail.show();
    }

    /**
     * Offers handset registration: register replaces user_container with a RegisterHandsetFragment
     * carrying the same name, and addToBackStack lets back return to this PIN screen.
     * commitAllowingStateLoss lets the transaction commit even after the activity state has been
     * saved.
     */
    public void shoHandsetRegDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
        customBuilder
                .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {

                    cusLogDiaDetail.dismiss();

                });
        customBuilder.setNegativeButton(getString(R.string.register),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegisterHandsetFragment myFragment = new RegisterHandsetFragment();
                        Bundle args = new Bundle();

                        args.putString("name", name);
                        myFragment.setArguments(args);
                        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container, myFragment).addToBackStack(null).commitAllowingStateLoss();
                        cusLogDiaDetail.dismiss();

                    }
                });
        cusLogDiaDetail = customBuilder
                .create(R.layout.dialog_handset_reg);
        cusLogDiaDetail.show();
    }

    /**
     * Asks whether to force the login. "No" also closes the loading dialog left open by the 407
     * branch; "yes" leaves it open for fourcelogin, which closes it on its response. The lambda
     * parameter is named dialogInterface so that dialog here still means the loading-dialog field.
     */
    public void device() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
        customBuilder
                .setPositiveButton(getString(R.string.no), (dialogInterface, which) -> {
                    dialog.dismiss();
                    cusLogDia.dismiss();
                });
        customBuilder.setNegativeButton(getString(R.string.yes),
                (dialogInterface, which) -> {
                    fourcelogin();
                    cusLogDia.dismiss();
                });
        cusLogDia = customBuilder
                .create(R.layout.dialog_device);
        cusLogDia.show();
    }

}
