/*
 * Shows a screen for renaming a group channel. It reads the channel id and current name from its
 * arguments and pre-fills the text field. The done button sends the trimmed text through
 * GroupViewModel.changeGroupName while a non-cancelable loading dialog is shown. The reply's
 * status picks between a success toast with a back-stack pop and a toast carrying the server's
 * message. The view model, binding and dialog are all created in onCreateView, so changeName
 * relies on that having run first.
 */
package com.dravovia.notify.ui.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.ChangeGroupNameFragmentBinding;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.group.bean.ChangeGroupNameRequest;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.LoadingDailog;

import javax.inject.Inject;

@ActivityScope
public class ChangeGroupNameFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    AppPreferences appPre;

    private GroupViewModel mViewModel;
    private AutoClearedValue<ChangeGroupNameFragmentBinding> mBinding;
    /**
     * Both strings keep these empty defaults only when there is no arguments bundle; with a
     * bundle, a missing key makes Bundle.getString return null instead.
     */
    private String channelId = "";
    private String oldname="";
    private AlertDialog dialog;
    public static final int FAILED = 5;

    @Inject
    public ChangeGroupNameFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keyed to this fragment rather than the activity, so the instance lives with this
        // fragment and is not shared with sibling screens.
        mViewModel= ViewModelProviders.of(this,factory).get(GroupViewModel.class);
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        ChangeGroupNameFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.change_group_name_fragment,
                container, false);
        mBinding= new AutoClearedValue<>(this,binding);

        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();

        mBinding.get().navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before popping, so it does not stay open over the
                // previous screen.
                hideKeyboard();
                getFragmentManager().popBackStack();
            }
        });

        Bundle bundle=getArguments();
        if (bundle!=null){
            channelId=bundle.getString("channelId");
            oldname= bundle.getString("name");
        }

        mBinding.get().etName.setText(oldname);

        mBinding.get().btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Leading and trailing spaces are dropped before sending, so "  Team A " is sent
                // as "Team A".
                String name=mBinding.get().etName.getText().toString().trim();
                changeName(name);

            }
        });

        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the view model to the binding under variable id 1; executePendingBindings then
        // applies it at once instead of on the next frame.
        mBinding.get().setVariable(1,mViewModel);
        mBinding.get().executePendingBindings();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Order inside matters: the dialog is shown, the operation is built, its complete() result is
     * observed, and only then is send() called to start the request.
     */
    public void changeName(String name) {
        dialog.show();
        ObservedApiOperation<CommonResponse> operation=mViewModel
                .changeGroupName(appPre.getUser().userId,channelId,new ChangeGroupNameRequest(name));

        // Observed against the activity's lifecycle rather than this fragment's view.
        operation.complete().observe(getActivity(),data -> {
            String status;
            // A null reply is handled like a non-success status.
            if (data!=null){
                status=data.getStatus();
            }else {
                status=null;
            }

            // The dialog is dismissed on every outcome, before either toast.
            dialog.dismiss();
            // Only the exact lowercase "success" counts; "Success", an empty status or null all
            // take the else branch, and isEmpty guards the equals call against null.
            if (!TextUtils.isEmpty(status) && status.equals("success")){
                Toast.makeText(mActivity,"Success",Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStack();
            }else {
                // The server's message is shown when a reply exists, otherwise the toast text is
                // null.
                Toast.makeText(getActivity(),data != null ? data.getMessage() : null,Toast.LENGTH_SHORT).show();
            }

        });

        operation.send();


    }

}
