/*
 * Runs the login screen. A button click checks the username and password fields, picks a handset
 * id, shows a loading dialog and sends a login request through the view model, then acts on the
 * returned code. Codes 401, 403 and 404 show inline error text, and 405, 406 and 408 open dialogs.
 * Code 407 opens a device dialog whose yes button sends a forced login. Code 200 writes the
 * result's settings to MMKV, saves the user in preferences and starts a new task. The forced login
 * reuses the handsetid field set by the earlier click, so it relies on that attempt having run
 * first.
 */
package com.dravovia.notify.ui.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.dravovia.notify.databinding.POCLoginFragmentBinding;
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
public class POCLoginFragment extends BaseFragment {

    /**
     * Binding created in onCreateView and wrapped with this fragment as owner; handlers reach the
     * views through get() instead of keeping the binding.
     */
    private AutoClearedValue<POCLoginFragmentBinding> mBinding;
    /**
     * Obtained from viewModelFactory in onCreateView; supplies the pocLogin and fourcelogin
     * operations.
     */
    private LoginViewModel mViewModel;
    /**
     * Set by POCLoginFragment_MembersInjector or POCLoginFragment_Factory; package-private so
     * those classes can assign it directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppExecutors appExecutors;
    /**
     * Loading dialog built in initView and shown before the login request. Each response branch
     * closes it except 407, where the device dialog's no button or the forced login's response
     * closes it.
     */
    private AlertDialog dialog;
    /**
     * Empty until the first click that passes validation, then set from the stored deviceid or
     * from DeviceIdUtil; fourcelogin sends whatever value it holds.
     */
    private String handsetid = "";
    /**
     * Last custom dialog built: cusLogDia for the device and user-not-found dialogs,
     * cusLogDiaDetail for the pincode and handset dialogs. Each new build overwrites the reference
     * that its buttons dismiss.
     */
    private CustomDialog cusLogDia, cusLogDiaDetail;

    @Inject
    AppPreferences preferences;
    /**
     * Host activity cast in onCreateView; used as the Toast context for unmatched response codes.
     */
    private UserActivity activity;

    /**
     * Injected no-argument constructor; POCLoginFragment_Factory creates instances through it.
     */
    @Inject
    public POCLoginFragment() {
        Log.i("POCLoginFragment", "POCLoginFragment");
    }

    /**
     * Plain construction; the injected fields are not set by this call.
     */
    public static POCLoginFragment newInstance() {
        return new POCLoginFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies a white window background each time the fragment resumes.
        requireActivity().getWindow().setBackgroundDrawable(getActivity().getDrawable(R.color.white));
    }

    /**
     * Reads the stored GoogleToken value, which both login requests send as their token argument.
     */
    public String getFCMTokenFromPref() {
        String googleToken = MMKVUtils.getDeviceValue("GoogleToken");

        return googleToken;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Order matters: mBinding must be assigned before initView, which calls mBinding.get()
        // right away to attach the click listener. The cast throws ClassCastException if the host
        // is not a UserActivity.
        POCLoginFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.p_o_c_login_fragment, container, false);
        activity = (UserActivity) mActivity;
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        mBinding = new AutoClearedValue<>(this, binding);
        initView();
        return binding.getRoot();
    }

    /**
     * Builds the loading dialog and attaches the login click handler; runs once per onCreateView.
     */
    void initView() {


        // Not cancelable, so the user cannot close it while a request is pending; the response
        // handlers close it instead.
        dialog = new LoadingDailog.Builder(getActivity())

                .setShowMessage(false).setCancelable(false).create();

        mBinding.get().btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = mBinding.get().editTextTextUserName.getText().toString();
                String password = mBinding.get().editTextTextPassword.getText().toString();

                // Both-empty is checked first so it gets the combined message. The
                // non-short-circuit & gives the same result here because neither side has side
                // effects. Example: an empty username with password "x" skips this check and hits
                // the username check.
                if (username.isEmpty() & password.isEmpty()) {
                    mBinding.get().errorMsgTv.setText(getString(R.string.please_enter_username_and_password));
                    mBinding.get().rlError.setVisibility(View.VISIBLE);
                    return;
                }

                if (username.isEmpty()) {
                    mBinding.get().errorMsgTv.setText(getString(R.string.please_enter_username));
                    mBinding.get().rlError.setVisibility(View.VISIBLE);
                    return;
                }

                if (password.isEmpty()) {
                    mBinding.get().errorMsgTv.setText(getString(R.string.please_enter_password));
                    mBinding.get().rlError.setVisibility(View.VISIBLE);
                    return;
                }
                // All fields passed, so any earlier error row is hidden before sending.
                mBinding.get().rlError.setVisibility((View.INVISIBLE));
                // A stored non-empty deviceid wins; otherwise DeviceIdUtil supplies one for this
                // attempt, and nothing here stores it.
                if (MMKVUtils.getDeviceValue("deviceid") != null && !MMKVUtils.getDeviceValue("deviceid").equals(""))
                    handsetid = MMKVUtils.getDeviceValue("deviceid");
                else
                    handsetid = DeviceIdUtil.getDeviceId(getActivity());
                dialog.show();

                try {
                    // Sends username, password, token, handset id and app package version. The
                    // request does not go out until send() below, after the observer is attached.
                    ObservedApiOperation<LoginResponse> operation = mViewModel.pocLogin(username, password, getFCMTokenFromPref(), handsetid, AppUtil.getPackageVersion(requireContext()));

                    // Observed with the activity as lifecycle owner, so the callback follows the
                    // activity's lifecycle rather than this fragment's view.
                    operation.complete().observe(getActivity(), response -> {
                        // A null response only closes the loading dialog; no message is shown.
                        if (response == null) {
                            dialog.dismiss();
                            return;
                        }
                        // responseCode is compared by unboxing against int literals throughout the
                        // chain below.
                        Integer responseCode = response != null ? response.getCode() : null;
                        String errorMsg = response.getError();

                        // These codes show the server's error text inline and keep the user on
                        // this screen.
                        if (responseCode == 401 || responseCode == 403 || responseCode == 404) {
                            dialog.dismiss();
                            mBinding.get().errorMsgTv.setText(errorMsg);
                            mBinding.get().rlError.setVisibility(View.VISIBLE);

                            return;
                        } else if (responseCode == 405) {
                            // Code 405 offers handset registration; 406 (showDialog) and 408
                            // (userNotFound) likewise close the loading dialog before opening
                            // their own dialog.
                            dialog.dismiss();
                            shoHandsetRegDialog();
                        } else if (responseCode == 406) {
                            dialog.dismiss();
                            showDialog();
                        } else if (responseCode == 408) {
                            dialog.dismiss();
                            userNotFound(errorMsg);
                        } else if (responseCode == 200) {
                            dialog.dismiss();
                            // Success: the result's flags are written to MMKV before navigation so
                            // the next screens can read them.
                            MMKVUtils.setBooleanvalue("app_login_preview", response.getResult().enable_preview);
                            // SERVERVERSION and zoneLogout are written only when a server version
                            // is present; otherwise both keep their earlier stored values.
                            if (response.getResult().getServer_version() != null) {
                                MMKVUtils.setStringvalue("SERVERVERSION", response.getResult().getServer_version());
                                MMKVUtils.setBooleanvalue("zoneLogout", response.getResult().isZoneLogout());
                            }
                            MMKVUtils.setBooleanvalue("message", response.getResult().isEnableMessaging());
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            LoginUsers loginUsers = response.getResult();
                            // Only the value 1 enables autoplay; 0 or any other number stores
                            // false.
                            if (loginUsers.getUsers().autoplay_voice_message == 1) {
                                MMKVUtils.setBooleanvalue("AUTOPLAY", true);
                            } else {
                                MMKVUtils.setBooleanvalue("AUTOPLAY", false);
                            }
                            // A null Boolean flag is stored as false rather than leaving the old
                            // value.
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
                            // appID and accessToken are written only when non-null, so a missing
                            // value keeps the previously stored one.
                            if (response.getResult().getAppID() != null) {
                                MMKVUtils.setStringvalue("appID", response.getResult().getAppID());
                            }
                            if (response.getResult().getUsers().getAccessToken() != null) {
                                MMKVUtils.setStringvalue("accessToken", response.getResult().getUsers().getAccessToken());
                            }

                            MMKVUtils.setStringvalue("device_name", loginUsers.deviceName);
                            MMKVUtils.setStringvalue("group_channel", loginUsers.getUsers().getGroup_channel_id());
                            MMKVUtils.setBooleanvalue("auto_clear_option", true);
                            User user = loginUsers.getUsers();
                            // Saves the user object through AppPreferences, separately from the
                            // MMKV keys above.
                            preferences.saveUser(user);

                            Intent intent = new Intent();
                            // NEW_TASK with CLEAR_TASK discards the current task, so pressing back
                            // on the next screen does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // With zone selection enabled the user goes to ZoneActivity first;
                            // otherwise straight to HomeActivity.
                            if (response.getResult().getEnableZoneSelection()) {
                                intent.setClass(getActivity(), ZoneActivity.class);
                            } else {
                                intent.setClass(getActivity(), HomeActivity.class);
                            }
                            startActivity(intent);
                        } else if (responseCode == 407) {
                            // The loading dialog stays visible here; the device dialog's no
                            // button, or the forced login's response, closes it.
                            device();
                        } else {
                            // Any other code shows the server's error text as a short toast.
                            dialog.dismiss();
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                        }

                    });
                    // Starts the request; the observer attached above receives its result.
                    operation.send();

                } catch (Exception e) {
                    // Exceptions raised while building or sending the operation are logged and the
                    // click ends there.
                    Log.e("Exception", e.toString());
                }

            }
        });


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows the pincode dialog for code 406 from either login path.
     */
    public void showDialog() {

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // Both buttons only close this dialog; the positive one is labelled no and the negative
        // one got it.
        builder.setPositiveButton(getString(R.string.no), (dialogInterface, i) -> {
            cusLogDiaDetail.dismiss();
        });

        builder.setNegativeButton(getString(R.string.got_it), (dialogInterface, i) -> {
            cusLogDiaDetail.dismiss();
        });

        cusLogDiaDetail = builder.create(R.layout.dialog_pincode);

        cusLogDiaDetail.show();
    }

    /**
     * Shows the handset registration dialog for code 405.
     */
    public void shoHandsetRegDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.cancel), (dialogInterface, i) -> {
            cusLogDiaDetail.dismiss();
        });
        // Register swaps RegisterHandsetFragment into user_container with fade animations and adds
        // it to the back stack, so back returns to this login screen.
        builder.setNegativeButton(getString(R.string.register), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RegisterHandsetFragment fragment = new RegisterHandsetFragment();
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, at the cost of losing it if that state is later restored.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.user_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                cusLogDiaDetail.dismiss();
            }
        });

        cusLogDiaDetail = builder.create(R.layout.dialog_handset_reg);

        cusLogDiaDetail.show();
    }

    /**
     * Asks whether to force the login after code 407. No closes both the still-showing loading
     * dialog and this dialog; yes starts fourcelogin, whose response closes the loading dialog.
     */
    public void device() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.no), (dialogInterface, i) -> {
            dialog.dismiss();
            cusLogDia.dismiss();
        });

        builder.setNegativeButton(getString(R.string.yes), (dialogInterface, i) -> {
            fourcelogin();
            cusLogDia.dismiss();
        });

        cusLogDia = builder.create(R.layout.dialog_device);

        cusLogDia.show();
        // Set after show() so the full-screen size applies to the displayed window.
        cusLogDia.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the server message in a single-button dialog titled Error for code 408; OK closes the
     * loading dialog as well as this one.
     */
    public void userNotFound(String errorMsg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setNegativeButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialog.dismiss();
            cusLogDia.dismiss();
        });

        builder.setTitle("Error");
        builder.setMessage(errorMsg);
        cusLogDia = builder.create(R.layout.dialog_single_action);
        cusLogDia.show();

    }

    /**
     * Forced login that uses the current field values and the handsetid from the last attempt.
     * Codes other than 404, 406 and 200 produce no UI.
     */
    public void fourcelogin() {
        try {
            // Reads the fields as they are now; they are not validated again here.
            String username = mBinding.get().editTextTextUserName.getText().toString();
            String password = mBinding.get().editTextTextPassword.getText().toString();


            // Same arguments as pocLogin except the package version, with handsetid taken from the
            // earlier attempt.
            ObservedApiOperation<LoginResponse> operation = mViewModel.fourcelogin(username, password, getFCMTokenFromPref(), handsetid);

            operation.complete().observe(getActivity(), response -> {
                // Closes the loading dialog for every response, null included, before checking the
                // code.
                dialog.dismiss();
                if (response == null) {
                    return;
                }
                Integer responseCode = response != null ? response.getCode() : null;
                String errorMsg = response.getError();

                // Here 404 shows a toast rather than the inline error row used by the main flow.
                if (responseCode == 404) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                } else if (responseCode == 406) {
                    showDialog();
                } else if (responseCode == 200) {
                    // Stores the same keys with the same null rules as the main flow's success
                    // branch, in a different order, then saves the user and navigates the same
                    // way.
                    MMKVUtils.setBooleanvalue("app_login_preview", response.getResult().enable_preview);
                    if (response.getResult().getAppID() != null) {
                        MMKVUtils.setStringvalue("appID", response.getResult().getAppID());
                    }
                    if (response.getResult().getUsers().getAccessToken() != null) {
                        MMKVUtils.setStringvalue("accessToken", response.getResult().getUsers().getAccessToken());
                    }
                    if (response.getResult().getServer_version() != null) {
                        MMKVUtils.setStringvalue("SERVERVERSION", response.getResult().getServer_version());
                        MMKVUtils.setBooleanvalue("zoneLogout", response.getResult().isZoneLogout());
                    }
                    MMKVUtils.setBooleanvalue("message", response.getResult().isEnableMessaging());
                    LoginUsers loginUsers = response.getResult();
                    if (loginUsers.getUsers().autoplay_voice_message == 1) {
                        MMKVUtils.setBooleanvalue("AUTOPLAY", true);
                    } else {
                        MMKVUtils.setBooleanvalue("AUTOPLAY", false);
                    }

                    if (loginUsers.getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", loginUsers.getAlertReasonCapture());
                    }

                    if (loginUsers.getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else {
                        MMKVUtils.setBooleanvalue("newAlertPopup", loginUsers.getNewAlertPopup());
                    }


                    MMKVUtils.setStringvalue("group_channel", loginUsers.getUsers().getGroup_channel_id());
                    MMKVUtils.setStringvalue("device_name", loginUsers.deviceName);
                    MMKVUtils.setBooleanvalue("auto_clear_option", true);
                    User user = loginUsers.getUsers();
                    preferences.saveUser(user);

                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (response.getResult().getEnableZoneSelection()) {
                        intent.setClass(getActivity(), ZoneActivity.class);
                    } else {
                        intent.setClass(getActivity(), HomeActivity.class);
                    }
                    startActivity(intent);
                }
            });
            operation.send();

        } catch (Exception e) {
            // Failures while creating or sending the forced request are only logged.
            Log.e("Exception", e.toString());
        }

    }



}
