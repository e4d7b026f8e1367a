/*
 * Collects a handset name, display name, PIN and a prefilled device ID, and checks that the first
 * three are non-empty. It then sends them with the app's package version through the login view
 * model's register operation, while a loading dialog covers the request. The reply's code and
 * result text pick the next step. A 200 with the exact pending-confirmation text moves on to the
 * name-choice screen, and a 201 shows an approval dialog; both first store the device ID. Two
 * known 406 texts are shown as they are, and any other reply, a null reply or a thrown exception
 * shows the incorrect-password message. The server icon leads to the server-connection screen
 * instead.
 */
package com.dravovia.notify.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ServerResponse;
import com.dravovia.notify.databinding.RegisterHandsetBinding;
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

/**
 * The injected fields are assigned only after the constructor has run, so the constructor must not
 * use them. Both the factory and the members injector construct the fragment first and set the
 * fields afterwards.
 */
@ActivityScope
public class RegisterHandsetFragment extends BaseFragment {

    private LoginViewModel mViewModel;

    /**
     * This is the non-cancelable loading dialog, rebuilt on each onCreateView. Every branch of the
     * reply handler and the exception path dismisses it.
     */
    private AlertDialog dialog;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    AppExecutors appExecutors;
    private AutoClearedValue<RegisterHandsetBinding> mBinding;

    /**
     * Holds the trimmed text read on the most recent Next click. It stays empty until the first
     * click.
     */
    private String handsetname = "";

    private String displayname = "";

    private String imei = "";

    private String pinname = "";

    /**
     * Copied from the "name" argument when that key is present, otherwise it stays empty.
     */
    private String name = "";

    /**
     * The button lambdas read this field when they are clicked, not when they are built, so they
     * dismiss whichever dialog was created most recently.
     */
    private CustomDialog cusLogDia;

    @Inject
    public RegisterHandsetFragment() {
        Log.i("RegisterHandsetFragment", "RegisterHandsetFragment");
    }

    /**
     * Runs on every resume, so coming back from the server screen through the back stack sets the
     * white window background again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().
                setBackgroundDrawable(getActivity().
                        getDrawable(R.color.white));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before any click so that the Next handler can show it at once.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false).create();
        // Casts the base fragment's activity, which throws ClassCastException if this fragment is
        // hosted by any other activity type.
        UserActivity mActivity = (UserActivity) this.mActivity;
        // Scoped to this fragment's own ViewModelStore, so the view model lives and dies with this
        // fragment rather than with the activity.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        RegisterHandsetBinding mBindingVar = DataBindingUtil.inflate(
                inflater,
                R.layout.register_handset,
                container,
                false
        );

        Bundle b = getArguments();
        if (b != null && b.containsKey("name")) {
            name = getArguments().getString("name");
        }

        mBinding = new AutoClearedValue<>(this, mBindingVar);
        // Replaces user_container with the server screen, telling it through "back"="register"
        // where it came from. It adds the screen to the back stack so that Back returns here.
        mBinding.get().ivServer.setOnClickListener(view -> {
            ConnectServerFragment connectServerFragment = new ConnectServerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("back", "register");
            connectServerFragment.setArguments(bundle);
            mActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container, connectServerFragment).addToBackStack("ConnectServer").
                    commitAllowingStateLoss();
        });
        // The field is only prefilled. Its text is read again on each click, so any edit the user
        // makes is what gets sent.
        mBinding.get().etImei.setText((DeviceIdUtil.getDeviceId(getActivity())));
        mBinding.get().btnNext.setOnClickListener(view -> {
            handsetname = mBinding.get().etHandset.getText().toString().trim();
            displayname = mBinding.get().etDisplay.getText().toString().trim();
            imei = mBinding.get().etImei.getText().toString().trim();
            pinname = mBinding.get().etPin.getText().toString().trim();

            // The fields are checked in order and only the first empty one is reported. For
            // example, with both handset and display empty, only the handset message appears. The
            // device ID is not checked, so an empty one is still sent.
            if (TextUtils.isEmpty(handsetname)) {
                mBinding.get().rlError.setVisibility(View.VISIBLE);
                mBinding.get().tvError.setText(getString(R.string.please_enter_handset_name));
            } else if (TextUtils.isEmpty(displayname)) {
                mBinding.get().rlError.setVisibility(View.VISIBLE);
                mBinding.get().tvError.setText(getString(R.string.please_enter_display_name));
            }else if (TextUtils.isEmpty(pinname)) {
                mBinding.get().rlError.setVisibility(View.VISIBLE);
                mBinding.get().tvError.setText(getString(R.string.please_enter_pin_number));
            } else {
                // This covers only the synchronous work: showing the dialog, building the
                // operation, observing and sending. An exception thrown later inside the observer
                // callback is not caught here.
                try {
                    dialog.show();
                    // The arguments go in this order: device ID, PIN, display name, handset name,
                    // package version.
                    ObservedApiOperation<ServerResponse> operation = mViewModel.register(imei, pinname, displayname, handsetname,
                            AppUtil.getPackageVersion(getContext()));
                    // The fragment's view is the lifecycle owner, so this callback is removed
                    // when the view is destroyed.
                    operation.complete().observe(getViewLifecycleOwner(), response -> {
                        // code stays null exactly when the reply is null, and that case returns
                        // before code is compared.
                        Integer code = (response != null ? response.getCode() : null);
                        if (response == null) {
                            dialog.dismiss();
                            pincode(getString(R.string.incorrect_password));
                            return;
                        }
                        String result = response.getResult();

                        // Both the code and the exact text must match. For example, a 200 with any
                        // other result text falls through to the incorrect-password message.
                        if (code == 200 && result.equals("Handset registered and pending confirmation")) {
                            dialog.dismiss();
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            // The device ID is stored only on an accepted reply, so a rejected
                            // attempt leaves the stored value unchanged. It is the value sent.
                            MMKVUtils.setDeviceValue("deviceid", imei);
                            // Moves on to name selection under back-stack entry "sign_in".
                            mActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container, new ChooseNameFragment()).addToBackStack("sign_in").
                                    commitAllowingStateLoss();
                        } else if (code == 201) {
                            dialog.dismiss();
                            mBinding.get().rlError.setVisibility(View.INVISIBLE);
                            MMKVUtils.setDeviceValue("deviceid", imei);
                            //alert dialog with approval process.
                            showHandsetApprovedDialog(result);
                        }else if (code == 406 && "Handset with such Name already exists".equals(result)){
                            dialog.dismiss();
                            pincode(result);
                        }else if (code == 406 && "Handset with such ID already exists".equals(result)){
                            dialog.dismiss();
                            pincode(result);
                        } else {
                            dialog.dismiss();
                            pincode(getString(R.string.incorrect_password));
                        }
                    });
                    operation.send();
                } catch (Exception ex) {
                    Log.e("Exception", ex.toString());
                    dialog.dismiss();
                    pincode(getString(R.string.incorrect_password));
                }

            }
        });
        // Returns the root of the local binding, the same one that mBinding wraps.
        return mBindingVar.getRoot();
    }

    /**
     * Shows a given message, whether a server error text or the generic one, in the dialog_can
     * layout. Each of its buttons only closes the dialog.
     */
    public void pincode(String result){
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            cusLogDia.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
            cusLogDia.dismiss();
        });
        cusLogDia = builder.create(R.layout.dialog_can);
        TextView msgTV = cusLogDia.findViewById(R.id.et_send_to);
        msgTV.setText(result);
        cusLogDia.show();
    }

    /**
     * The message shown is fixed text. Positive OK only closes the dialog. Negative OK closes it
     * and then, like the 200 path, replaces the container with the name-choice screen under
     * "sign_in".
     */
    public void showHandsetApprovedDialog(String result) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            cusLogDia.dismiss();
        });
        builder.setNegativeButton("OK", (dialogInterface, i) -> {
            cusLogDia.dismiss();
            PinCodeFragment pinCodeFragment = new PinCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            pinCodeFragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).
                    replace(R.id.user_container, new ChooseNameFragment()).addToBackStack("sign_in").commitAllowingStateLoss();
        });
        cusLogDia = builder.create(R.layout.dialog_handset_approved);
        TextView msgTV = cusLogDia.findViewById(R.id.msgTV);
        msgTV.setText("Your handset is successfully registered. Please login.");
        cusLogDia.show();
    }

}
