package com.norrira.chat.data.module.message;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norrira.chat.R;
import com.norrira.chat.data.api.ApiObserver;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.api.IMJsonObjBase;
import com.norrira.chat.data.bean.IMCommonResponse;
import com.norrira.chat.data.bean.chat.IMChannelListLogInModel;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.chat.IMChannelModel;
import com.norrira.chat.data.bean.chat.IMDeleteBody;
import com.norrira.chat.data.bean.chat.IMMessageModel;
import com.norrira.chat.data.bean.group.IMCreateGroup;
import com.norrira.chat.data.bean.group.IMCreateGroupModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.data.module.chat.IMChatActivity;
import com.norrira.chat.mvvm.base.BaseItemViewModel;
import com.norrira.chat.util.IMAppUtil;
import com.norrira.chat.util.IMBitUtil;
import com.norrira.chat.util.IMDateUtils;
import com.norrira.chat.util2.KvStore;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One conversation row of the channel lists. A tap on the row (leaveCommand) leaves the list for
 * the chat. Sliding the row open shows one button (deleteCommand): "Leave" for a group, which exits
 * it, and "Delete" for a direct conversation, which deletes it; either way the row goes.
 */
public class MessageListViewModel extends BaseItemViewModel<IMMessageListModel> {

    private static final int ROW_COLOR = Color.WHITE;
    private static final int ROW_OPEN_COLOR = Color.parseColor("#F2F2F2");

    public ObservableBoolean swipeEnabled = new ObservableBoolean(true);
    /** True when the row stands for one person, whose initials are then the avatar. */
    public ObservableBoolean hasOwner = new ObservableBoolean(false);
    public ObservableBoolean hasUnread = new ObservableBoolean(false);
    /** Shows the button under the slid-open row. */
    public ObservableBoolean descriptionVisible = new ObservableBoolean(true);

    /** Mark on the avatar of a direct conversation: whether the other person is online. */
    public ObservableField<Drawable> deleteIcon = new ObservableField<>();
    public ObservableField<Drawable> cardBackground = new ObservableField<>();
    /** The row's second line, bound to its small-font text: a preview of the last message. */
    public ObservableField<String> unreadMsgCount = new ObservableField<>("");
    public ObservableField<String> lastMsgTime = new ObservableField<>("");
    /** The badge, bound to the row's badge text and shown only while hasUnread: the unread count. */
    public ObservableField<String> subtitle = new ObservableField<>("");
    /** Text of the button under the slid-open row. */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    /** Picture for a group row, tinted with tintColor. */
    public ObservableField<Integer> avatar = new ObservableField<>(R.drawable.im_default_avatar);
    public ObservableField<Integer> tintColor = new ObservableField<>(Color.parseColor("#007AFF"));
    public ObservableField<BitmapDrawable> avatarDrawable = new ObservableField<>();

    public Activity activity;
    public IMChannelListLogInModel channel;

    private final boolean isGroup;
    private final String currentUserId;
    /** The other person of a direct conversation, from the members or, without a channel id, the user. */
    private IMChannelMemberModel peerMember;
    private IMUserMajor peerUser;

    /** Tints the row while its button is showing. */
    public GuardedCallback<Boolean> onSwipeListener = new GuardedCallback<>(open ->
            cardBackground.set(new ColorDrawable(open ? ROW_OPEN_COLOR : ROW_COLOR)));

    public GuardedCallback leaveCommand = new GuardedCallback<>(this::openChat);

    public GuardedCallback deleteCommand = new GuardedCallback<>(this::removeConversation);

    public MessageListViewModel(IMMessageListModel viewModel, IMChannelListLogInModel channel, Activity activity) {
        super(viewModel);
        this.channel = channel;
        this.activity = activity;
        this.currentUserId = KvStore.getUserString("norrira_userid");
        IMChannelModel model = channel.getChannelModel();
        this.isGroup = model.channelType == 1;

        cardBackground.set(new ColorDrawable(ROW_COLOR));
        title.set(isGroup ? "Leave" : "Delete");

        if (isGroup) {
            name.set(groupName(model));
        } else {
            if (model.channelId != null && !model.channelId.equals("")) {
                peerMember = otherMember();
            } else {
                peerUser = channel.getUserMajor();
            }
            String firstName = peerMember != null ? peerMember.getFirstName() : peerUser.getFirstName();
            String lastName = peerMember != null ? peerMember.getLastName() : peerUser.getLastName();
            name.set(firstName + " " + lastName);
            hasOwner.set(true);
            deleteIcon.set(activity.getResources().getDrawable(channel.isOnline() ? R.drawable.im_online_circle : R.drawable.im_unonline_circle));
            avatarDrawable.set(new BitmapDrawable(activity.getResources(),
                    IMBitUtil.GetUserImageByNickName(activity, initials(firstName, lastName))));
        }

        int unread = channel.getUnReadCount();
        hasUnread.set(unread > 0);
        subtitle.set(unread > 99 ? "99+" : String.valueOf(unread));

        IMMessageModel last = channel.getMessageModel();
        if (last != null) {
            unreadMsgCount.set(preview(last));
            lastMsgTime.set(shortTime(last.getCreated_at()));
        }
    }

    /**
     * The channel's display name, else its members' names joined by commas.
     */
    private String groupName(IMChannelModel model) {
        if (model.displayName != null && model.displayName.length() > 0) {
            return model.displayName;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < channel.getChannelMembers().size(); i++) {
            if (i > 0) names.append(",");
            names.append(IMAppUtil.getUserName(activity, channel.getChannelMembers().get(i)));
        }
        return names.toString();
    }

    /** The first member other than the current user, else the first member. */
    private IMChannelMemberModel otherMember() {
        for (IMChannelMemberModel member : channel.getChannelMembers()) {
            if (currentUserId == null || !currentUserId.equals(member.getUserId())) {
                return member;
            }
        }
        return channel.getChannelMembers().get(0);
    }

    /** "AL" for Ann Lee, "A" for a first name alone. */
    private static String initials(String firstName, String lastName) {
        String letters = "";
        if (firstName != null && !firstName.isEmpty()) letters += firstName.substring(0, 1);
        if (lastName != null && !lastName.isEmpty()) letters += lastName.substring(0, 1);
        return letters.toUpperCase();
    }

    private static String preview(IMMessageModel message) {
        if ("photo".equals(message.getType())) return "[Photo]";
        if ("voice".equals(message.getType())) return "[Voice]";
        if ("text".equals(message.getType()) && message.getText() != null) {
            return new String(Base64.decode(message.getText().getBytes(), Base64.NO_WRAP));
        }
        return message.getText() != null ? message.getText() : "";
    }

    /**
     * Time of day for a message of today, otherwise its day ("Yesterday", "March 5"). Long server
     * times (with fractions of a second) are read without the trailing 'Z', as the chat screen does.
     */
    private static String shortTime(String createdAt) {
        if (createdAt == null || createdAt.isEmpty()) {
            return "";
        }
        String pattern = createdAt.length() > 25 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss'Z'";
        try {
            Date date = IMDateUtils.stringToDate(createdAt, pattern);
            return DateUtils.isToday(date.getTime()) ? IMDateUtils.msgTime(date, false) : IMDateUtils.chatMsgTime(date, false);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Opens the chat with the extras IMChatActivity reads. A group passes its members, its channel
     * and whether the current user manages it; a direct conversation passes the other person. A
     * person with no channel yet gets one first, as a new chat from the user list does.
     */
    public void openChat() {
        IMChannelModel model = channel.getChannelModel();
        if (isGroup || peerMember != null || (model.channelId != null && !model.channelId.isEmpty())) {
            startChat(model.getChannelId());
            return;
        }
        List<String> members = new ArrayList<>();
        members.add(peerUser.getUserId());
        members.add(currentUserId);
        IMChatRepository.getInstance().createGroup(new IMCreateGroup(0, currentUserId, members, ""))
                .subscribe(new ApiObserver<IMJsonObjBase<IMCreateGroupModel>>(activity) {
                    @Override
                    public void onSuccess(IMJsonObjBase<IMCreateGroupModel> result) {
                        startChat(result.getData().getChannelId());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startChat(String channelId) {
        IMChannelModel model = channel.getChannelModel();
        Bundle extras = new Bundle();
        extras.putString("channelId", channelId);
        extras.putBoolean("isGroup", isGroup);
        if (isGroup) {
            ArrayList<IMUserMajor> members = new ArrayList<>();
            for (IMChannelMemberModel member : channel.getChannelMembers()) {
                members.add(new IMUserMajor(member));
            }
            String manager = model.manageuserid != null && !model.manageuserid.equals("") ? model.manageuserid : model.userId;
            extras.putParcelableArrayList("userlist", members);
            extras.putParcelable("channelModel", model);
            extras.putBoolean("type", manager != null && manager.equals(currentUserId));
        } else if (peerMember != null) {
            extras.putParcelable("channelmember", peerMember);
        } else {
            extras.putParcelable("user", peerUser);
        }
        viewModel.startActivity(IMChatActivity.class, extras);
    }

    /**
     * Leaves a group or deletes a direct conversation (its messages up to now) on the server, then
     * drops the row.
     */
    public void removeConversation() {
        String channelId = channel.getChannelModel().getChannelId();
        ApiObserver<IMJsonObjBase<IMCommonResponse>> observer = new ApiObserver<IMJsonObjBase<IMCommonResponse>>(activity) {
            @Override
            public void onSuccess(IMJsonObjBase<IMCommonResponse> result) {
                viewModel.removeItem(MessageListViewModel.this);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (isGroup) {
            IMChatRepository.getInstance().exitChannel(channelId).subscribe(observer);
        } else {
            IMDeleteBody body = new IMDeleteBody();
            try {
                body.setDelete_message_time(IMDateUtils.dateToUTCString(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            IMChatRepository.getInstance().deleteChannel(channelId, body).subscribe(observer);
        }
    }
}
