/*
 * Loads the zone list with the stored user's token, shows it in a RecyclerView, toggles zones in
 * place on click and sends back the ids of the active ones. Both server calls go through
 * LoginViewModel operations whose results are observed with this activity as lifecycle owner. The
 * two calls share one non-cancelable loading dialog, and each observer dismisses it. A 403
 * "Invalid token" reply to either call opens the forced-logout dialog instead of a toast.
 */
package com.dravovia.notify.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravovia.common.base.BaseActivity;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.TakeAlertResponse;
import com.dravovia.notify.api.response.ZoneResponse;
import com.dravovia.notify.databinding.ActivityZoneBinding;
import com.dravovia.notify.model.User;
import com.dravovia.notify.model.ZonesModel;
import com.dravovia.notify.ui.dashboard.homepage.ZoneAdaptor;
import com.dravovia.notify.ui.user.LoginViewModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shown right after login when the server turns zone selection on. The user picks the active
 * zones as in the profile's ZoneFragment; saving them, or closing the screen, goes on to
 * HomeActivity.
 */
public class ZoneActivity extends BaseActivity {

    /**
     * Must be set before onCreate builds the view model from it; ZoneActivity_MembersInjector
     * writes it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ActivityZoneBinding mBinding;
    private LoginViewModel mViewModel;
    private ZoneAdaptor adapter;
    /**
     * The list the adapter shows. Clicks change its active flags in place, and save reads them.
     */
    private List<ZonesModel> show;
    /**
     * Held in fields so the button lambdas, created before the dialog object exists, can dismiss
     * the dialog built in the same call.
     */
    private CustomDialog cusLogDia;
    private CustomDialog cusLogDiaDetail;
    /**
     * One loading dialog for both requests. It is created non-cancelable, so only the observers'
     * dismiss calls close it.
     */
    private AlertDialog dialog;
    /**
     * Read once in onCreate from MMKV under "user_major"; its auth token goes with both requests,
     * so a null user makes getZone and updatezone throw inside their try blocks.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of keeps this view model for the activity across configuration
        // changes, so a recreated screen gets the same instance.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zone);
        dialog = new LoadingDailog.Builder(this)
                .setShowMessage(false).setCancelable(false).create();
        user = MMKVUtils.getParcelablevalue("user_major", User.class);

        // Pull-to-refresh runs the same load as onCreate; the observer stops the spinner after
        // each reply.
        mBinding.swRefresh.setOnRefreshListener(this::getZone);
        // Closing keeps the zones the server already has and goes on to the dashboard.
        mBinding.ivClose.setOnClickListener(view -> goHome());
        // Only the ids of the zones active at this moment are sent, in list order.
        mBinding.tvSave.setOnClickListener(view -> {
            // Until the first successful load there is no list, so saving does nothing.
            if (show == null) {
                return;
            }
            // Example: zones A (active), B (inactive) and C (active) give ids [A, C] and an int
            // array of length 2.
            List<Integer> ids = new ArrayList<>();
            for (ZonesModel zone : show) {
                if (zone.getActive() == 1) {
                    ids.add(zone.getId());
                }
            }
            int[] zonesIds = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                zonesIds[i] = ids.get(i);
            }
            // Dismissed by updatezone's observer whatever the reply is.
            dialog.show();
            updatezone(zonesIds);
        });
        getZone();
    }

    /**
     * Each load builds a new adapter from the server's list, so unsaved toggles are dropped.
     */
    private void getZone() {
        // The try covers only building and sending the request; the observer runs later, so an
        // exception thrown inside it is not caught here.
        try {
            dialog.show();
            ObservedApiOperation<ZoneResponse> service = mViewModel.getzone(user.getAuthToken());
            service.complete().observe(this, result -> {
                // A null result gives a null status and message, which falls through to the toast
                // branch.
                Integer status = (result != null) ? result.getCode() : null;
                String message = (result != null) ? result.getError() : null;
                dialog.dismiss();
                mBinding.swRefresh.setRefreshing(false);
                // On each 200 both flags are rewritten, and a flag the reply leaves null is stored
                // as false.
                if (status != null && status == 200) {
                    if (result.getResult().getAlertReasonCapture() == null) {
                        MMKVUtils.setBooleanvalue("alertReasonCapture", false);
                    } else
                        MMKVUtils.setBooleanvalue("alertReasonCapture", result.getResult().getAlertReasonCapture());
                    if (result.getResult().getNewAlertPopup() == null) {
                        MMKVUtils.setBooleanvalue("newAlertPopup", false);
                    } else
                        MMKVUtils.setBooleanvalue("newAlertPopup", result.getResult().getNewAlertPopup());
                    show = result.getResult().getZonesModels();
                    adapter = new ZoneAdaptor(this, show);
                    // Each load replaces both the layout manager and the adapter.
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    mBinding.recyclerView.setAdapter(adapter);
                    // Only changeable zones toggle, and the last active zone can't be turned off.
                    adapter.setOnItemClickListener((view, position, id) -> {
                        // The position indexes show, the same list the adapter was built from, so
                        // a toggle changes the data the adapter draws.
                        ZonesModel zone = show.get(position);
                        if (zone.getIsChangeable() != 1) {
                            return;
                        }
                        // Example: with two active zones, a click counts 2 and turns the zone off;
                        // with one, the count is 1 and the dialog opens instead. The count
                        // includes zones that cannot be changed.
                        if (zone.getActive() == 1) {
                            int active = 0;
                            for (ZonesModel z : show) {
                                if (z.getActive() == 1) {
                                    active++;
                                }
                            }
                            if (active == 1) {
                                showDialog();
                            } else {
                                zone.setActive(0);
                                // notifyDataSetChanged redraws every row, not just the clicked
                                // one.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            zone.setActive(1);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else if (status != null && status == 403 && "Invalid token".equals(message)) {
                    // Reached only for a 403 whose message is exactly "Invalid token"; any other
                    // error, including other 403s, goes to the toast.
                    showDialogdevice();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            });
            service.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * On 200 the dashboard opens; any other answer leaves the user here to try again.
     */
    private void updatezone(int[] zonesIds) {
        try {
            // The array holds every zone that is active now, not only the zones the user toggled.
            ObservedApiOperation<TakeAlertResponse> service = mViewModel.zonetouser(user.getAuthToken(), zonesIds);
            service.complete().observe(this, result -> {
                Integer status = (result != null) ? result.getCode() : null;
                String message = (result != null) ? result.getError() : null;
                // Dismissed before the branches, so after a failed save the screen stays usable
                // for another try.
                dialog.dismiss();
                if (status != null && status == 200) {
                    goHome();
                } else if (status != null && status == 403 && "Invalid token".equals(message)) {
                    showDialogdevice();
                } else {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            });
            service.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen, so Back from HomeActivity does not return here.
        finish();
    }

    /**
     * Tells the user that at least one zone must stay active. Both buttons only close it.
     */
    private void showDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        // The positive button is labelled "No" and the negative one "OK"; each reads
        // cusLogDiaDetail at click time.
        customBuilder.setPositiveButton("No", (d, which) -> cusLogDiaDetail.dismiss());
        customBuilder.setNegativeButton("OK", (d, which) -> cusLogDiaDetail.dismiss());
        cusLogDiaDetail = customBuilder.create(R.layout.dialog_zone);
        cusLogDiaDetail.show();
    }

    /**
     * The session was dropped by the server: on confirm the user-level store is cleared and login
     * opens as a new task.
     */
    private void showDialogdevice() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        // "No" closes the dialog and leaves the user on this screen with the token the server
        // rejected.
        customBuilder.setPositiveButton("No", (d, which) -> cusLogDia.dismiss());
        customBuilder.setNegativeButton("Ok", (d, which) -> {
            cusLogDia.dismiss();
            // Clears the user-level MMKV store before login opens.
            MMKVUtils.MMKVUSERLEVELFILEClear();
            Intent intent = new Intent();
            // NEW_TASK with CLEAR_TASK ends the activities of the task, this one included, so
            // login starts with nothing behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, UserActivity.class);
            startActivity(intent);
        });
        cusLogDia = customBuilder.create(R.layout.dialog_fourcelogout);
        cusLogDia.show();
    }
}
