/*
 * Loads the user's zones from the server, shows them with a ZoneAdaptor, lets the user toggle the
 * changeable ones and sends the ids of the active zones back. onCreateView wires the views and
 * calls getZone; each tap flips active on the shared show list, which the adapter also holds, and
 * save turns that list into zonesIds before updatezone posts them. Both requests use the auth
 * token of the user read from MMKV, close the loading dialog when the result arrives, and on a 403
 * with "Invalid token" offer to log the user out. Closing, the back key and a successful save all
 * restore the home bar and pop this fragment.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutZoneBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.User;
import com.dravovia.notify.model.ZonesModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick which zones are active and saves the selection.
 */
@ActivityScope
public class ZoneFragment extends BaseFragment {

    /**
     * Injected constructor; newInstance and the factory also call it, so the log line runs for
     * every instance.
     */
    @Inject
    public ZoneFragment() {
        Log.i("Zone", "zone");
    }

    /**
     * Create a new instance of the fragment
     */
    public static ZoneFragment newInstance(String title) {
        // Stores the title under the key "title" in the arguments bundle.
        ZoneFragment fragment = new ZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AutoClearedValue<LayoutZoneBinding> mBinding;
    private ZoneAdaptor adapter;
    /**
     * Ids of the active zones, rebuilt on each save and read by updatezone.
     */
    private int[] zonesIds;
    private LoginViewModel mViewModel;
    private CustomDialog cusLogDia;
    private CustomDialog cusLogDiaDetail;
    private AlertDialog dialog;
    private User user;
    private HomeActivity homeActivity;
    /**
     * Zone list from the last successful load; null until then, which makes save do nothing. The
     * adapter holds the same list, and taps change it in place.
     */
    private List<ZonesModel> show;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    AppPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        LayoutZoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_zone, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        // The cast requires the fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException.
        homeActivity = (HomeActivity) mActivity;
        homeActivity.hideBar();
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false).setCancelable(false).create();
        // Read once per view creation; its token is used by both requests.
        user = MMKVUtils.getParcelablevalue("user_major", User.class);

        // Pull to refresh reloads everything, replacing the list and adapter, so toggles not yet
        // saved are dropped.
        mBinding.get().swRefresh.setOnRefreshListener(() -> {
            getZone();
        });
        mBinding.get().ivClose.setOnClickListener(view -> {
            homeActivity.showBar();
            hideKeyboard();
            getFragmentManager().popBackStack();
        });
        mBinding.get().tvSave.setOnClickListener(view -> {
                    if (show == null) {
                        return;
                    }
                    // Example: zones with ids 4, 7, 9 and active 1, 0, 1 give zonesIds [4, 9].
                    List<ZonesModel> temlist = new ArrayList<>();
                    for (int i = 0; i < show.size(); i++) {
                        if (show.get(i).getActive() == 1) {
                            temlist.add(show.get(i));
                        }
                    }
                    zonesIds = new int[temlist.size()];
                    for (int i = 0; i < temlist.size(); i++) {
                        zonesIds[i] = temlist.get(i).getId();
                    }
                    updatezone();
                    dialog.show();
                }

        );
        init();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        homeActivity.hideBar();
        // Focus is needed so the key listener below receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN of the back key is handled and consumed by returning true; other
            // keys and the matching ACTION_UP fall through.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    homeActivity.showBar();
                    hideKeyboard();
                    getFragmentManager().popBackStack();
                    return true;
                }
            }
            return false;
        });
    }

    public void init() {
        getZone();
    }

    /**
     * Shows the loading dialog, then observes the request with the view lifecycle so callbacks
     * stop once the view is destroyed, and only then sends it; an exception while setting up is
     * logged and leaves the dialog showing.
     */
    public void getZone() {

        try {
            dialog.show();

            ObservedApiOperation<ZoneResponse> service = mViewModel.getzone(user.getAuthToken());
            service.complete().observe(getViewLifecycleOwner(), result -> {
                Integer status = (result != null) ? result.getCode() : null;
                String message = result.getError();
                dialog.dismiss();

                if (status == 200) {

                    mBinding.get().swRefresh.setRefreshing(false);
                    // A missing flag is stored as false, so later readers always find a value.
                    if (result.getResult().getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else
                        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getResult().getAlertReasonCapture());
                    if (result.getResult().getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else
                        MMKVUtils.setBooleanvalue("newAlertPopup", result.getResult().getNewAlertPopup());
                    // A new adapter is built on each load, so the list it draws and show are the
                    // same object.
                    show = result.getResult().getZonesModels();
                    adapter = new ZoneAdaptor(getContext(), show);
                    mBinding.get().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.get().recyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener((view, position, id) -> {
                        // Fixed zones ignore taps. Turning a zone off counts every active zone,
                        // fixed ones included, and with only one active zone left the dialog is
                        // shown and nothing changes. Example: with A and B active, tapping A turns
                        // it off; tapping B next shows the dialog.
                        if (show.get(position).getActive() == 1 && show.get(position).getIsChangeable() == 1) {
                            List<ZonesModel> temlist = new ArrayList<>();
                            for (int i = 0; i < show.size(); i++) {
                                if (show.get(i).getActive() == 1) {
                                    temlist.add(show.get(i));
                                }
                            }
                            // at least one zone has to stay active
                            if (temlist.size() == 1) {
                                showDialog();
                            } else {
                                show.get(position).setActive(0);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (show.get(position).getActive() == 0 && show.get(position).getIsChangeable() == 1) {
                            show.get(position).setActive(1);
                            adapter.notifyDataSetChanged();
                        }

                    });

                } else if (status == 403 && (message.equals("Invalid token"))) {
                    mBinding.get().swRefresh.setRefreshing(false);
                    dialog.dismiss();
                    showDialogdevice();
                } else {
                    mBinding.get().swRefresh.setRefreshing(false);
                    dialog.dismiss();
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }

            });
            service.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Both buttons only close the dialog; the field keeps it so the button callbacks can reach it.
     */
    public void showDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
        customBuilder.setPositiveButton("No", (dialog, which) -> cusLogDiaDetail.dismiss());
        customBuilder.setNegativeButton("OK", (dialog, which) -> cusLogDiaDetail.dismiss());
        cusLogDiaDetail = customBuilder.create(R.layout.dialog_zone);
        cusLogDiaDetail.show();

    }

    /**
     * On 200 the fragment closes as if the user had pressed close; on any other status it stays
     * open with the user's toggles intact.
     */
    public void updatezone() {
        try {
            ObservedApiOperation<TakeAlertResponse> service = mViewModel.zonetouser(user.getAuthToken(), zonesIds);
            service.complete().observe(getViewLifecycleOwner(), result -> {
                Integer status = (result != null) ? result.getCode() : null;
                String message = result.getError();
                mBinding.get().swRefresh.setRefreshing(false);

                if (status == 200) {
                    dialog.dismiss();
                    homeActivity.showBar();
                    hideKeyboard();
                    getFragmentManager().popBackStack();

                } else if (status == 403 && (message.equals("Invalid token"))) {
                    dialog.dismiss();
                    showDialogdevice();
                } else {
                    dialog.dismiss();
                }

            });
            service.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * No keeps the session; Ok clears the user-level MMKV data and starts UserActivity in a new
     * task that replaces the current one, so back cannot return here.
     */
    public void showDialogdevice() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(getActivity());
        customBuilder.setPositiveButton("No", (dialog, which) -> cusLogDia.dismiss());
        customBuilder.setNegativeButton("Ok", (dialog, which) -> {
            cusLogDia.dismiss();
            MMKVUtils.MMKVUSERLEVELFILEClear();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getContext(), UserActivity.class);
            startActivity(intent);
        });
        cusLogDia = customBuilder.create(R.layout.dialog_fourcelogout);
        cusLogDia.show();
    }

}
