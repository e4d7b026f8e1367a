/*
 * Lets the user pick members of a channel and remove them from it. On creation it fetches the
 * channel through the GroupViewModel and keeps every member except the signed-in user in two lists
 * holding the same objects. oriMembers is the full set and groupmembers is the search-filtered set
 * shown by a RemovememberdAdaptor, for which this fragment binds rows as its listener. Search text
 * rebuilds groupmembers from oriMembers, and selection flags live on the shared entities, so they
 * survive filtering. Done gathers the selected user ids and sends a remove request, and a success
 * response pops the back stack.
 */
package com.dravovia.notify.ui.group;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.RemoveMemberFragmentBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChannelListAllModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.group.bean.GroupBean;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the adapter's listener, so setData below binds every row the adapter shows.
 */
@ActivityScope
public class RemoveMemberFragment extends BaseFragment implements RemovememberdAdaptor.DetailViewHolderListener {

    public static final int FAILED = 5;
    private String ehrDicId = "";
    private AutoClearedValue<RemoveMemberFragmentBinding> mBinding;
    private List<ChannelMemberEntity> selectMembers = new ArrayList<>();
    private List<ChannelMemberEntity> members = new ArrayList<>();
    /**
     * Every fetched member except the current user, in server order; search and Done both read
     * from here.
     */
    private List<ChannelMemberEntity> oriMembers = new ArrayList<>();
    private RemovememberdAdaptor memberAdaptor;
    /**
     * The list the adapter displays; the adapter keeps this same instance, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<ChannelMemberEntity> groupmembers = new ArrayList<>();
    private InputMethodManager imm;
    private String channelId = "";
    private GroupViewModel mViewModel;

    @Inject
    AppExecutors appExecutors;

    @Inject
    ViewModelProvider.Factory factory;

    @Inject
    AppPreferences appPre;
    private AlertDialog dialog;

    @Inject
    public RemoveMemberFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must be a HomeActivity, or this cast throws ClassCastException.
        HomeActivity homeActivity = (HomeActivity) mActivity;
        mViewModel = ViewModelProviders.of(this, factory).get(GroupViewModel.class);
        // Inflate the layout for this fragment
        RemoveMemberFragmentBinding removeMemberFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.remove_member_fragment, container, false);
        mBinding = new AutoClearedValue<>(this, removeMemberFragmentBinding);
        // A non-cancelable loading dialog, shown while either network request is running.
        dialog = new LoadingDailog
                .Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        mBinding.get().navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                getFragmentManager().popBackStack();
            }
        });
        // Reads the "users" list and the channel id; without arguments channelId stays "" and that
        // empty id is sent to the fetch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            members = (ArrayList<ChannelMemberEntity>) bundle.getSerializable("users");
            channelId = bundle.getString("channelId");

        }
        // This must come after the dialog is built, because getMember shows it immediately.
        getMember();
        mBinding.get().btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scans oriMembers rather than groupmembers, so members who were selected and then
                // hidden by a search are still removed.
                List<String> uids = new ArrayList<>();
                for (int i = 0; i < oriMembers.size(); i++) {
                    if (oriMembers.get(i).isSelected()) {
                        selectMembers.add(oriMembers.get(i));
                        uids.add(oriMembers.get(i).getUserId());
                    }
                }

                // With nothing selected no request is sent and only a toast appears.
                if (uids.size() > 0) {
                    removemember(uids);
                } else {
                    Toast.makeText(mActivity, "Please chose members.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Each editor action installs the click and focus listeners again, replacing the ones set
        // before.
        mBinding.get().searchView.setOnEditorActionListener((v, actionId, event) -> {
            mBinding.get().searchView.setOnClickListener((view) -> {
                mBinding.get().searchView.setFocusable(true);
                mBinding.get().searchView.setFocusableInTouchMode(true);
                mBinding.get().searchView.requestFocus();
                mBinding.get().searchView.findFocus();

            });
            mBinding.get().searchView.setOnFocusChangeListener((view, b) -> {

                if (b) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });
            // Accepts the send, done, search and go actions, plus a hardware Enter key on
            // key-down.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                // The search runs after this action, on the main thread, where the adapter reads
                // the list.
                appExecutors.mainThread().execute(() -> {
                    search(mBinding.get().searchView.getText().toString());

                });
                // The field stops taking focus until it is clicked, when the click listener makes
                // it focusable again.
                mBinding.get().searchView.setFocusable(false);
                homeActivity.hideBar();
                return true;
            }

            // true is returned for every action, so the event is consumed even when no search
            // runs.
            return true;
        });

        // Every edit re-runs the search, so the list narrows as the user types.
        mBinding.get().searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                appExecutors.mainThread().execute(() -> {
                    search(mBinding.get().searchView.getText().toString());

                });
                homeActivity.hideBar();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }
        });
        return removeMemberFragmentBinding.getRoot();
    }

    public void search(String keyword) {
        // groupmembers is rebuilt from oriMembers each time, so an empty keyword refills it with
        // every member.
        groupmembers.clear();
        for (ChannelMemberEntity mem : oriMembers) {
            // Case-insensitive: "Bo" and "bo" both find "Bo Chen".
            if (mem.getFirstName().toLowerCase().contains(keyword.toLowerCase())) {
                groupmembers.add(mem);
            }

        }
        // The adapter exists only after a successful fetch; a search before then fills
        // groupmembers but nothing is shown.
        if (memberAdaptor != null) {
            memberAdaptor.notifyDataSetChanged();
        }

    }

    /**
     * Called once the fetch succeeds, so groupmembers is already filled when the adapter first
     * counts it.
     */
    private void setRecycleView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        memberAdaptor = new RemovememberdAdaptor(getActivity(), groupmembers,  this);
        mBinding.get().recycleView.setAdapter(memberAdaptor);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.get().setVariable(1, mViewModel);
        mBinding.get().executePendingBindings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setData(RemovememberdAdaptor.ViewHolder viewHolder, final int i) {
        // Position i indexes groupmembers, the filtered list whose size the adapter reports.
        ChannelMemberEntity Model = groupmembers.get(i);
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // An empty head value means the member has no picture.
        if (Model.getHead().length() > 0) {
            images.add(Model.getHead());
            names.add(Model.getFirstName());
        } else {
            images.add("");
            names.add(Model.getFirstName());
        }
        // Splitting on single spaces leaves empty strings where spaces repeat; those are dropped.
        // Example: "Ann  Lee" splits to ["Ann", "", "Lee"] and gives the initials "AL". A blank
        // name gives no initials.
        String name[] = Model.getFirstName().split(" ");
        List<String> names1 = new ArrayList<>();
        for (int j = 0; j < name.length; j++) {
            if (!name[j].equals("")) {
                names1.add(name[j]);
            }
        }
        // Initials: first letter of the first two words, or of the only word
        String fn = "";
        if (names1.size() > 1) {
            fn = names1.get(0).substring(0, 1) + names1.get(1).substring(0, 1);
        } else if (names1.size() == 1) {
            fn = names1.get(0).substring(0, 1);
        }
        // The placeholder is drawn from the upper-cased initials, so "bo chen" gives "BC"; Glide
        // shows it when the head picture is missing or not yet loaded.
        BitmapDrawable icon = new BitmapDrawable(BitUtil.GetUserImageByNickName(getActivity(), fn.toUpperCase()));
        GlideCacheUtil.loadPic(getActivity(), Model.getHead(), icon, viewHolder.image);

        viewHolder.name.setText(Model.getFirstName());

        // Recycled rows keep the old icon, so it is reset here from the member's current flag.
        if (Model.isSelected()) {
            viewHolder.imageView.setImageResource(R.mipmap.circle_selected);


        } else {
            viewHolder.imageView.setImageResource(R.mipmap.circle_no_selected);
        }
        // A tap toggles selection on the matching oriMembers entry and on Model, which are the
        // same object, and updates the icon directly without notifying the adapter.
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Model.isSelected()) {
                    for (ChannelMemberEntity member : oriMembers) {
                        if (Model.getUserId().equals(member.getUserId())) {
                            member.setSelected(false);
                        }
                    }
                    Model.setSelected(false);
                    viewHolder.imageView.setImageResource(R.mipmap.circle_no_selected);
                } else {
                    for (ChannelMemberEntity member : oriMembers) {
                        if (Model.getUserId().equals(member.getUserId())) {
                            member.setSelected(true);
                        }
                    }
                    Model.setSelected(true);
                    viewHolder.imageView.setImageResource(R.mipmap.circle_selected);
                }
            }
        });


    }


    /**
     * Copies the ids into a GroupBean and sends the remove request with the loading dialog up. On
     * "success" it toasts and goes back, on another status it shows the server message, and on a
     * null response it only closes the dialog.
     */
    public void removemember(List<String> members) {
        List<String> uids = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            uids.add(members.get(i));
        }
        GroupBean groupBean = new GroupBean();
        groupBean.setMembers(uids);
        dialog.show();
        ObservedApiOperation<CommonResponse> operation = mViewModel.removemembers(appPre.getUser().userId, channelId, groupBean);
        // The activity is the lifecycle owner here, so the result is still handled if this
        // fragment's view has gone.
        operation.complete().observe(getActivity(), response -> {
            String status = null;
            if (response != null) {
                status = response.getStatus();
            }
            dialog.dismiss();
            // Only the exact status "success" counts; null or empty also falls through to the
            // error branch.
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                Toast.makeText(mActivity, "Success", Toast.LENGTH_SHORT).show();
                getFragmentManager().popBackStack();
            } else if (response != null) {
                Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // The request is sent only after the observer is attached.
        operation.send();

    }

    /**
     * Fetches the channel and builds both member lists. The dialog is dismissed once the request
     * completes.
     */
    private void getMember() {
        dialog.show();
        ObservedApiOperation<ChannelAllResponse> getuser = mViewModel.getChannelAll(appPre.getUser().getUserId(), channelId);
        // Observed with the view lifecycle owner, so the result is dropped if the view is
        // destroyed first.
        getuser.complete().observe(getViewLifecycleOwner(), response -> {
            String status = null;
            if (response != null) {
                status = response.getStatus();
            }
            dialog.dismiss();
            // On failure both lists stay empty and no adapter is attached, so the screen shows no
            // members.
            if (!TextUtils.isEmpty(status) && status.equals("success")) {

                ChannelListAllModel channelModel = response.getChannelModel();
                // A null member list leaves the lists empty, although the adapter is still
                // attached.
                if (channelModel.getChannelMembers() != null) {
                    for (GroupChannelRequest model : channelModel.getChannelMembers()) {
                        groupmembers.add(new ChannelMemberEntity(model));
                    }

                }
                // Removes the first entry whose id matches the signed-in user; the break stops the
                // scan there, so only one entry is dropped.
                for (int i = 0; i < groupmembers.size(); i++) {
                    if (groupmembers.get(i).getUserId().equals(appPre.getUser().getUserId())) {
                        groupmembers.remove(i);
                        break;
                    }
                }
                // oriMembers gets the same object references as groupmembers, which is why a
                // selection made on a shown row is seen by Done.
                for (ChannelMemberEntity member : groupmembers) {
                    oriMembers.add(member);
                }
                setRecycleView();

            }
        });
        getuser.send();

    }


}
