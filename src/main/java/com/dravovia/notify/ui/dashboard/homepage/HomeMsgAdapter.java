package com.dravovia.notify.ui.dashboard.homepage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.api.ObservedApiOperation;
import com.dravovia.notify.api.response.CreateGroupResponse;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.databinding.HomeMsgItemBinding;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.CreateGroupModel;
import com.dravovia.notify.model.NewChannelMember;
import com.dravovia.notify.model.NewChannelMemberModel;
import com.dravovia.notify.ui.conversation.ChatFragment;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;
import com.dravovia.notify.util.MMKVUtils;
import com.dravovia.notify.util.TimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows one row per channel. users is replaced as a whole by setData and drives both the row count
 * and the item ids.
 */
public class HomeMsgAdapter extends RecyclerView.Adapter<HomeMsgAdapter.MsgHolder> {

    private List<NewChannelMemberModel> users;
    private Context mContext;
    private HomeActivity homeActivity;
    private HomeFragmentViewModel mHomeViewModel;
    private Fragment mFragment;
    @Inject
    AppPreferences mPrefer;
    private static String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * This receiver list is shared by all rows. It is refilled on each row tap and passed to
     * ChatFragment.
     */
    List<ChannelMemberEntity> memberModels = new ArrayList<>();


    class MsgHolder extends RecyclerView.ViewHolder {
        HomeMsgItemBinding msgItemBinding;

        public MsgHolder(HomeMsgItemBinding msgItemBinding) {
            super(msgItemBinding.getRoot());
            this.msgItemBinding = msgItemBinding;
        }

        public HomeMsgItemBinding getMsgItemBinding() {
            return msgItemBinding;
        }

    }

    List<ChannelMemberEntity> oldmembers;


    public HomeMsgAdapter(HomeActivity homeActivity, Context c, Fragment fragment, List<NewChannelMemberModel> channelList, List<ChannelMemberEntity> oldmember, HomeFragmentViewModel homeFragmentViewModel) {
        this.homeActivity = homeActivity;
        mContext = c;
        mFragment = fragment;
        users = channelList;
        oldmembers = oldmember;
        mHomeViewModel = homeFragmentViewModel;
        // Preferences are built here from the context. A later members injection replaces this
        // instance.
        mPrefer = new AppPreferences(mContext);
    }

    public void setData(List<NewChannelMemberModel> users) {
        this.users = users;
        // Refreshes the whole list without computing a diff, so every visible row binds again.
        notifyDataSetChanged();
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MsgHolder((HomeMsgItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_msg_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MsgHolder msgHolder, int position) {
        HomeMsgItemBinding msgItemBinding =  msgHolder.getMsgItemBinding();
        msgItemBinding.item.setVisibility(View.VISIBLE);
        // A bind that arrives while the list is empty leaves the row visible but unfilled.
        if (users.isEmpty()) return;

        NewChannelMemberModel messageModel = users.get(position);

        int unReadCount = messageModel.getUnread();
        // The presence dot applies only to one-to-one channels (type 0) whose online value is 1 or
        // 0. Any other combination hides the dot.
        if (messageModel.getOnline() == 1 && messageModel.getChanneltype() == 0) {
            msgItemBinding.onlineView.setBackground(mContext.getDrawable(R.drawable.online_circle));
        } else if (messageModel.getOnline() == 0 && messageModel.getChanneltype() == 0) {
            msgItemBinding.onlineView.setBackground(mContext.getDrawable(R.drawable.unonline_circle));
        } else {
            msgItemBinding.onlineView.setVisibility(View.GONE);
        }

        msgItemBinding.msgTitle.setText(messageModel.getUsername());
        if (unReadCount > 0) {
            msgItemBinding.unRead.setVisibility(View.VISIBLE);
        } else {
            msgItemBinding.unRead.setVisibility(View.INVISIBLE);

        }

        // Types 1 and 2 are group channels and get the fixed group icon. Every other type loads a
        // user avatar.
        if (messageModel.getChanneltype() == 1 || messageModel.getChanneltype() == 2) {
            msgItemBinding.msgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.groupimg));
        } else {
            List<String> imageModelList = new ArrayList<>();
            List<String> userinfoArray = new ArrayList<>();

            if (messageModel.getAvatar().length() > 0) {
                imageModelList.add(messageModel.getAvatar());
                userinfoArray.add(messageModel.getUsername());
            } else {
                imageModelList.add("");
                userinfoArray.add(messageModel.getUsername());
            }



            // Splitting on a single space leaves empty tokens where spaces repeat, and those
            // tokens are dropped below. For example, "ab  cd ef" gives "ab", "cd", "ef" and the
            // initials "AC". The name needs at least one non-space word.
            String[] userinfo = messageModel.getUsername().split(" ");

            List<String> userinfos = new ArrayList<>();
            for (int i = 0; i < userinfo.length; i++) {
                if (!userinfo[i].equals("")) {
                    userinfos.add(userinfo[i]);
                }
            }

            // Initials from the first one or two words of the name
            String name = "";
            if (userinfos.size() > 1) {
                name = userinfos.get(0).substring(0,1)+userinfos.get(1).substring(0,1);
            }else if (userinfos.size() == 1) {
                name = userinfos.get(0).substring(0,1);
            }
            // The initials image is the placeholder for the avatar load.
            BitmapDrawable placeholder = new BitmapDrawable(BitUtil.GetUserImageByNickName(mFragment.getActivity(), name.toUpperCase()));
            GlideCacheUtil.loadPic(mFragment.getActivity(), messageModel.getAvatar(), placeholder, msgItemBinding.msgIcon);
        }

        // An empty last message type means the channel has no message yet. In that case the device
        // name is shown and the time is cleared.
        if (messageModel.getLastmessagetype().equals("")) {
            msgItemBinding.msgContent.setText(messageModel.getDevicename());
            msgItemBinding.msgTime.setText("");
        } else {
            boolean isGroupChannel = messageModel.getChanneltype() == 1 || messageModel.getChanneltype() == 2;
            if (isGroupChannel) {
                // Groups show their member count; for example, 3 members gives "3 connected".
                msgItemBinding.msgContent.setText(messageModel.getChannelmember().size() + " connected");
            }

            if (messageModel.getLastmessagedate().length() == 0) {
                msgItemBinding.msgTime.setText("");
            } else {
                try {
                    // Both times are formatted with FORMAT, so TimeUtils compares two strings in
                    // the same pattern. A parse failure is only logged and the time text is left
                    // unchanged.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT);
                    Date date = new Date(System.currentTimeMillis());
                    Date send_date = DateUtils.stringNewToDate(messageModel.getLastmessagedate(), FORMAT);
                    String sendTime = TimeUtils.getTimeDifference(dateFormat.format(send_date), dateFormat.format(date));
                    msgItemBinding.msgTime.setText(sendTime);
                } catch (ParseException e) {
                    Log.e("Exception", e.toString());
                }
                // One-to-one channels show the device name on the content line.
                if (!isGroupChannel) {
                    lastMessageText(messageModel);
                    msgItemBinding.msgContent.setText(messageModel.getDevicename());
                }
            }
        }

        msgItemBinding.item.setOnClickListener(view -> {
            // The list is cleared first because all rows share it.
            memberModels.clear();
            boolean isGroup, auto_message = false;
            if (messageModel.getChanneltype() == 0) {//CHAT model
                ChannelMemberEntity user = new ChannelMemberEntity(messageModel);
                memberModels.add(user);
                isGroup = false;
            } else {
                for (NewChannelMember member : messageModel.getChannelmember()) {
                    memberModels.add(new ChannelMemberEntity(member));
                }
                isGroup = true;
            }

            // An empty channel id means no channel exists yet. checkinChannelInfo creates one
            // before opening the chat.
            if (!messageModel.getChannelid().equals("")) {
                // The MMKV "message" flag gates opening any chat.
                if (MMKVUtils.getBooleanvalue("message")) {
                    ChatFragment chatFragment = new ChatFragment();
                    if (messageModel.getAutoplay_voice_message() == 1) {
                        auto_message = true;
                    }
                    Bundle arg = new Bundle();
                    arg.putString("page", "homepage");
                    arg.putString("channelId", messageModel.getChannelid());
                    arg.putString("title", messageModel.getUsername());
                    arg.putBoolean("auto_message", auto_message);
                    arg.putSerializable("receiver", (Serializable) memberModels);
                    arg.putSerializable("oldmembers", (Serializable) oldmembers);
                    arg.putBoolean("isGroup", isGroup);
                    chatFragment.setArguments(arg);
                    // The chat is added over content_frame rather than replacing it, and is kept
                    // on the back stack as "chat_page". commitAllowingStateLoss lets a tap go
                    // through after state is saved, but the transaction is then not restored.
                    mFragment.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, chatFragment).addToBackStack("chat_page").commitAllowingStateLoss();
                } else {
                    Toast.makeText(mContext, "Messaging is disabled.", Toast.LENGTH_SHORT).show();
                }


            } else {
                checkinChannelInfo(messageModel);
            }
        });

        msgItemBinding.getRoot().setTag(position);
        msgItemBinding.executePendingBindings();
    }

    /**
     * Creates a one-to-one channel (type 0) between the row's user and the signed-in user, then
     * opens it with the returned id.
     */
    private void checkinChannelInfo(NewChannelMemberModel messageModel) {
        boolean isGroup;
        memberModels.clear();
        if (messageModel.getChanneltype() == 0) {//CHAT model
            ChannelMemberEntity user = new ChannelMemberEntity(messageModel);
            memberModels.add(user);
            isGroup = false;
        } else {
            for (NewChannelMember member : messageModel.getChannelmember()) {
                memberModels.add(new ChannelMemberEntity(member));
            }
            isGroup = true;
        }

        List<String> userIds = new ArrayList<>();
        userIds.add(messageModel.getUserId());
        userIds.add(mPrefer.getUser().getUserId());
        ObservedApiOperation<CreateGroupResponse> createChannelOperation = mHomeViewModel.createChannel(mPrefer.getUser().getUserId(), userIds, 0);
        // mContext must be a LifecycleOwner; the observer lives as long as that lifecycle.
        createChannelOperation.complete().observe((LifecycleOwner) mContext, response -> {
            String result = response != null ? response.getStatus() : null;
            // Only the status "success" continues; any other status shows the server message.
            if (TextUtils.isEmpty(result) || !result.equals("success")) {
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            CreateGroupModel groupModel = response.getGroupModel();
            if (groupModel == null) {
                Toast.makeText(mContext, "Error.", Toast.LENGTH_SHORT).show();
                return;
            }

            String channelId = groupModel.getChannelId();
            if (MMKVUtils.getBooleanvalue("message")) {
                ChatFragment chatFragment = new ChatFragment();
                boolean auto_message = false;
                if (messageModel.getAutoplay_voice_message() == 1) {
                    auto_message = true;
                }
                Bundle arg = new Bundle();
                arg.putString("page", "homepage");
                arg.putString("channelId", channelId);
                arg.putBoolean("auto_message", auto_message);
                arg.putString("title", messageModel.getUsername());
                arg.putSerializable("receiver", (Serializable) memberModels);
                arg.putSerializable("oldmembers", (Serializable) oldmembers);
                arg.putBoolean("isGroup", isGroup);
                chatFragment.setArguments(arg);
                mFragment.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).add(R.id.content_frame, chatFragment).addToBackStack("chat_page").commitAllowingStateLoss();
            } else {
                Toast.makeText(mContext, "Messaging is disabled.", Toast.LENGTH_SHORT).show();
            }
        });
        // The observer is attached before the request is sent.
        createChannelOperation.send();
    }


    /**
     * Maps the last message type to preview text. Text and pdf bodies are Base64 with NO_WRAP. Any
     * exception, including a malformed body, yields "".
     */
    private String lastMessageText(NewChannelMemberModel messageModel) {
        try {
            String lastMessageType = messageModel.getLastmessagetype();

            switch (lastMessageType) {
                case "diagnosis_new":
                    return mContext.getString(R.string.progress_note_message);

                case "voice":
                    return mContext.getString(R.string.audio_message);

                case "photo":
                    return mContext.getString(R.string.photo_message);

                case "ehr_request":
                    return mContext.getString(R.string.request_for_doc_message);

                case "create":
                case "text":
                    return new String(Base64.decode(messageModel.getLastmessagetext().getBytes(), Base64.NO_WRAP));

                case "pdf":
                    String fileName = new String(Base64.decode(messageModel.getLastmessagetext().getBytes(), Base64.NO_WRAP));
                    // An empty decoded file name falls back to "PDF".
                    if (fileName.length() == 0) {
                        return "PDF";
                    } else {
                        return fileName;
                    }
                // Unknown types return the raw text undecoded.
                default:
                    return messageModel.getLastmessagetext();
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the channel id, so distinct channels can share an id. An empty
        // list gives 0.
        if (users.size() > 0) {
            return users.get(position).getChannelid().hashCode();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        return users.size();
    }
}
