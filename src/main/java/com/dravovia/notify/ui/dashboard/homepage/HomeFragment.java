/*
 * Shows a home list of group channels and contacts, filled from a server request on each resume
 * and from contact lists pushed in by local broadcasts. Both paths take a NewChannelList, sync the
 * messaging flag stored under the message key, rebuild the shared newusers list in a fixed order,
 * and pass newusers to the adapter on the main thread. A copy goes to a disk thread that replaces
 * the table the search box queries. The adapter is built in onCreateView around the same newusers
 * and oldmembers lists, so they are cleared and refilled in place and never replaced. A
 * notification channel id held by the activity opens that channel's chat on top, after syncing it
 * into the local channel, member and message tables.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.dravovia.notify.util.AppConstants;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dravovia.common.AppExecutors;
import com.dravovia.common.base.BaseFragment;
import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.ChannelDetailResponse;
import com.dravovia.notify.api.response.ChannelListResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.HomeFragmentBinding;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.entity.ChannelEntity;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.model.ChannelListModel;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.dravovia.notify.model.DBChannelModel;
import com.dravovia.notify.model.MessageModel;
import com.dravovia.notify.model.NewChannelList;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.AutoClearedValue;
import com.dravovia.notify.util.CustomDialog;
import com.dravovia.notify.util.LoadingDailog;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.SoftKeyBoardListener;
import com.lxj.xpopup.core.BasePopupView;
import com.yhao.floatwindow.FloatWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeFragment extends BaseFragment {
    /**
     * Holds the view binding tied to this fragment; every view access below goes through get().
     */
    private AutoClearedValue<HomeFragmentBinding> mBinging;
    private static final String SOCKET_RECONNECT = "SOCKET_RECONNECT";
    /**
     * Used both as a broadcast action the receiver listens for and as the MMKV key holding the
     * server's messaging flag, compared against each new list.
     */
    private static final String MESSAGE="message";  //启用聊天
    private HomeFragmentViewModel mViewModel;
    private HomeMsgAdapter msgAdapter;
    private User user;
    private AlertDialog dialog;
    private CustomDialog cusLogDiaDetail;
    private HomeActivity activity;
    /**
     * Last list received, from either the server reply or a broadcast; each new list overwrites
     * it.
     */
    private NewChannelList channelList;
    @Inject
    ChannelDao channelDao;
    @Inject
    AppPreferences mPrefer;

    @Inject
    ChannelMemberDao channelMemberDao;
    @Inject
    MessageDao messageDao;
    @Inject
    AppExecutors appExecutors;
    @Inject
    ViewModelProvider.Factory viewFactory;

    @Inject
    NewChannelMemberUserDao newChannelMemberUserDao;

    public boolean isNowShow = true;
    private final List<DBChannelModel> channelListModels = new ArrayList<>();
    private String userId = "";
    /**
     * Refilled with the users of each new list before oldmembers is rebuilt from it.
     */
    private final List<NewChannelMemberModel> invite_users=new ArrayList<>();
    /**
     * Passed to the adapter's constructor, so it is cleared and refilled in place: one
     * ChannelMemberEntity per user of the latest list.
     */
    private final List<ChannelMemberEntity> oldmembers =new ArrayList<>();
    private List<NewChannelMemberModel> users=new ArrayList<>();
    //用于自定义排序的数组
    private final   List<NewChannelMemberModel> newusers=new ArrayList<>();
    //离线联系人，按最后消息时间排序
    private final   List<NewChannelMemberModel> newuserspx=new ArrayList<>();
    private View activityRootView;
    //输入法的弹出框显示或隐藏的工具
    private InputMethodManager imm;
    private final int screenHeight = 0;// 屏幕高度
    private final int keyHeight = 0; // 软件盘弹起后所占高度
    private BasePopupView xPopup;
    /**
     * The title string becomes the "tag" argument; "2" and "3" choose the header text in
     * onCreateView and decide which rows the broadcast path builds.
     */
    public static HomeFragment newInstance(String title) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Inject
    public HomeFragment() {
        Log.i("HomeFragment","HomeFragment");

    }
    /**
     * Sorts newest first by last message time, parsed as yyyy-MM-dd HH:mm:ss. An empty time is
     * written back into the model as the 2020-01-01 default before comparing; with the else-if,
     * only o2 is defaulted when o1 is non-empty. Example: times 2021-05-01 10:00:00 and 2022-01-01
     * 09:00:00 give the 2022 row first, because date1 < date2 returns 1. Any parse failure is
     * printed and treated as equal.
     */
    private static void ListSort(List<NewChannelMemberModel> list) {
        Collections.sort(list, new Comparator<NewChannelMemberModel>() {
            @Override
            public int compare(NewChannelMemberModel o1, NewChannelMemberModel o2) {
                if(o1.getLastmessagedate().equals("")==true){
                    o1.setLastmessagedate("2020-01-01 00:00:00");
                }else if(o2.getLastmessagedate().equals("")==true){
                    o2.setLastmessagedate("2020-01-01 00:00:00");
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {

                    Date date1 = format.parse(o1.getLastmessagedate());
                    Date date2 = format.parse(o2.getLastmessagedate());

                    if (date1.getTime() < date2.getTime()) {
                        return 1;
                    }else if(date1.getTime() > date2.getTime()){
                        return -1;
                    }else{
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

    }
    /**
     * Wires the search box: an IME action or Enter runs a search, and every text change runs one
     * too. Searches run on the disk executor because they query the DAO.
     */
    public void searchView() {
        // Only on an editor action are the click and focus listeners attached; they restore focus
        // on tap and show or hide the keyboard as focus moves.
        mBinging.get().searchView.setOnEditorActionListener((v, actionId, event) -> {
            mBinging.get().searchView.setOnClickListener(e->{
                mBinging.get().searchView.setFocusable(true);
                mBinging.get().searchView.setFocusableInTouchMode(true);
                mBinging.get().searchView.requestFocus();
                mBinging.get().searchView.findFocus();
            });
            mBinging.get().searchView.setOnFocusChangeListener((v2, hasFocus) -> {
                if ( hasFocus) {
                    imm.showSoftInput(v2, InputMethodManager.SHOW_FORCED);//显示软键盘
                } else {
                    imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);//隐藏软键盘
                }
            });
            // Search, done, go and send actions, or an Enter key-down event, start a search and
            // drop focus from the field. True is returned for every action, so none falls through
            // to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                appExecutors.diskIO().execute(() -> search(mBinging.get().searchView.getText().toString()));
                mBinging.get().searchView.setFocusable(false);
            }
            return true;
        });
        mBinging.get().searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including setText("") from the broadcast path, so clearing
                // the box restores the full list through search.
                appExecutors.diskIO().execute(() -> search(mBinging.get().searchView.getText().toString()));
            }
        });
    }

    /**
     * An empty query shows newusers, the in-memory list, without touching the database. Otherwise
     * the DAO is queried on the calling thread, which is the disk executor for both callers here.
     * The matches come from the table addChannel last wrote, then go to the adapter on the main
     * thread.
     */
    public void search(String news) {
        if(news.equals("")==true){
            appExecutors.mainThread().execute(() -> msgAdapter.setData(newusers));
        }else{
            List<NewChannelMemberModel> list=newChannelMemberUserDao.getUser(news);
            appExecutors.mainThread().execute(() -> msgAdapter.setData(list));
        }

    }
    @Override
    public void onResume() {
        ((HomeActivity)mActivity).hideBar();
        super.onResume();
        // Each resume repeats the setup in showFirst and refetches the list.
        showFirst();

    }
    /**
     * Attaches search handling, creates the blocking loading dialog, caches the logged-in user and
     * id, and opens a pending notification chat if one is set. It then shows the dialog and
     * requests the list; the observer in loadData dismisses the dialog when the reply arrives.
     */
    public void showFirst(){
        HomeActivity   mActivity = (HomeActivity) this.mActivity;
        searchView();
        dialog = new LoadingDailog.Builder(getActivity())
                .setShowMessage(false)
                .setCancelable(false)
                .create();
        user = mPrefer.getUser();
        userId = user.getUserId();
        // A non-empty channel id on the activity opens that chat; notificationMsg resets the id to
        // "" afterward, so a later resume does not open it again.
        if(mActivity.getNotificationChannelId()!=null&&mActivity.getNotificationChannelId().length()>0){
            notificationMsg(mActivity.getNotificationChannelId());
        }
        dialog.show();
        loadData();
        //刷新activity悬浮窗
        Handler handler = new Handler();
        // One second after resuming, the floating window named here is shown again, but only when
        // both lookups return non-null.
        handler.postDelayed(() -> {
            if (FloatWindow.get("floatwindow_consultation") != null&&FloatWindow.get()!=null) {
                FloatWindow.get("floatwindow_consultation").show();
            }
        },1000);
        //监听键盘弹出
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

        }
            @Override
            public void keyBoardHide(int height) {}
        });
    }
    private String tag="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host is cast to HomeActivity, so this fragment only works inside that activity.
        activity=(HomeActivity) this.mActivity ;
        activity.hideBar();
        Bundle bundle = getArguments();
        if(bundle != null){
            tag = bundle.getString("tag");
        }
        MMKVUtils.setBooleanvalue("ISCHAT",false);
        // The view model is scoped to this fragment and built by the injected factory.
        mViewModel = ViewModelProviders.of(this, viewFactory).get(HomeFragmentViewModel.class);
        HomeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        mBinging = new AutoClearedValue<>(this, binding);
        // Pull-to-refresh reuses loadData; the spinner is stopped by changeRefresh(false) when a
        // reply arrives.
        mBinging.get().swRefresh.setOnRefreshListener(this::loadData);
        // Any tag other than "2" or "3" keeps the layout's default title.
        if(tag.equals("2")){
            mBinging.get().title.setText(getString(R.string.channels));
        }else if(tag.equals("3")){
            mBinging.get().title.setText(getString(R.string.caregivers));
        }
        imm = (InputMethodManager)
                getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        // Must follow the binding and view model setup, since the adapter receives mViewModel and
        // the RecyclerView comes from the binding.
        initMsgRecycle();
        // Registered here and unregistered in onDestroy, so broadcasts are received as long as the
        // fragment exists, not just while its view is visible.
        registerBroadcast();
        mBinging.get().navBack.setOnClickListener(v->{
            activity.showBar();
            hideKeyboard();
            // The back arrow shows the activity's bar again, hides the keyboard, then pops this
            // fragment.
            getFragmentManager().popBackStack();
        });
        return binding.getRoot();
    }

    /**
     * Listens for six actions, but onReceive only acts on new_contact, refresh_home and
     * dismiss_xpop; the others arrive and do nothing.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SOCKET_RECONNECT);
        filter.addAction("refresh_home");
        filter.addAction("refresh_middle_recycle");
        filter.addAction("dismiss_xpop");
        filter.addAction("new_contact");
        filter.addAction(MESSAGE);
        // RECEIVER_NOT_EXPORTED exists only from API 33. With it, only broadcasts from this app
        // reach the receiver; below 33 RECEIVER_PERMISSION does the same.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            //高版本
            getActivity().registerReceiver(broadcastReceiver, filter,Context.RECEIVER_NOT_EXPORTED);

        }else {
            //低版本
            getActivity().registerReceiver(broadcastReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);



        }
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the new_contact branch uses this extra, a JSON NewChannelList.
            String str_group =intent.getStringExtra("contact");
            // A pushed contact list is applied directly without a server round trip.
            if(action.equals("new_contact")){
                //新的联系人
                activity = (HomeActivity) mActivity;
                reloadData();
                loadDataFromSocket(str_group);
            }
            // A refresh request clears the cached models and fetches the list again from the
            // server.
            if (action.equals("refresh_home")) {
                activity = (HomeActivity) mActivity;
                reloadData();
                loadData();
            } else {
            // Reached for every action except refresh_home, including new_contact, but only acts
            // on dismiss_xpop.
            if(action.equals("dismiss_xpop")){
                if(xPopup!=null){
                    xPopup.dismiss();
                }
            }

            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcast in onCreateView; skipping it would leave the receiver
        // registered on the activity after this fragment is gone.
        getActivity().unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
    }

    /**
     * Sets up the vertical list backed by HomeMsgAdapter.
     */
    private void initMsgRecycle() {
        mBinging.get().msgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinging.get().msgRecyclerView.setNestedScrollingEnabled(true);
        // The adapter receives the newusers and oldmembers instances themselves, so the load paths
        // refill those lists and then call setData.
        msgAdapter = new HomeMsgAdapter(activity,getActivity(), this,newusers,oldmembers,mViewModel);
        // Stable ids require the adapter's getItemId to return a fixed id for each row.
        msgAdapter.setHasStableIds(true);
        // A zero change duration makes updated rows redraw without the change animation.
        mBinging.get().msgRecyclerView.getItemAnimator().setChangeDuration(0);
        mBinging.get().msgRecyclerView.setAdapter(msgAdapter);
        // Any touch on the list hides the keyboard; returning false lets the list still scroll.
        mBinging.get().msgRecyclerView.setOnTouchListener((v, event) -> {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        });
    }

    public void changeRefresh(boolean b) {
        // Guards against the binding holder returning null once the view is gone, since replies
        // can arrive late.
        if (mBinging.get() !=null) {
            mBinging.get().swRefresh.setRefreshing(b);
        }
    }

    /**
     * Applies a contact list pushed by broadcast. The total unread count is summed over groups and
     * users for the activity's badge; for example, groups with 2 and 1 unread plus a user with 4
     * give 7.
     */
    private void loadDataFromSocket(String str_group) {
        Gson gson = new Gson();
        channelList=gson.fromJson(str_group, new TypeToken<NewChannelList>(){}.getType());
        //渲染所有群组和联系人总的未读消息数变量
        int unreadCount = 0;
        for(int i = 0; i< channelList.getGroups().size(); i++){

            unreadCount += channelList.getGroups().get(i).getUnread();
        }
        for(int i = 0; i< channelList.getUsers().size(); i++){

            unreadCount += channelList.getUsers().get(i).getUnread();
        }
        activity.setCount(unreadCount);
        // The activity's showOrhide is called only when the stored messaging flag differs from the
        // list's, after the new value is saved.
        if(channelList.isEnablemessaging()!= MMKVUtils.getBooleanvalue(MESSAGE)){
            MMKVUtils.setBooleanvalue(MESSAGE,channelList.isEnablemessaging());
            activity.showOrhide();
        }
        invite_users.clear();
        oldmembers.clear();
        List<NewChannelMemberModel> users=channelList.getUsers();
        if(users.size()>0){
            for(int i = 0; i< users.size(); i++){
                invite_users.add(users.get(i));
            }
        }
        if(invite_users.size()!=0){
            for (NewChannelMemberModel model: invite_users){
                oldmembers.add(new ChannelMemberEntity(model));
            }
        }
        this.users.clear();
        newusers.clear();
        newuserspx.clear();
        this.users=channelList.getUsers();
        // Tag "2" lists only groups whose channel type is not 1, in server order. Tag "3" lists
        // only contacts, and any other tag leaves newusers empty.
        if(tag.equals("2")){
            for(int i=0;i<channelList.getGroups().size();i++){
                if(channelList.getGroups().get(i).getChanneltype()!=1){
                    this.users.add(0,channelList.getGroups().get(i));
                    newusers.add(channelList.getGroups().get(i));
                }
            }

        }else if(tag.equals("3")){
            // Contact order with channel type 0: online unread (isread 0) first, then online read.
            // Offline read and offline unread are gathered into newuserspx, sorted by last message
            // time and appended.
            for(int i=0;i<users.size();i++){
                if(users.get(i).getOnline()==1&&users.get(i).getIsread()==0&&users.get(i).getChanneltype()==0){
                    newusers.add(users.get(i));
                }
            }
            for(int i=0;i<users.size();i++){
                if(users.get(i).getOnline()==1&& users.get(i).getIsread()==1
                        &&users.get(i).getChanneltype()==0){
                    newusers.add(users.get(i));
                }
            }
            for(int i=0;i<users.size();i++){
                if(users.get(i).getOnline()==0&& users.get(i).getIsread()==1&&users.get(i).getChanneltype()==0){
                    newuserspx.add(users.get(i));
                }
            }
            for(int i=0;i<users.size();i++){
                if(channelList.getUsers().get(i).getOnline()==0&&users.get(i).getIsread()==0&&users.get(i).getChanneltype()==0){
                    newuserspx.add(users.get(i));
                }
            }
            ListSort(newuserspx);
            for(int i=0;i<newuserspx.size();i++){
                newusers.add(newuserspx.get(i));
            }

        }


        // A copy is handed to the disk thread, so a later clear and refill of newusers on the main
        // thread cannot change the list while it is being written.
        List<NewChannelMemberModel> socketSnapshot = new ArrayList<>(newusers);
        appExecutors.diskIO().execute(() -> addChannel(socketSnapshot));
        appExecutors.mainThread().execute(() -> msgAdapter.setData(newusers));
        // Clearing the box fires the text watcher, which searches with "" and shows the full new
        // list.
        mBinging.get().searchView.setText("");
    }
    /**
     * Fetches the contact list for this tag. The observer stops the spinner and closes the loading
     * dialog for every reply, success or not.
     */
    private void loadData() {
        try {
            ObservedApiOperation<ChannelListResponse> operation = mViewModel.getcontacts(
                    user.getAuthToken(),tag
            );
            // The observer is tied to the fragment's lifecycle. Each call to
            // loadData adds another observer for its own operation.
            operation.complete().observe(this, response -> {
                // A null reply has no code, so it counts as failure.
                Integer statusCode = response !=null ? response.getCode() : null;
                String msg=response !=null ? response.getError() : null;
                boolean success = (statusCode !=null &&statusCode ==200);
                changeRefresh(false);
                dialog.dismiss();
                if(success) {
                    // Same flag sync as the broadcast path: showOrhide runs only when the server's
                    // messaging flag changes.
                    if(response.getResult().isEnablemessaging()!= MMKVUtils.getBooleanvalue(MESSAGE)){
                        MMKVUtils.setBooleanvalue(MESSAGE,response.getResult().isEnablemessaging());
                        activity.showOrhide();
                    }
                    channelList=response.getResult();
                    invite_users.clear();
                    oldmembers.clear();
                    List<NewChannelMemberModel> users=response.getResult().getUsers();
                    if(users.size()>0){
                        for(int i = 0; i< users.size(); i++){
                            invite_users.add(users.get(i));
                        }
                    }
                    if(invite_users.size()!=0){
                        for (NewChannelMemberModel model: invite_users){
                            oldmembers.add(new ChannelMemberEntity(model));
                        }
                    }
                    this.users.clear();
                    newusers.clear();
                    newuserspx.clear();

                    this.users=channelList.getUsers();
                    // Unlike the broadcast path, this builds groups and contacts regardless of
                    // tag. First the groups that are not type 1 are appended in order.
                    for(int i=0;i<channelList.getGroups().size();i++){
                        if(channelList.getGroups().get(i).getChanneltype()!=1){
                            this.users.add(0,channelList.getGroups().get(i));
                            newusers.add(channelList.getGroups().get(i));
                        }
                    }
                    // Then only the first type-1 group goes to the front. Example: groups G1 type
                    // 2, G2 type 1, G3 type 3, G4 type 1 give G2, G1, G3, and G4 is left out.
                    for(int i=0;i<channelList.getGroups().size();i++){
                        if(channelList.getGroups().get(i).getChanneltype()==1){
                            this.users.add(0,channelList.getGroups().get(i));
                            newusers.add(0,channelList.getGroups().get(i));
                            break;
                        }
                    }

                    // Contacts follow the same four passes as the broadcast path. Example: A
                    // online unread, B online read, C offline dated 2021, D offline dated 2022 end
                    // as A, B, D, C after the groups.
                    for(int i=0;i<users.size();i++){
                        users.get(i).getUnread();
                        if(users.get(i).getOnline()==1&&users.get(i).getIsread()==0&&users.get(i).getChanneltype()==0){
                            newusers.add(users.get(i));
                        }
                    }
                    for(int i=0;i<users.size();i++){
                        if(users.get(i).getOnline()==1&& users.get(i).getIsread()==1
                                &&users.get(i).getChanneltype()==0){
                            newusers.add(users.get(i));
                        }
                    }
                    for(int i=0;i<users.size();i++){
                        if(users.get(i).getOnline()==0&& users.get(i).getIsread()==1&&users.get(i).getChanneltype()==0){
                            newuserspx.add(users.get(i));
                        }
                    }
                    for(int i=0;i<users.size();i++){
                        if(channelList.getUsers().get(i).getOnline()==0&&users.get(i).getIsread()==0&&users.get(i).getChanneltype()==0){
                            newuserspx.add(users.get(i));
                        }
                    }
                    ListSort(newuserspx);
                    for(int i=0;i<newuserspx.size();i++){
                        newusers.add(newuserspx.get(i));
                    }

                    // Persisted from a copy for the same reason as in loadDataFromSocket; the
                    // adapter gets the live list.
                    List<NewChannelMemberModel> snapshot = new ArrayList<>(newusers);
                    appExecutors.diskIO().execute(() -> addChannel(snapshot));
                    appExecutors.mainThread().execute(() -> msgAdapter.setData(newusers));
                }else {
                    // A 403 with the exact message "Invalid token" offers a logout. Any other
                    // failure shows the server's message as a toast.
                    if(statusCode!=null&&statusCode==403){
                        if(msg.equals("Invalid token")){
                            showDialog();
                        }else{
                            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Sent after the observer is attached, so the completion is not missed.
            operation.send();
        }catch (Exception e){
            Log.e("Exception",e.toString());
        }

    }


    /**
     * Replaces the whole search table with the given rows: everything is deleted, then each row is
     * inserted in list order. Callers run it on the disk executor, and search reads the result.
     */
    public void addChannel(List<NewChannelMemberModel> list) {
        newChannelMemberUserDao.deleteAll();
        for(int i=0;i< list.size();i++){
            newChannelMemberUserDao.insert(list.get(i));
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view model into the layout under variable id 1; executePendingBindings applies
        // it at once instead of waiting for the next frame.
        mBinging.get().setVariable(1, mViewModel);
        mBinging.get().executePendingBindings();
    }


    /**
     * Upserts one channel from a detail reply. The channel is looked up by user and channel id,
     * then updated or inserted. Each member is updated or inserted by channel and user id, and the
     * message by its own id. The channel is then updated to point at that message as its last. Any
     * exception in the message stage is logged and returns null, which notificationMsg takes as a
     * signal to stop.
     */
    private ChannelEntity syncChannelModel(ChannelListModel model) {
        int unreadCount = model.getUnReadCount();
        final String viewTime = model.getLastViewTime();
        final IMChannelModel channelModel = model.getChannelModel();
        final List<IMChannelMemberModel> channelMembers = model.getChannelMembers();
        final MessageModel messageModel = model.getMessageModel();

        ChannelEntity channelEntity = channelDao.getChannelById(userId, channelModel.getChannelId());
        if (channelEntity != null) {
            channelEntity.refresh(channelModel,unreadCount,viewTime);
            channelDao.update(channelEntity);
        } else {
            channelEntity = new ChannelEntity(channelModel, userId,unreadCount,viewTime);

            channelDao.insert(channelEntity);
        }
        for (IMChannelMemberModel memberModel : channelMembers) {
            ChannelMemberEntity channelMemberEntity = channelMemberDao.getChannelMemberById(channelEntity.getChannelId(),memberModel.getUserId());
            if (channelMemberEntity != null) {
                channelMemberEntity.refresh(memberModel);
                channelMemberDao.update(channelMemberEntity);
            }
            else {
                channelMemberEntity =new ChannelMemberEntity(memberModel, channelEntity.getChannelId());
                channelMemberDao.insert(channelMemberEntity);
            }
        }
        try {
            // The lookup uses the id of the received message to choose between insert and
            // update.
            if (messageDao.getLastMessage(messageModel.getId()) == null) {
                // Both branches convert created_at to the createdAt date before writing, so stored
                // messages always carry the parsed time.
                messageModel. createdAt = DateUtils.stringToDate(messageModel.created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                messageDao.insert(messageModel);
            } else {
                messageModel. createdAt = DateUtils.stringToDate(messageModel.created_at,"yyyy-MM-dd'T'HH:mm:ss'Z'");
                messageDao.Update(messageModel);
            }
            // Set only after the message row exists, so the channel never points at a message
            // missing from the table.
            channelEntity.setLastMessageId(messageModel.getId());
            channelDao.update(channelEntity);
            return channelEntity;
        }catch (Exception e){
            Log.e("Exception",e.toString());
            return null;
        }

    }

    /**
     * Clears the cached channel models on the disk executor, keeping the clear in order with other
     * disk tasks.
     */
    private void reloadData() {
        appExecutors.diskIO().execute(channelListModels::clear);
    }

    /**
     * Opens the chat for a notified channel: it fetches the channel detail and, when the status is
     * "success", syncs the channel on the disk thread. It then builds the chat title, member list
     * and group flag, and adds ChatFragment on the main thread.
     */
    private void notificationMsg(String channelId) {

        ObservedApiOperation<ChannelDetailResponse> operation = mViewModel.getChannelDetail(mPrefer.getUser().getUserId(), channelId);
                operation.complete().observe(this, result -> {
            final String status = result != null ? result.getStatus() : null;
            final boolean success = !TextUtils.isEmpty(status) && status.equals("success");
            if (success) {
                final ChannelListModel channelModel = result.getChannelModel();
                appExecutors.diskIO().execute(() -> {
                    ChannelEntity channelEntity = syncChannelModel(channelModel);
                    if (channelEntity == null) {
                        return;
                    }
                    // Any channel type other than 0 counts as a group.
                    boolean isGroup = channelEntity.getChannelType() != 0;
                    List<ChannelMemberEntity> members = channelMemberDao.getChannelMembers(channelEntity.getChannelId());
                    String title = "";
                    // A non-empty display name wins. Otherwise type 1 joins all member names with
                    // commas, so members Ann and Bob give "Ann,Bob". Any other type ends with the
                    // last member's name, here "Bob", because the loop overwrites the title each
                    // time.
                    if (channelEntity.getDisplayName() != null && channelEntity.getDisplayName().length() > 0) {
                        title = channelEntity.getDisplayName();
                    } else {
                        if (channelEntity.getChannelType() == 1) {
                            for (int i = 0; i < members.size(); i++) {
                                ChannelMemberEntity member = members.get(i);
                                title = title + AppUtil.getUserName(getActivity(), member);
                                if (i != members.size() - 1) {
                                    title += ",";
                                }
                            }
                        } else {
                            for (ChannelMemberEntity member : members) {
                                title = AppUtil.getUserName(getActivity(), member);
                            }
                        }
                    }
                    ChatFragment chatFragment = new ChatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", channelEntity.getChannelId());
                    bundle.putString("title", title);
                    // The cast works only if the list class the DAO returns implements
                    // Serializable; otherwise it throws ClassCastException on the disk thread.
                    bundle.putSerializable("receiver", (Serializable) members);
                    bundle.putBoolean("isGroup", isGroup);
                    chatFragment.setArguments(bundle);

                    // UI work goes back to the main thread. The notification id is reset first so
                    // the next resume does not reopen this chat.
                    appExecutors.mainThread().execute(() -> {
                        ((HomeActivity)mActivity).setNotificationChannelId("");
                        // The chat is added over content_frame under the back-stack name
                        // "chat_page", so back returns here. commitAllowingStateLoss still commits
                        // if the activity state was already saved.
                        getFragmentManager().beginTransaction().
                                setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, chatFragment)
                                .addToBackStack("chat_page").commitAllowingStateLoss();

                    });
                });

            }
        });
        operation.send();
    }

    /**
     * Asks whether to log out: the positive button, labeled "No", only closes the dialog. The
     * negative one, labeled "Ok", clears stored preferences and starts UserActivity in a fresh
     * task, which removes this activity.
     */
    public void showDialog() {
        CustomDialog.Builder builder=new CustomDialog.Builder(getActivity());
        builder.setPositiveButton("No", (dialog, which) -> {
            cusLogDiaDetail.dismiss();
        });
        builder.setNegativeButton("Ok", (dialog, which) -> {
            cusLogDiaDetail.dismiss();
            mPrefer.clear();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(getContext(), UserActivity.class);
            startActivity(intent);
        });
        cusLogDiaDetail=builder.create(R.layout.dialog_fourcelogout);
        cusLogDiaDetail.show();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
       super.onHiddenChanged(hidden);
        if(hidden){
            Log.i("HomeFragment","不可见");
        }else {
            Log.i("HomeFragment","可见");
        }

    }
}
