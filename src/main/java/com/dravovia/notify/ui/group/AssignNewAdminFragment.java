/*
 * Lets the current user pick one other member of a channel and make that member its manager. On
 * view creation it fetches the channel's members, drops the current user's entry and lists the
 * rest, with rows bound by setData through the adapter callback. Tapping a row makes it the single
 * pick, and the search box filters the list by first name. Done sends the first picked member's id
 * to changeManager, and a "success" status leaves the screen. Both calls show a blocking loading
 * dialog until their result arrives.
 */
package com.dravovia.notify.ui.group;

import android.content.Context;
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

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.CommonResponse;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.AssignNewAdminFragmentBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChannelListAllModel;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.group.bean.GroupAssignBean;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the adapter's row callback, so the adapter calls back into setData for each row of
 * groupmembers.
 */
@ActivityScope
public class AssignNewAdminFragment extends BaseFragment implements RemovememberdAdaptor.DetailViewHolderListener  {

    private AutoClearedValue<AssignNewAdminFragmentBinding> mBinding;
    @Inject
    AppExecutors appExecutors;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    AppPreferences appPre;
    private GroupViewModel mViewModel;
    public static final int FAILED = 5;
    /**
     * A loading dialog that cannot be cancelled, shared by getMember and assignnewAdmin. Each
     * shows it before sending and dismisses it in its result observer.
     */
    private AlertDialog dialog;

    private String ehrDicId = "";
    private RemovememberdAdaptor memberAdaptor;
    /**
     * selectMembers gathers picks on Done. oriMembers holds every loaded member except the current
     * user, and groupmembers backs the adapter and holds the search result.
     */
    private List<ChannelMemberEntity> selectMembers = new ArrayList<>();
    /**
     * Replaced by the "users" list when arguments exist. Only its selected flags change
     * afterwards, kept in step with row taps by user id.
     */
    private List<ChannelMemberEntity> members = new ArrayList<>();
    private List<ChannelMemberEntity> oriMembers = new ArrayList<>();
    private List<ChannelMemberEntity> groupmembers = new ArrayList<>();

    /**
     * Stays empty if no arguments were given. It is used for both the member fetch and the manager
     * change.
     */
    private String channelId = "";

    private InputMethodManager imm;

    @Inject
    public AssignNewAdminFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a HomeActivity, or this cast throws. The reference is kept for the
        // hideBar calls in the search listeners.
        HomeActivity act = (HomeActivity) mActivity;
        mViewModel = ViewModelProviders.of(this, factory).get(GroupViewModel.class);
        AssignNewAdminFragmentBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.assign_new_admin_fragment, container, false);
        mBinding = new AutoClearedValue<>(this, dataBinding);
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        // Used by the focus listener to show or hide the soft keyboard.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mBinding.get().navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                getFragmentManager().popBackStack();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Raw cast of the serialized list, so no element type is checked here.
            members = (ArrayList) bundle.getSerializable("users");
            channelId = bundle.getString("channelId");

        }



        // Must come after channelId is read from the arguments, because the request is built from
        // it.
        getMember();

        mBinding.get().btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gathers picks from oriMembers rather than the filtered list, so a pick hidden by
                // the current search still counts.
                List<String> ids = new ArrayList<>();
                for (int i=0; i< oriMembers.size(); i++){
                    if (oriMembers.get(i).isSelected()) {
                        selectMembers.add(oriMembers.get(i));
                        ids.add(oriMembers.get(i).getUserId());
                    }
                }

                // Only the first id is sent. With nothing picked, a toast asks for a choice
                // instead.
                if (ids.size()>0){
                    assignnewAdmin(ids.get(0));
                } else {

                    Toast.makeText(mActivity, "Please chose member.", Toast.LENGTH_SHORT).show();

                }

            }
        });


        // Handles the keyboard's action key. Each call also sets the search box's click and focus
        // listeners again.
        mBinding.get().searchView.setOnEditorActionListener((v, actionId, event)->{

            // A tap makes the box focusable again, undoing setFocusable(false) from a submitted
            // search, and then requests focus.
            mBinding.get().searchView.setOnClickListener(v1 -> {

                mBinding.get().searchView.setFocusable(true);
                mBinding.get().searchView.setFocusableInTouchMode(true);
                mBinding.get().searchView.requestFocus();
                mBinding.get().searchView.findFocus();
            });


            // The keyboard follows focus: it is shown when the box gains focus and hidden when it
            // loses it.
            mBinding.get().searchView.setOnFocusChangeListener((v12, hasFocus) -> {

                if(hasFocus){
                    imm.showSoftInput(v12, InputMethodManager.SHOW_FORCED);
                }else{
                    imm.hideSoftInputFromWindow(v12.getWindowToken(), 0);
                }
            });

            // Send, Done, Search, Go or a hardware Enter press-down submit the search. Enter
            // key-up is ignored, so one press searches once.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_DOWN == event.getAction()))
            {
                // Posted through appExecutors.mainThread(). The text is read when the task runs,
                // not when it is posted.
                appExecutors.mainThread().execute(()->{

                    search(mBinding.get().searchView.getText().toString());
                });

                // Makes the box unfocusable until it is tapped again, which pairs with the click
                // listener above.
                mBinding.get().searchView.setFocusable(false);
                act.hideBar();

            }

            // Returns true for every action, so each event is consumed here, even one that does
            // not search.
            return true;
        });


        // Filters on every edit, so typing alone updates the list. A submitted action searches the
        // same text again.
        mBinding.get().searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                appExecutors.mainThread().execute(()->{

                    search(mBinding.get().searchView.getText().toString());
                });
                act.hideBar();

            }
        });

        return dataBinding.getRoot();
    }


    /**
     * Rebuilds groupmembers from the entries whose first name contains searchText, ignoring case, so
     * "ann" and "Ann" both match "Anna". Empty text matches everyone.
     */
    public void search(String searchText){

        // The adapter holds this exact list object, so it is cleared and refilled in place rather
        // than replaced. oriMembers stays the full source.
        groupmembers.clear();
        for (ChannelMemberEntity channelMemberEntity : oriMembers){
            if (channelMemberEntity.getFirstName().toLowerCase().contains(searchText.toLowerCase())){
                groupmembers.add(channelMemberEntity);
            }
        }
        // The adapter exists only after getMember succeeds, so a search before then changes the
        // list without redrawing anything.
        if (memberAdaptor != null) {
            memberAdaptor.notifyDataSetChanged();
        }


    }

    /**
     * Called once the members have loaded. The adapter reads groupmembers by reference, so later
     * searches appear after notifyDataSetChanged.
     */
    private void setRecycleView() {

        LinearLayoutManager firstIventoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        memberAdaptor = new RemovememberdAdaptor(getActivity(), groupmembers,this);
        mBinding.get().recycleView.setAdapter(memberAdaptor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding variable id 1 holds the view model
        mBinding.get().setVariable(1, mViewModel);
        mBinding.get().executePendingBindings();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Binds the row at position in the filtered groupmembers list. Its circle icon follows the
     * entity's selected flag.
     */
    @Override
    public void setData(RemovememberdAdaptor.ViewHolder viewHolder, int position) {

        ChannelMemberEntity memberModel = groupmembers.get(position);


        List<String> imageList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        if (memberModel.getHead().length()>0) {
            imageList.add(memberModel.getHead());
            nameList.add(memberModel.getFirstName());
        } else {
            imageList.add("");
            nameList.add(memberModel.getFirstName());
        }


        // Builds up to two initials from the space-separated words of the first name, skipping the
        // empty pieces that repeated spaces leave. For example, "mary  ann lee" splits into mary,
        // "", ann, lee, keeps three words and gives "ma", upper-cased to "MA" below. "Bob" gives
        // "B", and an empty name gives "".
        String[] name = memberModel.getFirstName().split(" ");
        List<String> nameSplit = new ArrayList<>();
        for (int i=0; i< name.length; i++){
            if (!name[i].equals("")){
                nameSplit.add(name[i]);
            }
        }
        String imageFirstName;
        if (nameSplit.size() > 1) {
            imageFirstName = nameSplit.get(0).substring(0, 1) + nameSplit.get(1).substring(0, 1);
        } else if (nameSplit.size() == 1) {
            imageFirstName = nameSplit.get(0).substring(0, 1);
        } else {
            imageFirstName = "";
        }

        BitmapDrawable drawable = new BitmapDrawable(BitUtil.GetUserImageByNickName(getActivity(), imageFirstName.toUpperCase()));
        GlideCacheUtil.loadPic(getActivity(),  memberModel.getHead(), drawable, viewHolder.image);
        viewHolder.name.setText(memberModel.getFirstName());
        if (memberModel.isSelected()){
            viewHolder.imageView.setImageResource(R.mipmap.circle_selected);
        } else {
            viewHolder.imageView.setImageResource(R.mipmap.circle_no_selected);
        }

        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a picked row clears it by user id in oriMembers and on this entity, and
                // redraws only this row's icon. members keeps its flags.
                if (memberModel.isSelected()) {

                    for (ChannelMemberEntity channelMemberEntity : oriMembers) {
                        if (memberModel.getUserId().equals(channelMemberEntity.getUserId())) {
                            channelMemberEntity.setSelected(false);
                        }
                    }

                    memberModel.setSelected(false);
                    viewHolder.imageView.setImageResource(R.mipmap.circle_no_selected);

                } else {
                    // Tapping an unpicked row makes it the only pick. Every other user id is
                    // cleared in both oriMembers and members, matched by userId because members
                    // holds its own objects from the arguments.
                    for (ChannelMemberEntity channelMemberEntity : oriMembers) {
                        if (memberModel.getUserId().equals(channelMemberEntity.getUserId())) {
                            channelMemberEntity.setSelected(true);
                        } else {

                            channelMemberEntity.setSelected(false);
                        }
                    }
                    for (int i = 0; i < members.size(); i++) {
                        if (members.get(i).getUserId().equals(memberModel.getUserId())) {
                            members.get(i).setSelected(true);
                        } else {

                            members.get(i).setSelected(false);
                        }
                    }
                    viewHolder.imageView.setImageResource(R.mipmap.circle_selected);
                    // A full refresh also redraws the row that was picked before, which so far was
                    // cleared only in the data.
                    memberAdaptor.notifyDataSetChanged();
                }
            }
        });

    }



    /**
     * Sends the chosen id in a GroupAssignBean as the current user on channelId. The result is
     * observed with the activity as lifecycle owner.
     */
    public void assignnewAdmin(String id){

        GroupAssignBean groupAssignBean = new GroupAssignBean();
        groupAssignBean.setManage_user_id(id);
        dialog.show();
        ObservedApiOperation<CommonResponse> apiOperation = mViewModel.changeManager(appPre.getUser().getUserId(), channelId, groupAssignBean);
        apiOperation.complete().observe(getActivity(), r -> {
            String type = null;
            if(r != null) {
                type =  r.getStatus();
            }
            dialog.dismiss();
            // Only an exact "success" status counts. Anything else shows the server message, or
            // "Failed" when there is no response.
            if(!TextUtils.isEmpty(type) && type.equals("success")) {

                Toast.makeText(mActivity, "Success", Toast.LENGTH_SHORT).show();

                getFragmentManager().popBackStack();


                return;
            } else{
                Toast.makeText(getActivity(), r != null ? r.getMessage() : "Failed", Toast.LENGTH_SHORT).show();

            }

        });
        apiOperation.send();

    }

    /**
     * On success, appends the channel's members to groupmembers, removes the current user, copies
     * the rest into oriMembers and builds the adapter. On any other result, the dialog closes and
     * the list stays empty with no message.
     */
    private void getMember() {


        dialog.show();

        ObservedApiOperation<ChannelAllResponse> apiOperation = mViewModel.getChannelAll(appPre.getUser().getUserId(), channelId);
        apiOperation.complete().observe(getActivity(), r -> {
            String type = null;
            if(r != null) {
                type =  r.getStatus();
            }
            dialog.dismiss();
            if(!TextUtils.isEmpty(type) && type.equals("success")) {
                ChannelListAllModel channelModel = r.getChannelModel();


                if (channelModel.getChannelMembers() != null) {
                    for (GroupChannelRequest request : channelModel.getChannelMembers()) {
                        groupmembers.add(new ChannelMemberEntity(request));
                    }
                }
                for (int i=0; i< groupmembers.size(); i++){

                    // Stops at the first match, so removing inside the loop skips no element. A
                    // second entry with the same user id would stay.
                    if (groupmembers.get(i).getUserId().equals(appPre.getUser().getUserId())){
                        groupmembers.remove(i);
                        break;
                    }
                }

                // Filled only after the removal, so the removed entry is absent from search and
                // selection.
                for (ChannelMemberEntity entity : groupmembers){
                    oriMembers.add(entity);
                }

               // The adapter is created only once data has arrived, so until then the list has
               // none.
               setRecycleView();

            }


        });
        apiOperation.send();

    }
}
