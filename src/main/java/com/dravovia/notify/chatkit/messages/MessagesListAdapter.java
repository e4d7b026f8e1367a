/*
 * Holds a chat as one flat list of messages interleaved with date header strings and binds each
 * position to a row. setMessages builds that list, getItemViewType and onCreateViewHolder defer to
 * MessageHolders for the row kind, and onBindViewHolder picks the binding by the holder's class.
 * Voice playback is tracked in playingMessage. Tapping a row sets it, starts a download through
 * the ChatViewModel when the file is not on disk, and rebinds all rows so only the playing one
 * animates. MessagesList supplies the layout manager and calls onScrolledToOldest, which becomes
 * onLoadMore with the count of messages, not rows.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.commons.models.IMessage;
import com.dravovia.notify.chatkit.layout.ConsultationMsgLayout;
import com.dravovia.notify.chatkit.layout.CreateChannelMsgLayout;
import com.dravovia.notify.chatkit.layout.IncomingSpecialMsgLayout;
import com.dravovia.notify.chatkit.layout.OutcomingSpecialMsgLayout;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.chatkit.utils.MediaPlayerManager;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.model.User;
import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.conversation.holders.ConsultationMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.CreateChannelMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.DateHeaderViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingImageMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingSpecialMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingTextMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingVoiceMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingImageMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingSpecialMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingTextMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingVoiceMessageViewHolder;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of a chat. Position 0 is the newest message (MessagesList lays the list out reversed, so it
 * sits at the bottom). Each item is a message or, after the last message of a day, that message's
 * created_at text, shown as the day's header above it. Voice messages are downloaded into the
 * app's Downloads folder when first played.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final MessageHolders holders;
    /**
     * The index is the adapter position. Each entry is either a MESSAGE or a String created_at
     * that marks a date header.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Download results are posted through it, so ready callbacks and any notifyDataSetChanged they
     * cause run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so avatar lookups before setMembers find no match instead of failing.
     */
    private List<ChannelMemberEntity> members = new ArrayList<>();
    private ChatViewModel viewModel;
    /**
     * Set by MessagesList.setAdapter. It stays null if the adapter is attached some other way,
     * which scrollToBottom checks.
     */
    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener loadMoreListener;
    private OnImageClickListener<MESSAGE> imageClickListener;
    private IncomingSpecialMsgLayout.ClickSpecialMessageListener incomingSpecialListener;
    private OutcomingSpecialMsgLayout.ClickSpecialMessageListener outcomingSpecialListener;
    private ConsultationMsgLayout.ClickSpanableListener consultationListener;
    /**
     * The voice message being played from this list, or null.
     */
    private Message playingMessage;

    /**
     * The count it receives excludes date header rows.
     */
    public interface OnLoadMoreListener {
        /**
         * The list was scrolled to its oldest message; totalItemsCount messages are shown.
         */
        void onLoadMore(int totalItemsCount);
    }

    public interface OnImageClickListener<MESSAGE> {
        void onImageClick(MESSAGE message);
    }

    /**
     * Gets the local path of a finished download and is called on the main thread via mainHandler.
     */
    private interface OnVoiceReady {
        void onReady(String path);
    }

    public MessagesListAdapter(Context context) {
        this.context = context;
        // MessageHolders builds its own AppPreferences from this context, and the adapter reads
        // the signed-in user and the server through it.
        this.holders = new MessageHolders(context);
    }

    /**
     * Needed before any voice message is played: downloads go through it.
     */
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The channel's members, for the avatars and names of incoming rows.
     */
    public void setMembers(List<ChannelMemberEntity> members) {
        // The same list object is kept, not copied. Rebinding all rows refreshes incoming names
        // and avatars.
        this.members = members;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnImageClickListener(OnImageClickListener<MESSAGE> imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setIncomingSpecialListener(IncomingSpecialMsgLayout.ClickSpecialMessageListener listener) {
        this.incomingSpecialListener = listener;
    }

    public void setOutcomingSpecialListener(OutcomingSpecialMsgLayout.ClickSpecialMessageListener listener) {
        this.outcomingSpecialListener = listener;
    }

    public void setConsultationListener(ConsultationMsgLayout.ClickSpanableListener listener) {
        this.consultationListener = listener;
    }

    /**
     * Replaces every row. messages run from the newest to the oldest.
     */
    public void setMessages(List<MESSAGE> messages) {
        // Example, newest first: A and B on one day and C on the day before give items A, B, B's
        // created_at, C, C's created_at. In the reversed layout each header string sits above its
        // day's oldest message. An empty list leaves no rows.
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            // The oldest message always gets a header, because there is no following message to
            // compare it with.
            if (i + 1 < messages.size()
                    && DateFormatter.isSameDay(parseDate(message.getCreated_at()), parseDate(messages.get(i + 1).getCreated_at()))) {
                continue;
            }
            items.add(message.getCreated_at());
        }
        notifyDataSetChanged();
    }

    public int getMessagesCount() {
        // Date header strings are skipped. For the example in setMessages this gives 3, while
        // getItemCount gives 5.
        int count = 0;
        for (Object item : items) {
            if (item instanceof IMessage) {
                count++;
            }
        }
        return count;
    }

    public void scrollToBottom() {
        if (layoutManager != null) {
            // Position 0 is the newest message, which the reversed layout places at the bottom.
            layoutManager.scrollToPosition(0);
        }
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    void onScrolledToOldest() {
        if (loadMoreListener != null) {
            // Passes the message count so that date header rows are not counted.
            loadMoreListener.onLoadMore(getMessagesCount());
        }
    }

    /**
     * Downloads the voice file with this id and plays it once it is saved. Used for voice
     * messages that arrive while no chat shows them.
     */
    public void loadVoiceNew(String file) {
        // playingMessage is not set, so no row animates for this sound. It plays with no
        // completion listener.
        downloadVoice(file, path -> MediaPlayerManager.playSound(path, null));
    }

    /**
     * Stops the voice message this list is playing, if any.
     */
    public void stopVoice() {
        if (playingMessage != null) {
            // Nothing happens when no row is playing. Rebinding all rows switches the stopped row
            // back to its static icon.
            MediaPlayerManager.getInstance().stop();
            playingMessage = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value is signed: negative for the signed-in user's own messages, as MessageHolders
        // decides.
        return holders.getViewType(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.createViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // createViewHolder picked the holder class from this position's view type, so a
        // DateHeaderViewHolder always gets a String item and every other holder gets a message.
        Object item = items.get(position);
        if (holder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) holder).dateText.setText(DateUtils.chatMsgTime(parseDate((String) item), false));
            return;
        }
        MESSAGE message = (MESSAGE) item;
        if (holder instanceof IncomingTextMessageViewHolder) {
            IncomingTextMessageViewHolder h = (IncomingTextMessageViewHolder) holder;
            bindMemberAvatar(message, h.headicon);
            // Incoming rows look up the sender among members, while outgoing rows show the
            // signed-in user.
            h.chat_time.setText(timeText(message));
            h.contents.setText(message.getText());
        } else if (holder instanceof OutcomingTextMessageViewHolder) {
            OutcomingTextMessageViewHolder h = (OutcomingTextMessageViewHolder) holder;
            bindOwnAvatar(h.headicon);
            h.chat_time.setText(timeText(message));
            h.contents.setText(message.getText());
        } else if (holder instanceof IncomingImageMessageViewHolder) {
            IncomingImageMessageViewHolder h = (IncomingImageMessageViewHolder) holder;
            bindMemberAvatar(message, h.headicon);
            bindImage(message, h.chat_time, h.picImage);
        } else if (holder instanceof OutcomingImageMessageViewHolder) {
            OutcomingImageMessageViewHolder h = (OutcomingImageMessageViewHolder) holder;
            bindOwnAvatar(h.headicon);
            bindImage(message, h.chat_time, h.picImage);
        } else if (holder instanceof IncomingVoiceMessageViewHolder) {
            IncomingVoiceMessageViewHolder h = (IncomingVoiceMessageViewHolder) holder;
            bindMemberAvatar(message, h.headicon);
            bindVoice(message, h.chat_time, h.duration, h.voice_anim, h.voice_group, false);
        } else if (holder instanceof OutcomingVoiceMessageViewHolder) {
            OutcomingVoiceMessageViewHolder h = (OutcomingVoiceMessageViewHolder) holder;
            bindOwnAvatar(h.headicon);
            bindVoice(message, h.chat_time, h.duration, h.voice_anim, h.voice_group, true);
        } else if (holder instanceof IncomingSpecialMessageViewHolder) {
            // Special, consultation and creation rows are bound by building a new layout object
            // around the holder on every bind. The incoming and consultation kinds get the member
            // list, and the outgoing kind gets the signed-in user.
            new IncomingSpecialMsgLayout<>((IncomingSpecialMessageViewHolder) holder, message, position, context, members, null)
                    .setClickListener(incomingSpecialListener);
        } else if (holder instanceof OutcomingSpecialMessageViewHolder) {
            new OutcomingSpecialMsgLayout<>((OutcomingSpecialMessageViewHolder) holder, message, position, context, holders.mPrefer.getUser())
                    .setClickListener(outcomingSpecialListener);
        } else if (holder instanceof ConsultationMessageViewHolder) {
            new ConsultationMsgLayout<>((ConsultationMessageViewHolder) holder, message, position, context, members)
                    .setClickListener(consultationListener);
        } else if (holder instanceof CreateChannelMessageViewHolder) {
            new CreateChannelMsgLayout((CreateChannelMessageViewHolder) holder, position);
        }
    }

    private void bindImage(MESSAGE message, TextView time, ImageView image) {
        time.setText(timeText(message));
        // Uploaded files are served by the chat server under /image/<file id>.
        GlideCacheUtil.loadPic(context, holders.mPrefer.getConnectserver() + "/image/" + ((Message) message).getFile(),
                R.mipmap.im_photo_bubble_placeholder_icon, image);
        // The listener is reset on each bind so a recycled row reports its current message.
        // imageClickListener is read at tap time, so it can be set after binding.
        image.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(message);
            }
        });
    }

    /**
     * While its message plays, the row's icon runs the playing animation. A tap on the playing
     * row stops it; a tap on another row plays that one instead.
     */
    private void bindVoice(MESSAGE message, TextView time, TextView duration, View anim, LinearLayout bubble, boolean outcoming) {
        Message voiceMessage = (Message) message;
        time.setText(timeText(message));
        // A missing voice record, or a length of 0, shows no duration.
        duration.setText(durationText(voiceMessage.getVoice() != null ? voiceMessage.getVoice().getDuration() : 0));
        // Compared by reference, so only the very object that was tapped shows as playing.
        if (voiceMessage == playingMessage) {
            // The drawable resource is an animation list, so the background can be cast and
            // started. Other rows get a static icon.
            anim.setBackgroundResource(outcoming ? R.drawable.im_voice_play_send : R.drawable.im_voice_play_receiver);
            ((AnimationDrawable) anim.getBackground()).start();
        } else {
            anim.setBackgroundResource(outcoming ? R.mipmap.im_send_voice_node_playing : R.mipmap.im_receiver_voice_node_playing003);
        }
        bubble.setOnClickListener(v -> playVoice(voiceMessage));
    }

    private void playVoice(Message message) {
        // A tap on the row that is already playing stops it.
        if (message == playingMessage) {
            stopVoice();
            return;
        }
        playingMessage = message;
        // Rebinding all rows moves the animation from any previous row to this one before the
        // sound starts.
        notifyDataSetChanged();
        // A path saved by an earlier download is reused while the file is still on disk.
        if (message.getFilePath() != null && new File(message.getFilePath()).exists()) {
            play(message);
        } else {
            downloadVoice(message.getFile(), path -> {
                // The path is stored on the message, so a later tap finds the file and skips the
                // download.
                message.setFilePath(path);
                // Plays only if no other row was tapped and nothing was stopped while the download
                // ran.
                if (message == playingMessage) {
                    play(message);
                }
            });
        }
    }

    private void play(Message message) {
        MediaPlayerManager.playSound(message.getFilePath(), mp -> {
            // A completion from an earlier sound does not clear a newer playing row.
            if (message == playingMessage) {
                playingMessage = null;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Saves the file under the app's Downloads folder; ready runs on the main thread with its
     * path. A failed download is only logged.
     */
    private void downloadVoice(String file, OnVoiceReady ready) {
        // The app-specific external Downloads directory, handed to the repository as the target
        // folder.
        String folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        viewModel.downloadVoice(file, new ChatRepository.DownloadApkListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFinish(String path) {
                // Hands the path back on the main thread, whichever thread reports completion.
                mainHandler.post(() -> ready.onReady(path));
            }

            @Override
            public void onError(String reason) {
                // On failure ready never runs, so nothing plays. playingMessage keeps the message
                // until its row is tapped again or stopVoice runs.
                Log.e("MessagesListAdapter", "voice download failed: " + reason);
            }
        }, folder).send();
    }

    /**
     * The sender's avatar: the member's picture, or the initials of the first two words of the
     * first name while it loads or when there is none.
     */
    private void bindMemberAvatar(MESSAGE message, ImageView avatar) {
        for (ChannelMemberEntity member : members) {
            // The first member whose id equals the sender supplies the avatar. Without a match the
            // ImageView is left as it is.
            if (member.getUserId() != null && member.getUserId().equals(message.getSender())) {
                GlideCacheUtil.loadPic(context, member.getHead(), initialsAvatar(member.getFirstName()), avatar);
                return;
            }
        }
    }

    /**
     * The signed-in user's avatar: a local picture when one is set, else the uploaded one.
     */
    private void bindOwnAvatar(ImageView avatar) {
        User user = holders.mPrefer.getUser();
        // A non-empty local header path wins. Otherwise the uploaded avatar loads, with the
        // username's initials as fallback.
        if (user.getHeaderPath() != null && user.getHeaderPath().length() > 0) {
            avatar.setImageURI(Uri.parse(user.getHeaderPath()));
        } else {
            GlideCacheUtil.loadPic(context, user.getAvatar(), initialsAvatar(user.getUsername()), avatar);
        }
    }

    private Drawable initialsAvatar(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String word : name.split(" ")) {
                // Empty words from repeated spaces are skipped. E.g. "mary  ann smith" gives "ma",
                // shown as "MA", and a null or blank name gives an empty string.
                if (word.length() > 0 && initials.length() < 2) {
                    initials.append(word.charAt(0));
                }
            }
        }
        return new BitmapDrawable(context.getResources(),
                BitUtil.GetUserImageByNickName(context, initials.toString().toUpperCase()));
    }

    private String timeText(MESSAGE message) {
        return DateUtils.chatMsgTime(parseDate(message.getCreated_at()), false);
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15"; nothing while the length is unknown (0).
     */
    private static String durationText(double seconds) {
        // Rounded to whole seconds: 74.6 gives "01:15", 0.4 gives "", and 3725 gives "62:05",
        // since minutes are not wrapped into hours.
        int total = (int) Math.round(seconds);
        if (total <= 0) {
            return "";
        }
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * Server times longer than 28 characters carry a fraction and are read up to the seconds. An
     * unreadable time counts as now.
     */
    public static Date parseDate(String createdAt) {
        try {
            // The choice rests only on string length: over 28 characters picks INITIAL_TIME_NOZ,
            // otherwise INITIAL_TIME.
            return DateUtils.stringToDate(createdAt, createdAt.length() > 28
                    ? DateFormatter.Template.INITIAL_TIME_NOZ.get() : DateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            // Falling back to now still gives date headers and time labels a value.
            return new Date();
        }
    }
}
