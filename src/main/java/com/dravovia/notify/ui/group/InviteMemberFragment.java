/*
 * Lets the user pick people either to create a new group chat or to add to an existing channel,
 * depending on the "from" argument. In "home" mode the candidates are the passed users; in
 * "groupSetting" mode the channel's members are loaded first, and only passed contacts not already
 * in the channel are offered. The adapter reads two lists by reference: members in "home" mode and
 * showmember otherwise. search refills those lists in place from the unfiltered copies oriMembers
 * and oriOldMembers. Row taps set selection flags on those copies, so Done collects choices even
 * while a filter hides rows, then either creates a channel and opens a chat, or invites to
 * channelId.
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

import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelAllResponse;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.api.request.GroupChannelRequest;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.InviteMemberFragmentBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChannelListAllModel;
import com.dravovia.notify.model.CreateGroupModel;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.group.bean.GroupBean;
import com.dravovia.notify.ui.group.bean.GroupResponse;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class InviteMemberFragment extends BaseFragment implements InvitememberdAdaptor.DetailViewHolderListener {
    public static final int FAILED = 5;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    AppExecutors appExecutors;
    @Inject
    AppPreferences appPre;

    private AutoClearedValue<InviteMemberFragmentBinding> mBinding;
    private GroupViewModel mViewModel;
    private InvitememberdAdaptor memberAdaptor;
    /**
     * Mode string from the arguments. Done treats only "home" as create-group; every other value,
     * "groupSetting" included, means invite.
     */
    private String from = "";
    /**
     * Target of inviteMember and getMember; stays empty when the arguments lack it.
     */
    private String channelId = "";
    /**
     * Users chosen on the last Done in "home" mode, rebuilt on each tap; creatGroup reads it for
     * the group name and the receiver list.
     */
    private List<NewChannelMemberModel> selectMembers=new ArrayList<>();
    /**
     * Rows shown in "home" mode. It is replaced by the "users" argument before the adapter is
     * built, and after that only mutated by search, because the adapter keeps this same list
     * object.
     */
    private List<NewChannelMemberModel> members=new ArrayList<>();
    /**
     * Full candidate list for "home" mode; search filters from it and Done reads selection from
     * it.
     */
    private List<NewChannelMemberModel> oriMembers=new ArrayList<>();
    /**
     * Contacts passed as "oldmembers"; getMember drops those already in the channel.
     */
    private List<ChannelMemberEntity> oldmembers=new ArrayList<>();
    /**
     * Current channel members from the getChannelAll response, used only to filter oldmembers.
     */
    private List<ChannelMemberEntity> groupmembers=new ArrayList<>();
    /**
     * Rows shown outside "home" mode; the adapter holds this object, so it is filled and filtered
     * in place and never reassigned.
     */
    private List<ChannelMemberEntity> showmember=new ArrayList<>();
    /**
     * Unfiltered copy of showmember that search filters from and Done reads selection from.
     */
    private List<ChannelMemberEntity> oriOldMembers=new ArrayList<>();
    private List<ChannelMemberEntity> selectOldMembers=new ArrayList<>();
    /**
     * ChannelMemberEntity copies of selectMembers, passed to ChatFragment as "receiver"; Done
     * clears it before creatGroup appends.
     */
    List<ChannelMemberEntity> memberModels= new ArrayList<>();
    private InputMethodManager imm;
    private AlertDialog dialog;


    @Inject
    public InviteMemberFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be a HomeActivity; its hideBar is called after each search.
        HomeActivity homeActivity= (HomeActivity) mActivity;
        mViewModel = ViewModelProviders.of(this, factory).get(GroupViewModel.class);
        InviteMemberFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.invite_member_fragment, container, false);
        mBinding = new AutoClearedValue<>(this, binding);
        // Non-cancelable progress dialog shown for each network call and dismissed in every branch
        // of each callback.
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mBinding.get().navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                getFragmentManager().popBackStack();
            }
        });
        // Without arguments, from stays "" and the lists stay empty, so the page falls into the
        // non-"groupSetting" branch and shows nothing.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            members = (ArrayList)getArguments().getSerializable("users");
            oldmembers= (ArrayList)getArguments().getSerializable("oldmembers");
            channelId=getArguments().getString("channelId");
        }
        // In "groupSetting" mode the adapter is only created once getMember's response arrives;
        // until then memberAdaptor is null.
        if (from.equals("groupSetting")){
            getMember();
        }else {
            // oriMembers gets the same objects as members, so a flag set through either list is
            // seen by both.
            for (NewChannelMemberModel member:members){
                oriMembers.add(member);
            }
            setRecycleView(from);
        }
        mBinding.get().btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // User ids of the selected rows, sent as the request's member list.
               List<String> addMembers=new ArrayList<>();
               if (from.equals("home")){
                   // Cleared on every tap so pressing Done twice does not double the selection or
                   // the receiver list.
                   selectMembers.clear();
                   memberModels.clear();
                   // Reads oriMembers rather than members so choices hidden by the current search
                   // text still count.
                   for (int i = 0; i < oriMembers.size(); i++) {
                       if (oriMembers.get(i).isSelected()){
                           selectMembers.add(oriMembers.get(i));
                           addMembers.add(oriMembers.get(i).getUserId());
                       }
                   }
                   // No selection gives a toast and sends no request.
                   if (addMembers.size()>0){
                       creatGroup(addMembers);
                   }else {
                       Toast.makeText(mActivity,"Please chose members.",Toast.LENGTH_SHORT).show();
                   }
               }else {
                   // Invite mode reads selection from the unfiltered oriOldMembers, for the same
                   // reason.
                   for (int i = 0; i < oriOldMembers.size(); i++) {
                       if (oriOldMembers.get(i).isSelected()){
                           selectOldMembers.add(oriOldMembers.get(i));
                           addMembers.add(oriOldMembers.get(i).getUserId());
                       }
                   }
                   if (addMembers.size()>0){
                       inviteMember(addMembers);
                   }else {
                       Toast.makeText(mActivity,"Please chose members.",Toast.LENGTH_SHORT).show();
                   }
               }

            }
        });
        // Runs for each editor action: it installs the click and focus listeners on every call,
        // then searches on send, done, search, go or Enter key-down. Returning true consumes every
        // action, including ones that trigger no search.
        mBinding.get().searchView.setOnEditorActionListener((v, actionId, event) -> {
            // A search below makes the field unfocusable; this tap handler restores focusability
            // and focus so the user can type again.
            mBinding.get().searchView.setOnClickListener(n -> {
                mBinding.get().searchView.setFocusable(true);
                mBinding.get().searchView.setFocusableInTouchMode(true);
                mBinding.get().searchView.requestFocus();
                mBinding.get().searchView.findFocus();
            });
            mBinding.get().searchView.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);//显示软键盘
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏软键盘
                }
            });
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                // The filter is posted to the disk executor, and search then hops to the main
                // thread before touching the lists.
                appExecutors.diskIO().execute(() -> search(mBinding.get().searchView.getText().toString()));
                mBinding.get().searchView.setFocusable(false);
                homeActivity.hideBar();
            }
            return true;
        });
        // Every text change re-runs the filter, so the list follows the text as typed and not only
        // on submit.
        mBinding.get().searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                appExecutors.diskIO().execute(() -> search(mBinding.get().searchView.getText().toString()));
                homeActivity.hideBar();

            }
        });
        return binding.getRoot();
    }
    /**
     * Case-insensitive substring match over the list the page shows: usernames of oriMembers in
     * "home" mode, first names of oriOldMembers otherwise. For example, "an" keeps "Daniel" and
     * "ANNA", and an empty string keeps everyone. The list is changed on the main thread, where
     * the adapter reads it.
     */
    public void search(String select) {
        appExecutors.mainThread().execute(() -> {
            if (from.equals("home")) {
                members.clear();
                for (NewChannelMemberModel user : oriMembers) {
                    if (user.getUsername().toLowerCase().contains(select.toLowerCase())) {
                        members.add(user);
                    }
                }
            } else {
                showmember.clear();
                for (ChannelMemberEntity user : oriOldMembers) {
                    if (user.getFirstName().toLowerCase().contains(select.toLowerCase())) {
                        showmember.add(user);
                    }
                }
            }
            memberAdaptor.notifyDataSetChanged();
        });
    }

    /**
     * Gives the adapter both lists and the mode; it reads members or showmember by mode, so those
     * list objects must not be swapped out afterwards. Called once, on whichever path builds the
     * list.
     */
    private void setRecycleView(String from) {
        memberAdaptor = new InvitememberdAdaptor(getActivity(), members, showmember,from,this);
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


    /**
     * Adapter callback for each bound row. The mode picks the list: position indexes members in
     * "home" mode and showmember otherwise. Each row gets an initials placeholder, the name, a
     * selection icon and a tap handler that flips selection.
     */
    @Override
    public void setData(InvitememberdAdaptor.ViewHolder holder, int position) {
        if (from.equals("home")){
            final NewChannelMemberModel memberModel = members.get(position);
            ArrayList<String> headPicList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            if (memberModel.getAvatar().length() > 0) {
                headPicList.add(memberModel.getAvatar());
                nameList.add(memberModel.getUsername());
            } else {
                headPicList.add("");
                nameList.add(memberModel.getUsername());
            }
            // Initials come from the first letters of the first two non-empty space-separated
            // words. "mary  ann lee" gives "MA" and "bob" gives "B". A blank name gives no
            // initials.
            String fullName = memberModel.getUsername();
            String nameLetters = "";
            String[] arr = fullName.split(" ");
            List<String> name = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                if (!arr[i].equals("")) {
                    name.add(arr[i]);
                }
            }
            if (name.size() > 1) {
                nameLetters = name.get(0).substring(0, 1) + name.get(1).substring(0, 1);
            } else if (name.size() == 1) {
                nameLetters = name.get(0).substring(0, 1);
            }
            // The initials are upper-cased and turned into a bitmap that the image call below
            // receives alongside the avatar url.
            BitmapDrawable bitmap = new BitmapDrawable(BitUtil.GetUserImageByNickName(getActivity(), nameLetters.toUpperCase()));

            GlideCacheUtil.loadPic(getActivity(), memberModel.getAvatar(), bitmap, holder.image);
            holder.name.setText(memberModel.getUsername());
            if (memberModel.isSelected()){
                holder.imageView.setImageResource(R.mipmap.circle_selected);
            }else {
                holder.imageView.setImageResource(R.mipmap.circle_no_selected);
            }
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap flips the flag on this row's object and on every oriMembers entry with
                    // the same user id, so Done sees it. The icon is updated directly, without
                    // rebinding the row.
                    if (memberModel.isSelected()){
                        for (NewChannelMemberModel member:oriMembers){
                            if (memberModel.getUserId().equals(member.getUserId())){
                                member.setSelected(false);
                            }
                        }
                        memberModel.setSelected(false);
                        holder.imageView.setImageResource(R.mipmap.circle_no_selected);
                    }else {
                        for (NewChannelMemberModel member:oriMembers){
                            if (memberModel.getUserId().equals(member.getUserId())){
                                member.setSelected(true);
                            }
                        }
                        memberModel.setSelected(true);
                        holder.imageView.setImageResource(R.mipmap.circle_selected);
                    }
                }
            });
        }else {
            final ChannelMemberEntity memberModel = showmember.get(position);
            ArrayList<String> headPicList = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            if (memberModel.getHead().length() > 0) {
                headPicList.add(memberModel.getHead());
                nameList.add(memberModel.getFirstName());
            } else {
                headPicList.add("");
                nameList.add(memberModel.getFirstName());
            }
            // Same initials rule as above, taken from the first name.
            String fullName = memberModel.getFirstName();
            String nameLetters = "";
            String[] arr = fullName.split(" ");
            List<String> name = new ArrayList<>();
            for (int i = 0; i < arr.length; i++) {
                if (!arr[i].equals("")) {
                    name.add(arr[i]);
                }
            }
            if (name.size() > 1) {
                nameLetters = name.get(0).substring(0, 1) + name.get(1).substring(0, 1);
            } else if (name.size() == 1) {
                nameLetters = name.get(0).substring(0, 1);
            }
            BitmapDrawable bitmap = new BitmapDrawable(BitUtil.GetUserImageByNickName(getActivity(), nameLetters.toUpperCase()));

            GlideCacheUtil.loadPic(getActivity(), memberModel.getHead(), bitmap, holder.image);
            holder.name.setText(memberModel.getFirstName());
            if (memberModel.isSelected()){
                holder.imageView.setImageResource(R.mipmap.circle_selected);
            }else {
                holder.imageView.setImageResource(R.mipmap.circle_no_selected);
            }
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as in "home" mode, mirrored onto oriOldMembers.
                    if (memberModel.isSelected()){
                        for (ChannelMemberEntity member:oriOldMembers){
                            if (memberModel.getUserId().equals(member.getUserId())){
                                member.setSelected(false);
                            }
                        }
                        memberModel.setSelected(false);
                        holder.imageView.setImageResource(R.mipmap.circle_no_selected);
                    }else {
                        for (ChannelMemberEntity member:oriOldMembers){
                            if (memberModel.getUserId().equals(member.getUserId())){
                                member.setSelected(true);
                            }
                        }
                        memberModel.setSelected(true);
                        holder.imageView.setImageResource(R.mipmap.circle_selected);
                    }
                }
            });
        }
    }

    /**
     * Builds the group title from the selected usernames, joined by commas in selection order: Ann
     * and Bob give "Ann,Bob", and a single user gives just the name. It also fills memberModels
     * for the chat page. The request list is the ids plus the current user's id, so the creator is
     * included.
     */
    public void creatGroup(List<String> ids) {
        String groupName = "";
        for (int i = 0; i < selectMembers.size(); i++) {
            memberModels.add(new ChannelMemberEntity(selectMembers.get(i)));
            if (i < selectMembers.size() - 1) {
                groupName += selectMembers.get(i).getUsername() + ",";
            }else {
                groupName +=selectMembers.get(i).getUsername();
            }
        }
        List<String> members = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            members.add(ids.get(i));
        }
        members.add(appPre.getUser().getUserId());
        dialog.show();
        ObservedApiOperation<CreateGroupResponse> observedProcessToken = mViewModel.createChannel(appPre.getUser().userId,members,  2);
        // groupName is reassigned in the loop, so the lambda needs this effectively final copy.
        String finalGroupName = groupName;
        observedProcessToken.complete().observe(getActivity(), createGroupResponse -> {
            // A null response leaves status null; then neither branch below runs, so only the
            // dialog is dismissed.
            String status = null;
            if (createGroupResponse!=null) {
                status = createGroupResponse.getStatus();
            }
            dialog.dismiss();
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                CreateGroupModel groupModel=createGroupResponse.getGroupModel();
                // Success with no group model shows "Error." and keeps this page open.
                if (groupModel==null){
                    Toast.makeText(getActivity(),"Error.",Toast.LENGTH_SHORT).show();
                    return ;
                }
                String chatid=groupModel.getChannelId();
                // When the "message" flag read from MMKVUtils is false, the group has been created
                // but no chat opens.
                if (!MMKVUtils.getBooleanvalue("message")){
                    Toast.makeText(getActivity(),"Messaging is disabled.",Toast.LENGTH_SHORT).show();
                    return ;
                }
                // This page is popped first, so back from the chat skips the picker. The chat
                // fragment is added under "chat_page" with the channel id, the joined title, the
                // receivers and isGroup set.
                getFragmentManager().popBackStack();
                ChatFragment fragment = new ChatFragment();
                Bundle bundle=new Bundle();
                bundle.putString("channelId",chatid);
                bundle.putString("title", finalGroupName);
                bundle.putSerializable("receiver", (Serializable) memberModels);
                bundle.putBoolean("isGroup",true);
                fragment.setArguments(bundle);
                // commitAllowingStateLoss does not throw if the response arrives after the
                // activity has saved its state.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, fragment).addToBackStack("chat_page").commitAllowingStateLoss();
            } else if (createGroupResponse!=null){
                // Any non-success status with a response shows the server's message.
                Toast.makeText(getActivity(),createGroupResponse.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
        observedProcessToken.send();

    }
    /**
     * Wraps the ids in a GroupBean and posts them for channelId. Success shows a toast and leaves
     * the page and its lists unchanged; other statuses show the server message, and a null
     * response only closes the dialog.
     */
    public void inviteMember(List<String> members) {
        GroupBean groupBean = new GroupBean();
        groupBean.setMembers(members);
        dialog.show();
        ObservedApiOperation<GroupResponse> observedProcessToken = mViewModel.addGroupMember(appPre.getUser().userId,channelId, groupBean);
        observedProcessToken.complete().observe(getActivity(), addMemberResponse -> {
            String status = null;
            if (addMemberResponse!=null) {
                status = addMemberResponse.getStatus();
            }
            dialog.dismiss();
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                Toast.makeText(mActivity,"Success",Toast.LENGTH_SHORT).show();
            }
            else if (addMemberResponse!=null){
                Toast.makeText(getActivity(),addMemberResponse.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
        observedProcessToken.send();

    }

    /**
     * Loads the channel and keeps only those oldmembers whose user id is not among its members,
     * checking every pair: contacts A, B, C against members B, D leave A and C. The adapter is
     * built on both success and failure; on failure showmember is empty.
     */
    private void getMember() {
        dialog.show();
        ObservedApiOperation<ChannelAllResponse> observedProcessToken = mViewModel.getChannelAll(appPre.getUser().getUserId(),channelId);
        observedProcessToken.complete().observe(getActivity(), channelResponse -> {
            String status = null;
            if (channelResponse!=null) {
                status = channelResponse.getStatus();
            }
            if (!TextUtils.isEmpty(status) && status.equals("success")) {
                dialog.dismiss();
                ChannelListAllModel channelModel=channelResponse.getChannelModel();
                // A null member list counts as an empty channel, so every passed contact is
                // offered.
                if (channelModel.getChannelMembers()!=null){
                    for (GroupChannelRequest member:channelModel.getChannelMembers()){
                        groupmembers.add(new ChannelMemberEntity(member));
                    }
                }
                // Only offer contacts that are not already in the group
                for (int j = 0; j < oldmembers.size(); j++) {
                    boolean iscontain=false;
                    for (int i = 0; i < groupmembers.size(); i++) {
                        if (oldmembers.get(j).getUserId().equals(groupmembers.get(i).getUserId())){
                            iscontain=true;
                            break;
                        }
                    }
                    if (!iscontain){
                        showmember.add(oldmembers.get(j));
                    }
                }
                // The copy is made before the adapter is built, so search has the full list to
                // filter from.
                for (ChannelMemberEntity member:showmember){
                    oriOldMembers.add(member);
                }
                setRecycleView(from);
            } else {
                dialog.dismiss();
                setRecycleView(from);
            }
        });
        observedProcessToken.send();
    }
}
