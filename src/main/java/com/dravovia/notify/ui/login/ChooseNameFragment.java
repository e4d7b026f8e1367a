/*
 * Login step where the user picks a name from a list sent by the server, searches that list, or
 * branches to server setup, POC login or PCC login. onCreateView builds the list and the loading
 * dialog, wires the buttons and starts getusers(). The result of getusers() toggles the POC and
 * PCC buttons, replaces the adapter data and rewrites the local UserDao cache on the disk IO
 * executor. search() reads that cache off the main thread and posts list updates back to it. The
 * name field tracks the selected username, which the Next button passes to PinCodeFragment.
 */
package com.dravovia.notify.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.PCCCounterResponse;
import com.dravovia.notify.api.response.UsersResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.LayoutChosenameBinding;
import com.dravovia.notify.db.dao.UserDao;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChoseUsers;
import com.dravovia.notify.model.UsersModel;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ChooseNameFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private com.dravovia.notify.ui.user.LoginViewModel mViewModel;
    private AutoClearedValue<LayoutChosenameBinding> mBinding;
    @Inject
    AppPreferences preferences;
    private ChooseNameAdaptor adapter;
    @Inject
    UserDao userDao;
    private AlertDialog dialog;
    /**
     * Last full user list from the server, kept so an empty search can restore it; it starts empty
     * so the adapter has a list before the first response.
     */
    private List<UsersModel> usersModels = new ArrayList<>();
    @Inject
    AppExecutors appExecutors;
    /**
     * Username handed to PinCodeFragment; it is set on a row click, after each fetch with users
     * and after each search with matches, and otherwise keeps its initial value.
     */
    private String name = "";
    /**
     * Held in a field so the dialog's own Ok button can dismiss it.
     */
    private CustomDialog cusLogDiaDetail;

    @Inject
    public ChooseNameFragment() {
        Log.i("ChooseNameFragment", "ChooseNameFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(com.dravovia.notify.ui.user.LoginViewModel.class);
        LayoutChosenameBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_chosename, container, false);
        // AutoClearedValue ties the binding to this fragment; all later view access goes through
        // mBinding.get().
        mBinding = new AutoClearedValue<>(this, binding);
        // Non-cancelable spinner with no text, shown around each network call and dismissed in its
        // result handler.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        adapter = new ChooseNameAdaptor(getContext(), usersModels);
        // Row 0 starts highlighted, matching setData and the name field, which both pick the first
        // user.
        adapter.setDefaultCheckedItemPosition(0);
        mBinding.get().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.get().recyclerView.setAdapter(adapter);
        // If reading the package version fails, the error is only logged and the version label
        // keeps its layout text.
        try {
            mBinding.get().tvVersion.setText("Version " + AppUtil.getPackageVersion(getContext()));
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        // A tap moves the highlight and records that row's username as the choice.
        adapter.setOnItemClickListener((v, position, id) -> {

            adapter.check(position);
            name = adapter.getItem(position).getUsername();

        });
        getusers();

        refreshView();
        searchView();
        // Pull-to-refresh reruns the same fetch; the result handler stops the refresh spinner.
        mBinding.get().swRefresh.setOnRefreshListener(() -> {
            getusers();
        });
        return binding.getRoot();
    }

    private void refreshView() {
        // Casts the host kept by BaseFragment; a host that is not a UserActivity throws
        // ClassCastException here.
        final UserActivity mActivity = (UserActivity) this.mActivity;
        mBinding.get().ivServer.setOnClickListener(v -> {
            ConnectServerFragment fragment = new ConnectServerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("back", "choose");
            fragment.setArguments(bundle);
            mActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container,
                    fragment).addToBackStack("ConnectServer").commitAllowingStateLoss();
        });
        mBinding.get().btnNext.setOnClickListener(v -> {
            PinCodeFragment fragment = new PinCodeFragment();
            Bundle bundle = new Bundle();
            // Passes whatever name holds at tap time, including its initial value if no user was
            // ever loaded.
            bundle.putString("name", name);
            fragment.setArguments(bundle);
            mActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.user_container,
                    fragment).addToBackStack("sign_in").commitAllowingStateLoss();
        });
        mBinding.get().pocLoginBtn.setOnClickListener((View v) -> mActivity
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                        R.anim.fade_out)
                .replace(R.id.user_container, new POCLoginFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss());
        mBinding.get().pccLoginBtn.setOnClickListener((View v) -> getPCCCounter());
    }

    public void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // The lambda reads cusLogDiaDetail only when tapped, and create() below has set it by
        // then.
        builder.setPositiveButton("Ok", (d, i) -> {
            cusLogDiaDetail.dismiss();
        });
        builder.setTitle("Error");
        builder.setMessage("Maximum count reaches. Try again later");
        cusLogDiaDetail = builder.create(R.layout.dialog_single_action);
        cusLogDiaDetail.show();
    }

    /**
     * Opens PCCLoginFragment only while counter < maxLimit. For example, counter 2 with limit 3
     * opens it, while counter 3 with limit 3 shows the maximum-count dialog.
     */
    private void getPCCCounter() {
        dialog.show();
        try {
            ObservedApiOperation<PCCCounterResponse> operation = mViewModel.getPCCAccessCounter();
            operation.complete().observe(getActivity(), result -> {
                dialog.dismiss();
                // A null result stops here with no message; the loading dialog was already
                // dismissed above.
                if (result.getResult() == null) {
                    return;
                }
                if (result.getResult().getCounter() >= result.getResult().getMaxLimit()) {
                    showDialog();
                } else {
                    mActivity
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                                    R.anim.fade_out)
                            .replace(R.id.user_container, new PCCLoginFragment())
                            .addToBackStack("pccLogin")
                            .commitAllowingStateLoss();
                }
            });
            operation.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            dialog.dismiss();
        }
    }

    /**
     * Fetches the user list with an empty argument and applies the result to the buttons, the
     * cache, the selection and the list.
     */
    public void getusers() {
        dialog.show();
        try {
            ObservedApiOperation<UsersResponse> operation = mViewModel.getusers("");
            operation.complete().observe(getActivity(), result -> {
                // Stops the pull-to-refresh spinner for every result, null or not.
                mBinding.get().swRefresh.setRefreshing(false);
                if (result.getResult() == null) {
                    dialog.dismiss();
                    return;
                }
                final ChoseUsers choseUsers = result.getResult();
                // Flags from the server decide whether the POC and PCC entry buttons are shown.
                if (choseUsers.isEnablePoc()) {
                    mBinding.get().pocLoginBtn.setVisibility(View.VISIBLE);
                } else {
                    mBinding.get().pocLoginBtn.setVisibility(View.GONE);
                }
                if (choseUsers.isEnablePcc()) {
                    mBinding.get().pccLoginBtn.setVisibility(View.VISIBLE);
                } else {
                    mBinding.get().pccLoginBtn.setVisibility(View.GONE);
                }
                final List<UsersModel> usersModelList = choseUsers.getUsers();
                // Rewrites the cache off the main thread by clearing all rows and then writing
                // each fetched user, so later searches query this latest list.
                appExecutors.diskIO().execute(() -> {
                    userDao.deleteAll();
                    addUser(usersModelList);
                });
                dialog.dismiss();
                // The adapter is given this same list reference, and an empty search shows it
                // again.
                usersModels = usersModelList;
                // With an empty list, name keeps its previous value.
                if (!usersModels.isEmpty()) {
                    name = usersModels.get(0).getUsername();
                }
                // setData highlights row 0, which matches the name just chosen.
                adapter.setData(usersModels);
            });
            operation.send();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Upserts each user by id, updating when getById finds a row and inserting otherwise; the DAO
     * calls run on the calling thread, here the disk IO executor.
     */
    public void addUser(List<UsersModel> usersModelList) {
        for (int i = 0; i < usersModelList.size(); i++) {
            if (userDao.getById(usersModelList.get(i).getId()) != null) {
                userDao.update(usersModelList.get(i));
            } else {
                userDao.insert(usersModelList.get(i));
            }
        }
    }

    public void searchView() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Every editor action installs the click and focus listeners again, so those two listeners
        // exist only after the first action.
        mBinding.get().searchView.setOnEditorActionListener((v, actionId, event) -> {

            // A click restores the focusability that a finished search turned off, so the field
            // can be typed in again.
            mBinding.get().searchView.setOnClickListener(view -> {
                mBinding.get().searchView.setFocusable(true);
                mBinding.get().searchView.setFocusableInTouchMode(true);
                mBinding.get().searchView.requestFocus();
                mBinding.get().searchView.findFocus();
            });
            mBinding.get().searchView.setOnFocusChangeListener((side, hasFocus) -> {

                if (hasFocus) {
                    imm.showSoftInput(side, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(side.getWindowToken(), 0);
                }
            });
            // Searches on a Send, Done, Search or Go action, or on an Enter key-down event; any
            // other action or event only returns true.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Your piece of code on keyboard search click
                appExecutors.diskIO().execute(() -> {
                    // Runs on the disk IO executor because search() queries the DAO synchronously.
                    search(mBinding.get().searchView.getText().toString());
                });

                // Making the field unfocusable drops its focus, and the focus listener then hides
                // the keyboard.
                mBinding.get().searchView.setFocusable(false);
            }
            // Returns true for every action, so the editor's default handling never runs.
            return true;
        });

    }

    /**
     * The parameter shadows the field, hence this.name. Empty text restores the last fetched list;
     * any other text uses whatever matching UserDao.getUser applies to the cache.
     */
    public void search(String name) {
        if (name.equals("")) {
            // Adapter changes are posted to the main thread because this method runs on the disk
            // IO executor.
            appExecutors.mainThread().execute(() -> {
                adapter.setData(usersModels);
            });
            if (!usersModels.isEmpty()) {
                this.name = usersModels.get(0).getUsername();
            }
        } else {
            List<UsersModel> usersModelList = userDao.getUser(name);
            // With no matches the list goes empty, but name keeps the earlier selection, and Next
            // would still send it.
            if (!usersModelList.isEmpty()) {
                this.name = usersModelList.get(0).getUsername();
            }
            appExecutors.mainThread().execute(() -> {
                adapter.setData(usersModelList);
            });
        }

    }

}
