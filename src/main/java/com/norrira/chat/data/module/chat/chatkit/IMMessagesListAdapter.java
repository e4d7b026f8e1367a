/*
 * Feeds a RecyclerView from a newest-first list that mixes chat messages with date-header strings.
 * Each row's layout comes from the message type and from whether the current user sent it, and own
 * messages take the negated code. New messages go in at index 0 and pages of older ones at the
 * end, with headers added or pruned so that a header follows each day's messages. A voice message
 * without a local file is downloaded, saved on a worker thread and handed back through
 * DownloadListener and FilePathSetter to updateMessage, which rebinds its row. Binds and tap
 * handlers share playback state through playingId, playingUid and MediaPlayerManager's static
 * player.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrira.chat.R;
import com.norrira.chat.util2.KvStore;
import com.norrira.chat.data.api.IMApiService;
import com.norrira.chat.data.api.IMChatRepository;
import com.norrira.chat.data.bean.chat.IMChannelMemberModel;
import com.norrira.chat.data.bean.user.IMUserMajor;
import com.norrira.chat.data.module.chat.viewholder.ImageLoadingHolder;
import com.norrira.chat.data.module.chat.viewholder.ImageMessageHolder;
import com.norrira.chat.data.module.chat.viewholder.IncomingTextHolder;
import com.norrira.chat.data.module.chat.viewholder.TextMessageHolder;
import com.norrira.chat.data.module.chat.viewholder.TextUploadHolder;
import com.norrira.chat.data.module.chat.viewholder.VoiceMessageHolder;
import com.norrira.chat.data.module.chat.viewholder.VoiceUploadHolder;
import com.norrira.chat.util.IMAutoPlayUtils;
import com.norrira.chat.util.IMBitUtil;
import com.norrira.chat.util.IMDateFormatter;
import com.norrira.chat.util.IMDateUtils;
import com.norrira.chat.util.IMFileUtil;
import com.norrira.chat.util.IMFileUtils;
import com.norrira.chat.util.IMFontUtils;
import com.norrira.chat.util.IMGlideCacheUtil;
import com.dravovia.notify.chatkit.utils.MediaPlayerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MESSAGE is the concrete message type held in items. The binders and DownloadTask cast item
 * values to it unchecked, so every non-String item must be a MESSAGE. The adapter also acts as
 * EndlessScrollListener's page loader through getCurrentPage and loadPage.
 */
public class IMMessagesListAdapter<MESSAGE extends IMMessageItem>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements EndlessScrollListener.PageLoader {


    /**
     * Row type codes returned by getItemViewType. Incoming messages use a code as it is and own
     * messages use its negation, e.g. -102 for an own photo. The date header code is never
     * negated, since only message items can be outgoing.
     */
    protected final static int VIEW_TYPE_DATE_HEADER = 100;
    protected final static int VIEW_TYPE_TEXT_MESSAGE = 101;
    protected final static int VIEW_TYPE_IMAGE_MESSAGE = 102;
    protected final static int VIEW_TYPE_VOICE_MESSAGE = 103;
    /**
     * Codes 104, 105, 107, 108 and 109 are assigned in viewTypeOf but have no case of their own in
     * either onCreateViewHolder or onBindViewHolder.
     */
    protected final static int VIEW_TYPE_PDF_MESSAGE = 104;
    protected final static int VIEW_TYPE_JOIN_MESSAGE = 105;
    protected final static int VIEW_TYPE_EHR_MESSAGE = 107;
    protected final static int VIEW_TYPE_REPORT_MESSAGE = 108;
    protected final static int VIEW_TYPE_CREATE_MESSAGE = 109;

    /**
     * Package-visible so that DownloadListener can post the finished download back onto this
     * activity's UI thread.
     */
    final Activity activity;
    private final Context context;
    /**
     * Compared with each message's sender to decide whether its row is drawn as own, with a
     * negated view type, or as incoming.
     */
    private String currentUid;
    /**
     * Newest first: index 0 is the latest message. Each value is either a MESSAGE or a date-header
     * String, and a day's header sits right after that day's messages, at a higher index.
     */
    protected List<ListItem> items;
    /**
     * Source of the head picture for incoming avatars, used only when userMajor is null.
     */
    private IMChannelMemberModel channelMember;
    /**
     * When set, its head picture is used for every incoming avatar, whoever sent the message.
     */
    private IMUserMajor userMajor;
    private List<IMUserMajor> members;
    /**
     * In group chats, incoming rows show the sender's name and hide the time; own rows hide the
     * time as well.
     */
    private Boolean groupChat;
    /**
     * Receives loadPage requests. It may stay null, and then page requests are dropped.
     */
    private ItemRangeListener listener;
    /**
     * Optional; only addMessage reads it, to scroll to index 0.
     */
    private RecyclerView.LayoutManager layoutManager;
    private SparseArray<?> pendingViews = new SparseArray<>();
    /**
     * Latest thread started after an own voice message begins playing; it waits until
     * MediaPlayerManager's static player becomes null.
     */
    private Thread playerThread;
    /**
     * Adapter position of the voice row that is playing, or -1. The same number is set as the id
     * of that row's recorderAnim view, which is how stopPlaying finds the view again.
     */
    private int playingId = -1;
    /**
     * Uid of the message that is playing, or the empty string. A tap on a bubble with this uid
     * stops playback instead of restarting it.
     */
    private String playingUid = "";
    /**
     * Last voice message whose download was started from a bind because it had no local file; each
     * such bind overwrites it.
     */
    private MESSAGE pendingMessage;

    /**
     * Re-checks the shared MediaPlayerManager.mPlayer field in a loop and returns once it reads
     * null.
     */
    class PlayerWaiter implements Runnable {
        @Override
        public void run() {
            while (true) {
                MediaPlayerManager manager = MediaPlayerManager.getInstance();
                MediaPlayer player = MediaPlayerManager.mPlayer;
                if (player != null)
                    continue;
                return;
            }
        }
    }

    /**
     * Starts with an empty list; rows appear only through insertMessages and addMessage. groupChat
     * is boxed into the Boolean field and unboxed again in each bind.
     */
    public IMMessagesListAdapter(String currentUid, IMUserMajor userMajor, Context context, IMChannelMemberModel channelMember, List<IMUserMajor> members, Activity activity, boolean groupChat) {
        this.context = context;
        this.userMajor = userMajor;
        this.items = new ArrayList<>();
        this.currentUid = currentUid;
        this.channelMember = channelMember;
        this.members = members;
        this.activity = activity;
        this.groupChat = groupChat;
    }

    /*
     * LISTENER
     * */

    // Receives the page-load requests forwarded by loadPage
    public interface ItemRangeListener {
        /**
         * Gets loadPage's page and totalItems unchanged, as startPosition and itemCount.
         */
        void onRangeChanged(int startPosition, int itemCount);
    }

    /**
     * One row. value holds either a message or, for a date header, the created_at string of a
     * message from that day. The runtime type of value is the only thing that tells the two apart.
     */
    public class ListItem<DATA> {
        public DATA value;

        ListItem(DATA value) {
            this.value = value;
        }
    }


    /*
     * CONFIGURATION
     * */
    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setListener(ItemRangeListener listener) {
        this.listener = listener;
    }


    /*
     * OVERRIDE
     * */

    @Override
    public int getItemViewType(int position) {
        // Recomputed from the item on every call, so onBindViewHolder gets the same code that the
        // holder was created for.
        Object item = items.get(position).value;
        return viewTypeFor(item, currentUid);
    }

    /**
     * Every value that is not an IMMessageItem counts as a date header. A message is own when its
     * sender matches senderId character for character; e.g. an own voice message gives -103 and
     * another person's gives 103.
     */
    protected int viewTypeFor(Object item, String senderId) {
        boolean isOutcoming = false;
        int viewType = VIEW_TYPE_DATE_HEADER;
        if (item instanceof IMMessageItem) {
            IMMessageItem message = (IMMessageItem) item;
            isOutcoming = message.getSender().contentEquals(senderId);
            viewType = viewTypeOf(message);
        }
        // outgoing messages use the negated view type
        return isOutcoming ? viewType * -1 : viewType;
    }

    /**
     * Matches the type string exactly, and any unknown type falls back to the text code so the
     * message still renders as text. All consultation events and ehr_status_msg share the join
     * code.
     */
    private int viewTypeOf(IMMessageItem message) {
        if (message.getType().equals("text")) {
            return VIEW_TYPE_TEXT_MESSAGE;
        } else if (message.getType().equals("photo")) {
            return VIEW_TYPE_IMAGE_MESSAGE;
        } else if (message.getType().equals("voice")) {
            return VIEW_TYPE_VOICE_MESSAGE;
        } else if (message.getType().equals("ehr_request")) {
            return VIEW_TYPE_EHR_MESSAGE;
        } else if (message.getType().equals("pdf")) {
            return VIEW_TYPE_PDF_MESSAGE;
        } else if (message.getType().equals("diagnosis_new")) {
            return VIEW_TYPE_REPORT_MESSAGE;
        } else if (message.getType().equals("consultation_accept")
                || message.getType().equals("consultation_cancel")
                || message.getType().equals("consultation_close")
                || message.getType().equals("consultation_leave")
                || message.getType().equals("new_consultation_request")
                || message.getType().equals("consultation_reject")
                || message.getType().equals("ehr_status_msg")) {
            return VIEW_TYPE_JOIN_MESSAGE;
        } else if (message.getType().equals("create")) {
            return VIEW_TYPE_CREATE_MESSAGE;
        } else {
            return VIEW_TYPE_TEXT_MESSAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Own rows get the outgoing layouts with upload or loading holders, and incoming rows get
        // the incoming layouts. The date header uses a TextMessageHolder, whose messageText shows
        // the day.
        switch (viewType) {
            case -VIEW_TYPE_TEXT_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_outcoming_text_message, parent, false);
                holder = new TextUploadHolder(view);
                break;
            case -VIEW_TYPE_IMAGE_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_outcoming_image_message, parent, false);
                holder = new ImageLoadingHolder(view);
                break;
            case -VIEW_TYPE_VOICE_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_outcoming_voice_message, parent, false);
                holder = new VoiceUploadHolder(view);
                break;
            case VIEW_TYPE_DATE_HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_date_header, parent, false);
                holder = new TextMessageHolder(view);
                break;
            case VIEW_TYPE_TEXT_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_incoming_text_message, parent, false);
                holder = new IncomingTextHolder(view);
                break;
            case VIEW_TYPE_IMAGE_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_incoming_image_message, parent, false);
                holder = new ImageMessageHolder(view);
                break;
            case VIEW_TYPE_VOICE_MESSAGE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_item_incoming_voice_message, parent, false);
                holder = new VoiceMessageHolder(view);
                break;
            default:
                // Types without a layout of their own (pdf, consultation, ehr, report, create) use
                // the text layout of their side.
                return onCreateViewHolder(parent, viewType < 0 ? -VIEW_TYPE_TEXT_MESSAGE : VIEW_TYPE_TEXT_MESSAGE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ListItem item = items.get(position);

        // Recomputed here rather than read from the holder. It equals the code used in
        // onCreateViewHolder, so the holder casts below match.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_DATE_HEADER:
                bindDateHeader((TextMessageHolder) holder, item.value, position);
                break;
            case VIEW_TYPE_TEXT_MESSAGE:
                bindIncomingText((IncomingTextHolder) holder, (MESSAGE) item.value, position);
                break;
            case VIEW_TYPE_VOICE_MESSAGE:
                bindIncomingVoice((VoiceMessageHolder) holder, (MESSAGE) item.value, position);
                break;
            case VIEW_TYPE_IMAGE_MESSAGE:
                bindIncomingImage((ImageMessageHolder) holder, (MESSAGE) item.value, position);
                break;
            case -VIEW_TYPE_TEXT_MESSAGE:
                bindOutgoingText((TextUploadHolder) holder, (MESSAGE) item.value, position);
                break;
            case -VIEW_TYPE_VOICE_MESSAGE:
                bindOutgoingVoice((VoiceUploadHolder) holder, (MESSAGE) item.value, position);
                break;
            case -VIEW_TYPE_IMAGE_MESSAGE:
                bindOutgoingImage((ImageLoadingHolder) holder, (MESSAGE) item.value, position);
                break;
            // Mirrors the default branch of onCreateViewHolder: negative codes got a
            // TextUploadHolder and positive ones an IncomingTextHolder, so these casts hold for
            // pdf, consultation, ehr, report and create messages.
            default:
                if (viewType < 0) {
                    bindOutgoingText((TextUploadHolder) holder, (MESSAGE) item.value, position);
                } else {
                    bindIncomingText((IncomingTextHolder) holder, (MESSAGE) item.value, position);
                }
                break;
        }
    }


    /*
     * BINDINGS
     */

    private void bindDateHeader(TextMessageHolder holder, Object date, int position) {
        // Any value that is not a String leaves the header text untouched. A string longer than 28
        // characters is parsed with INITIAL_TIME_NOZ and a shorter one with INITIAL_TIME. If
        // parsing fails, chattingDate keeps the current time.
        if (date instanceof String) {
            Date chattingDate = new Date();
            try {
                chattingDate = IMDateUtils.stringToDate(date.toString(),
                        date.toString().length() > 28 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String s = IMDateUtils.chatMsgTime(chattingDate, false);

            holder.messageText.setText(s);
        }
    }

    /**
     * Fills an incoming text row: the name or the time depending on chat mode, the avatar from the
     * head picture plus an initials bitmap, the message text, and its send time.
     */
    private void bindIncomingText(IncomingTextHolder holder, MESSAGE data, int position) {

        if(groupChat){
            holder.time.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(data.getName());
        }else {
            holder.time.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        }
        // The avatar picture does not depend on the sender: userMajor's head when set, otherwise
        // channelMember's, otherwise the empty string.
        String head = "";
        if (userMajor != null) {
            head = userMajor.getHead();
        } else if (userMajor == null && channelMember != null) {
            head = channelMember.getHead();
        }
        // Builds initials from the space-split name: the first letter of the first part, plus the
        // second part's when there are exactly two parts, or the third part's when there are three
        // or more. E.g. "Ada Lovelace" gives AL and "Ann Marie Smith" gives AS; an empty part adds
        // nothing.
        String[] array = data.getName().split(" ");
        String name = "";
        if (array.length > 0) {
            name = array[0].substring(0, Math.min(1, array[0].length()));
            if (array.length == 2) {
                name = name + array[1].substring(0, Math.min(1, array[1].length()));
            }
            if (array.length > 2) {
                name = name + array[2].substring(0, Math.min(1, array[2].length()));
            }
        }
        // The initials bitmap goes to loadPic together with the head picture URL.
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, head, bit, holder.avatar);

        String finalText = data.getText();
        holder.text.setText(finalText);
        // COMPLEX_UNIT_PX makes the value from bigFontSize count as raw pixels.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, IMFontUtils.bigFontSize());

        // A created_at of 26 or more characters is parsed with INITIAL_TIME_NOZ, a shorter one
        // with INITIAL_TIME. setText sits inside the try, so after a parse failure a recycled
        // holder keeps the time of the message it showed before.
        Date sentDate = new Date();
        try {
            sentDate = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
            String s = IMDateUtils.msgTime(sentDate, false);
            holder.time.setText(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills an incoming voice row. Without a local file it only sets the name, the time visibility
     * and the avatar, starts the download and returns. The finished download rebinds the row with
     * a file path, and only then are the time, duration and tap handler set.
     */
    private void bindIncomingVoice(VoiceMessageHolder holder, MESSAGE data, int position) {
        if(groupChat){
            holder.time.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(data.getName());
        }else {
            holder.time.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        }
        String head = "";
        if (userMajor != null) {
            head = userMajor.getHead();
        } else if (userMajor == null && channelMember != null) {
            head = channelMember.getHead();
        }
        String[] array = data.getName().split(" ");
        String name = "";
        if (array.length > 0) {
            name = array[0].substring(0, Math.min(1, array[0].length()));
            if (array.length == 2) {
                name = name + array[1].substring(0, Math.min(1, array[1].length()));
            }
            if (array.length > 2) {
                name = name + array[2].substring(0, Math.min(1, array[2].length()));
            }
        }
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, head, bit, holder.avatar);
        // A null path means the audio has not been fetched yet. DownloadListener later stores the
        // saved path on this same object and calls updateMessage, which runs this bind again.
        if(data.getFilePath()==null){
            this.pendingMessage = data;
            downloadMessage(data);
            return ;
        }
        Date sentDate = new Date();
        try {
            sentDate = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike in the text row, the label is set outside the try, so a parse failure shows the
        // current time.
        String s = IMDateUtils.msgTime(sentDate, false);
        holder.time.setText(s);
        // Ties the animation view to this position; stopPlaying looks the view up by this id to
        // reset its icon.
        holder.recorderAnim.setId(position);
        // Restarts the running animation for the row that is playing, e.g. after it scrolls out of
        // view and back in.
        if (position == playingId) {
            holder.recorderAnim.setBackgroundResource(R.mipmap.im_receiver_voice_node_playing);
            holder.recorderAnim.setBackgroundResource(R.drawable.im_voice_play_receiver);
            AnimationDrawable mAnimation = (AnimationDrawable) holder.recorderAnim.getBackground();
            mAnimation.start();
        } else {
            holder.recorderAnim.setBackgroundResource(R.mipmap.im_receiver_voice_node_playing003);
        }
        String fileLocalPath = "";
        // Because of the early return above, the path is non-null here, so fileLocalPath stays
        // empty only when the stored path is the empty string.
        if (data.getFilePath()!=null&&data.getFilePath().length()!=0&&data.getFilePath()!= null) {
            fileLocalPath = data.getFilePath();
        }
        if (fileLocalPath!=null&&fileLocalPath.length() > 0) {
            try {
                // Prepares the shared static player on the file and reads its length,
                // synchronously on the UI thread. An IOException leaves the duration text as it
                // was.
                MediaPlayerManager manager = MediaPlayerManager.getInstance();
                manager.setPlayer();
                MediaPlayerManager.mPlayer.setDataSource(fileLocalPath);
                MediaPlayerManager.mPlayer.prepare();
                // Converts milliseconds to whole seconds, truncated, and shows 00:ss below one
                // minute and 01:ss from 60 seconds on. E.g. 7400 ms gives 00:07, and 75000 ms
                // gives 75 s and so 01:15.
                int duration = MediaPlayerManager.mPlayer.getDuration() / 1000;
                if (duration < 60) {
                    if (duration < 10) {
                        holder.duration.setText("00:0" + duration);
                    } else {
                        holder.duration.setText("00:" + duration);
                    }
                } else {
                    duration = duration - 60;
                    if (duration < 10) {
                        holder.duration.setText("01:" + "0" + duration);
                    } else {
                        holder.duration.setText("01:" + duration);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // With an empty path, the duration comes from the message's voice metadata and is
            // shown as a bare number.
            holder.duration.setText(data.getVoice().getDuration() + "");
        }

        // A tap toggles playback of this message. Any other playing row is stopped first, then
        // this row holds playingId and playingUid until playback completes.
        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUid().equals(playingUid)) {
                    // The same message was tapped again, so it is stopped. stopPlaying leaves
                    // playingUid alone, which is why it is cleared here.
                    stopPlaying();
                    playingUid = "";
                } else {
                    holder.recorderAnim.setBackgroundResource(R.mipmap.im_receiver_voice_node_playing003);
                    stopPlaying();
                    // This is the id set during bind, which is the row's position at that time.
                    IMMessagesListAdapter.this.playingId = holder.recorderAnim.getId();
                    holder.recorderAnim.setBackgroundResource(R.drawable.im_voice_play_receiver);
                    AnimationDrawable anim = (AnimationDrawable) holder.recorderAnim.getBackground();
                    anim.start();
                    String fileLocalPath = "";
                    // The path is read again at tap time instead of reusing the value from bind.
                    if (data.getFilePath() != null) {
                        fileLocalPath = data.getFilePath();
                    }
                    playingUid = data.getUid();
                    // On completion, both markers are reset and this holder shows the still
                    // receiver icon again.
                    MediaPlayerManager.playSound(fileLocalPath, (mp) -> {
                        playingId = -1;
                        playingUid = "";
                        holder.recorderAnim.setBackgroundResource(R.mipmap.im_receiver_voice_node_playing003);
                    });
                }
            }
        });
    }

    /**
     * Fills an incoming photo row. It handles name, time and avatar the same way as the text row,
     * loads the picture from the file host, and opens it full size on tap.
     */
    private void bindIncomingImage(ImageMessageHolder holder, MESSAGE data, int position) {
        if(groupChat){
            holder.time.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(data.getName());
        }else {
            holder.time.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        }
        String head = "";
        if (userMajor != null) {
            head = userMajor.getHead();
        } else if (userMajor == null && channelMember != null) {
            head = channelMember.getHead();
        }
        String[] array = data.getName().split(" ");
        String name = "";
        if (array.length > 0) {
            name = array[0].substring(0, Math.min(1, array[0].length()));
            if (array.length == 2) {
                name = name + array[1].substring(0, Math.min(1, array[1].length()));
            }
            if (array.length > 2) {
                name = name + array[2].substring(0, Math.min(1, array[2].length()));
            }
        }
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, head, bit, holder.avatar);
        // fileUrl turns the stored file value into the address to load.
        IMGlideCacheUtil.loadPic(context, fileUrl(data.getFile()), R.mipmap.im_photo_bubble_placeholder_icon, holder.image);
        Date date = new Date();
        try {
            date = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The label is set outside the try, so a parse failure shows the current time.
        String chattingDate = IMDateUtils.msgTime(date, false);
        holder.time.setText(chattingDate);
        // Each tap builds a new dialog around im_dialog_photo_entry and loads the same picture
        // into large_image.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                AlertDialog dialog;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.im_dialog_photo_entry, null);
                dialog = alertDialog.create();
                ImageView largeImage = (ImageView) dialogView.findViewById(R.id.large_image);
                ImageButton close = (ImageButton) dialogView.findViewById(R.id.nav_back1);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                IMGlideCacheUtil.loadPic(context, fileUrl(data.getFile()), R.mipmap.im_photo_bubble_placeholder_icon, largeImage);
                dialog.setView(dialogView);
                // The window background is made transparent, so only the layout's own content is
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Set after show: a tap anywhere on the dialog content cancels it, just as the
                // close button does.
                dialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        });
    }

    /**
     * Fills an own text row. The avatar comes from the signed-in user's profile in KvStore, not
     * from the message.
     */
    private void bindOutgoingText(TextUploadHolder holder, MESSAGE data, int position) {
        // Own text rows never show an upload indicator after binding.
        holder.progress.setVisibility(View.GONE);
        if(groupChat)
            holder.time.setVisibility(View.GONE);
        else
            holder.time.setVisibility(View.VISIBLE);
        // Requires a profile stored under norrira_usermajor with non-null first and last names.
        // The profile is read again for each field and for the head picture.
        String firstName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getFirstName();
        String lastName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getLastName();
        String name = "";
        // Initials are the first letters of the first and last name; e.g. Jane Doe gives JD, and
        // Jane with an empty last name gives J. An empty first name gives no initials at all.
        if (!firstName.isEmpty() && !lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length())) + lastName.substring(0, Math.min(1, lastName.length()));
        } else if (!firstName.isEmpty() && lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length()));
        }
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getHead(), bit, holder.avatar);
        holder.text.setText(data.getText());
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, IMFontUtils.bigFontSize());
        Date chattingDate = new Date();
        try {
            // As in bindIncomingText, a parse failure leaves the previous time text in place.
            chattingDate = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
            String aux = IMDateUtils.msgTime(chattingDate, false);
            holder.time.setText(aux);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills an own voice row. Like the incoming voice row it downloads first when there is no
     * local file, and it uses the send-side icons.
     */
    private void bindOutgoingVoice(VoiceUploadHolder holder, MESSAGE data, int position) {
        holder.progress.setVisibility(View.GONE);
        if(groupChat)
            holder.time.setVisibility(View.GONE);
        else
            holder.time.setVisibility(View.VISIBLE);
        String firstName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getFirstName();
        String lastName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getLastName();
        String name = "";
        if (!firstName.isEmpty() && !lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length())) + lastName.substring(0, Math.min(1, lastName.length()));
        } else if (!firstName.isEmpty() && lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length()));
        }
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getHead(), bit, holder.avatar);

        // Takes the same deferred path as bindIncomingVoice: the download's result rebinds this
        // row through updateMessage.
        if(data.getFilePath()==null){
            this.pendingMessage = data;
            downloadMessage(data);
            return ;
        }

        Date sentDate = new Date();
        try {
            sentDate = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = IMDateUtils.msgTime(sentDate, false);
        holder.time.setText(s);
        holder.recorderAnim.setId(position);

        // The row that is playing gets the animated send drawable restarted; every other row shows
        // the still send icon.
        if (position == playingId) {
            holder.recorderAnim.setBackgroundResource(R.mipmap.im_send_voice_node_playing);
            holder.recorderAnim.setBackgroundResource(R.drawable.im_voice_play_send);
            AnimationDrawable anim = (AnimationDrawable) holder.recorderAnim.getBackground();
            anim.start();
        } else {
            holder.recorderAnim.setBackgroundResource(R.mipmap.im_send_voice_node_playing);
        }
        String fileLocalPath = "";
        if (data.getFilePath() != null && data.getFilePath().length()!=0 && data.getFilePath()!= null) {
            fileLocalPath = data.getFilePath();
        }
         // With a non-empty path, the duration is read from the prepared shared player and
         // formatted as in bindIncomingVoice. With an empty path, the voice metadata's duration is
         // shown.
         if (fileLocalPath.length() > 0) {
            try {
                MediaPlayerManager manager = MediaPlayerManager.getInstance();
                manager.setPlayer();
                MediaPlayerManager.mPlayer.setDataSource(fileLocalPath);
                MediaPlayerManager.mPlayer.prepare();
                int duration = MediaPlayerManager.mPlayer.getDuration() / 1000;
                if (duration < 60) {
                    if (duration < 10) {
                        holder.duration.setText("00:0" + duration);
                    } else {
                        holder.duration.setText("00:" + duration);
                    }
                } else {
                    duration = duration - 60;
                    if (duration < 10) {
                        holder.duration.setText("01:" + "0" + duration);
                    } else {
                        holder.duration.setText("01:" + duration);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.duration.setText(data.getVoice().getDuration() + "");
        }
        // A tap plays the path as it was at bind time. A later download rebinds the row and
        // replaces this listener.
        final String finalFileLocalPath = fileLocalPath;
        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUid().equals(playingUid)) {
                    stopPlaying();
                    playingUid = "";
                } else {
                    holder.recorderAnim.setBackgroundResource(R.mipmap.im_send_voice_node_playing);
                    stopPlaying();
                    IMMessagesListAdapter.this.playingId = holder.recorderAnim.getId();
                    holder.recorderAnim.setBackgroundResource(R.drawable.im_voice_play_send);
                    AnimationDrawable anim = (AnimationDrawable) holder.recorderAnim.getBackground();
                    anim.start();
                    playingUid = data.getUid();
                     // On completion, both markers are cleared and the row goes back to the still
                     // send icon.
                     MediaPlayerManager.playSound(finalFileLocalPath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playingId = -1;
                            playingUid = "";
                            holder.recorderAnim.setBackgroundResource(R.mipmap.im_send_voice_node_playing);

                        }
                    });
                    // If the player reports it is playing right after playSound, a PlayerWaiter
                    // thread is started and kept in playerThread; it ends once the static player
                    // is null.
                    if (MediaPlayerManager.mPlayer.isPlaying()) {
                        playerThread = new Thread(new PlayerWaiter());
                        playerThread.start();
                    }
                }
            }
        });
    }

    /**
     * Fills an own photo row, preferring the local copy of the file, while it still exists on
     * disk, over the remote one.
     */
    private void bindOutgoingImage(ImageLoadingHolder holder, MESSAGE data, int position) {
        // Own photo rows never show the loading indicator after binding.
        holder.loading.setVisibility(View.GONE);
        if(groupChat)
            holder.time.setVisibility(View.GONE);
        else
            holder.time.setVisibility(View.VISIBLE);
        String firstName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getFirstName();
        String lastName = KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getLastName();
        String name = "";
        if (!firstName.isEmpty() && !lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length())) + lastName.substring(0, Math.min(1, lastName.length()));
        } else if (!firstName.isEmpty() && lastName.isEmpty()) {
            name = firstName.substring(0, Math.min(1, firstName.length()));
        }
        Bitmap userImageByNickName = IMBitUtil.GetUserImageByNickName(context, name.toUpperCase());
        BitmapDrawable bit = new BitmapDrawable(userImageByNickName);
        IMGlideCacheUtil.loadPic(context, KvStore.getUserParcelable("norrira_usermajor", IMUserMajor.class).getHead(), bit, holder.avatar);

        // A local file is loaded with both Glide caches turned off, so a changed file at the same
        // path is read afresh. Otherwise the remote picture is loaded through fileUrl.
        if (data.getFilePath() != null && IMFileUtil.fileIsExists(data.getFilePath())) {
            Glide.with(context).load(data.getFilePath())
                    .placeholder(R.mipmap.im_photo_bubble_placeholder_icon)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
        } else {
            IMGlideCacheUtil.loadPic(context, fileUrl(data.getFile()), R.mipmap.im_photo_bubble_placeholder_icon, holder.image);
        }
        Date date = new Date();
        try {
            date = IMDateUtils.stringToDate(data.getCreated_at(),
                    data.getCreated_at().length() >= 26 ? IMDateFormatter.Template.INITIAL_TIME_NOZ.get() : IMDateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String s = IMDateUtils.chatMsgTime(date, false);
        String chattingDate = IMDateUtils.msgTime(date, false);
        // If the parse above failed, date still holds the current time, and that is what gets
        // shown.
        holder.time.setText(chattingDate);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                AlertDialog dialog;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.im_dialog_photo_entry, null);
                dialog = alertDialog.create();
                ImageView largeImage = (ImageView) dialogView.findViewById(R.id.large_image);
                ImageButton close = (ImageButton) dialogView.findViewById(R.id.nav_back1);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                // The full-size dialog makes the same local-first choice as the row, but with
                // Glide's default caching.
                if (data.getFilePath() != null && IMFileUtil.fileIsExists(data.getFilePath())) {
                    Glide.with(context).load(data.getFilePath()).placeholder(R.mipmap.im_photo_bubble_placeholder_icon).into(largeImage);
                } else {
                    IMGlideCacheUtil.loadPic(context, fileUrl(data.getFile()), R.mipmap.im_photo_bubble_placeholder_icon, largeImage);
                }
                dialog.setView(dialogView);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                dialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        });
    }

    /*
     * LOADING
     */

    @Override
    public int getCurrentPage() {
        // Counts only message items, not date headers; e.g. five messages across two days give 5,
        // although items holds 7.
        int count = 0;
        for (ListItem item : items) {
            if (item.value instanceof IMMessageItem) {
                count += 1;
            }
        }
        return count;
    }

    /*
     * ADAPTER
     */

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Matches by uid, so any object with the same uid removes the row.
     */
    public void removeMessage(MESSAGE message) {
        removeByUid(message.getUid());
    }

    /**
     * Ignores a message whose uid is already present. Otherwise it puts the message at index 0,
     * with a new date header at index 1 when it does not share a day with the current newest item.
     */
    public void addMessage(MESSAGE message, boolean addToTop) {
        for (ListItem item : items) {
            if (item.value instanceof IMMessageItem) {
                if (((IMMessageItem) item.value).getUid().equals(message.getUid())) {
                    return;
                }
            }
        }
        // A header is added when the list is empty, when index 0 is a header, or when the newest
        // message is from another day. E.g. the first message of a morning, after yesterday's last
        // one, gives [new, header, yesterday's messages...].
        boolean addDate = !isSameDayAsItem(0, message.getCreated_at());
        if (addDate) {
            items.add(0, new ListItem(message.getCreated_at()));
        }
        ListItem<MESSAGE> listItem = new ListItem<>(message);
        items.add(0, listItem);
        // One insert notice covers the message and, when one was added, its header, both at the
        // top.
        notifyItemRangeInserted(0, addDate ? 2 : 1);
        // Scrolling is skipped when no layout manager was set or when the caller passes false.
        if (layoutManager != null && addToTop) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * True only when the item at position is a message created on the same day as date. Both
     * strings are parsed with the fixed pattern yyyy-MM-dd'T'HH:mm:ss; when a parse fails, any
     * date not yet parsed keeps the current time.
     */
    private boolean isSameDayAsItem(int position, String date) {

        if (items.size() <= position) {
            return false;
        }
        ListItem item = items.get(position);
        if (item.value instanceof IMMessageItem) {
            IMMessageItem message = (IMMessageItem) item.value;
            Date itemDate = new Date();
            Date dateMessage = new Date();
            try {
                itemDate = IMDateUtils.stringToDate(date, "yyyy-MM-dd'T'HH:mm:ss");
                dateMessage = IMDateUtils.stringToDate(message.getCreated_at(),
                        "yyyy-MM-dd'T'HH:mm:ss");
            } catch (ParseException e) {
            }
            return IMDateFormatter.isSameDay(itemDate, dateMessage);
        } else {
            return false;
        }
    }

    /**
     * Appends messages, ordered newest to oldest, to the end of items. It puts a header after each
     * message whose next one is from another day, and after the last one. E.g. A and B from one
     * day and C from the day before give A, B, header(B), C, header(C).
     */
    protected void appendWithDateHeaders(List<MESSAGE> messages) {
        for (int i = 0; i < messages.size(); i++) {
            IMMessageItem message = messages.get(i);
            items.add(new ListItem(message));
            // Compares each message with the one after it by calendar day. If a parse fails, the
            // dates not yet parsed keep the current time.
            if (messages.size() > i + 1) {
                IMMessageItem next = messages.get(i + 1);
                Date date = new Date();
                Date nextDate = new Date();
                try {
                    date = IMDateUtils.stringToDate(message.getCreated_at(),
                            "yyyy-MM-dd'T'HH:mm:ss");
                    nextDate = IMDateUtils.stringToDate(next.getCreated_at(),
                            "yyyy-MM-dd'T'HH:mm:ss");
                } catch (ParseException e) {
                }
                if (IMDateFormatter.isSameDay(date, nextDate)) {
                    continue;
                }
            }

            // The header takes this message's created_at, which is the oldest of its day group in
            // this batch.
            items.add(new ListItem<String>(message.getCreated_at()));
        }
    }

    /**
     * Adds an older page after the current end. With reverse set, the caller's list is reversed in
     * place, so it must be mutable. An empty list changes nothing.
     */
    public void insertMessages(List<MESSAGE> messageList, boolean reverse) {
        if (messageList.isEmpty()) return;
        if (reverse) {
            Collections.reverse(messageList);
        }
        // When the trailing header belongs to the same day as the first new message, it is
        // removed, because appendWithDateHeaders will close that day with its own header after the
        // new messages.
        if (!items.isEmpty()) {
            int lastItemIndex = items.size() - 1;
            Date itemDate = new Date();
            // Only a trailing header string is parsed; otherwise itemDate stays at the current
            // time.
            if (items.get(lastItemIndex).value instanceof String) {
                try {
                    itemDate = IMDateUtils.stringToDate((String) items.get(lastItemIndex).value,
                            "yyyy-MM-dd'T'HH:mm:ss");
                } catch (ParseException e) {
                }
            }
            Date dateMessage = new Date();
            try {
                dateMessage = IMDateUtils.stringToDate(messageList.get(0).getCreated_at(),
                        "yyyy-MM-dd'T'HH:mm:ss");
            } catch (ParseException e) {
            }
            boolean addDate = IMDateFormatter.isSameDay(dateMessage, itemDate);
            if (addDate) {
                items.remove(lastItemIndex);
                notifyItemRemoved(lastItemIndex);
            }
        }
        // This is the size before appending, so the notice covers exactly the rows that
        // appendWithDateHeaders adds.
        int count = items.size();
        appendWithDateHeaders(messageList);
        notifyItemRangeInserted(count, items.size() - count);
    }

    public void clear() {
        clearItems(true);
    }

    /**
     * With notify false, the rows vanish from items without the RecyclerView being told, so the
     * caller has to notify before the next layout.
     */
    public void clearItems(boolean notify) {
        if (items != null) {
            items.clear();
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Called by FilePathSetter after a download; it finds the row by the message's own uid.
     */
    public boolean updateMessage(MESSAGE message) {
        return replaceMessage(message.getUid(), message);
    }

    /**
     * Puts a new wrapper at the first row whose message has this uid and asks the RecyclerView to
     * rebind that row. When the uid is absent it returns false and changes nothing.
     */
    public boolean replaceMessage(final String uid, final MESSAGE newMessage) {
        final int position = findPositionByUid(uid);
        if (position >= 0) {
            ListItem<MESSAGE> item = new ListItem<>(newMessage);
            items.set(position, item);
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    /**
     * Scans linearly from index 0, skipping headers, and returns the first matching index or -1.
     */
    private int findPositionByUid(final String uid) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i).value;
            if (item instanceof IMMessageItem && ((IMMessageItem) item).getUid().contentEquals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removing a message can leave its day's header with no messages, so orphaned headers are
     * pruned right afterwards.
     */
    public void removeByUid(final String uid) {
        final int position = findPositionByUid(uid);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
            removeOrphanDateHeaders();
        }
    }

    /**
     * A header is orphaned when it sits at index 0, since messages come before their header, or
     * right after another header. E.g. removing M from [X, hX, M, hM, Y, hY] leaves hM right after
     * hX, so hM at index 2 is removed.
     */
    private void removeOrphanDateHeaders() {
        List<Integer> headersToRemove = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final ListItem item = items.get(i);
            // date headers are stored as the creation-time string
            if (item.value instanceof String) {
                if (i == 0) {
                    headersToRemove.add(i);
                } else if (items.get(i - 1).value instanceof String) {
                    headersToRemove.add(i);
                }
            }
        }
        // Removes from the highest index down, so no removal shifts the indices still waiting to
        // be removed.
        Collections.reverse(headersToRemove);
        for (int i : headersToRemove) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    /**
     * Forwards EndlessScrollListener's page request unchanged; nothing is loaded here directly.
     */
    @Override
    public void loadPage(int page, int totalItems) {
        if (listener != null) {
            listener.onRangeChanged(page, totalItems);
        }
    }

    void setObserver(MessagesListStyle style) {
    }

    /**
     * A photo's file: a bare key, as the module posts it, is read from the file host like a voice
     * file; a full URL is used as it is.
     */
    private static String fileUrl(String file) {
        // null comes back as null; a bare key k becomes fileHost() + k.
        return file == null || file.startsWith("http") ? file : IMAutoPlayUtils.fileHost() + file;
    }

    /**
     * Builds a new Retrofit instance on every call. The request path is the fixed file prefix plus
     * url. A successful body is written to disk on a new thread. Network and HTTP failures are
     * logged and reported through onError, without onStart.
     */
    public void downloadVoice(String url, MESSAGE message, IMChatRepository.TransferCallback callback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.messenger.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        IMApiService service = retrofit.create(IMApiService.class);
        // The file host is prefixed here, so url is expected to be a bare file key like the value
        // of message.getFile().
        String s = IMAutoPlayUtils.fileHost() + url;
        Call<ResponseBody> request = service.downloadFile(s);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers these
        // callbacks on the main thread.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("网络不可用");
                if (callback != null) {
                    callback.onError(t.getMessage() + "");
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.isSuccessful()) {
                    try {
                        // The body stream is read on a new thread so that the main-thread callback
                        // does not block on network and disk reads.
                        Thread th = new Thread(new DownloadTask(response.body(), callback, message));
                        th.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("服务器返回错误");
                    if (callback != null) {
                        // On an HTTP error, the reported text is the status code; e.g. 404 gives
                        // "404".
                        callback.onError((response != null ? response.code() : "") + "");
                    }
                }
            }
        });
    }


    /**
     * Carries one response body, callback and message onto the worker thread that saves the file.
     */
    public class DownloadTask implements Runnable {
        ResponseBody body;
        IMChatRepository.TransferCallback callback;
        MESSAGE message;

        public DownloadTask(ResponseBody body, IMChatRepository.TransferCallback callback, MESSAGE m) {
            this.body = body;
            this.callback = callback;
            this.message = m;
        }

        @Override
        public void run() {
            saveResponseToFile(body, this.callback, this.message);
        }
    }

    /**
     * Downloads the message's file key and routes the result back to the adapter through a
     * DownloadListener bound to this message object.
     */
    public void downloadMessage(MESSAGE message) {
        this.downloadVoice(message.getFile(), message, new DownloadListener(this, (IMMessageItem) message));
    }

    /**
     * Streams the body into a new file in the app's external Downloads directory. It reports
     * onStart, percentage progress, and then either onFinish with the path or onError with the
     * exception text. Returns true on success.
     */
    private boolean saveResponseToFile(ResponseBody responseBody, IMChatRepository.TransferCallback callback, MESSAGE message) {

        if (callback != null) {
            callback.onStart();
        }

        InputStream is = null;
        OutputStream os = null;
        long total = 0;
        long sumlenght = 0;

        try {
            try {
                Context context = this.context;
                String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
                String filename = "";
                if (IMFileUtils.createOrExistsDir(path)) {
                    // A random UUID prefix gives each download its own file name, of the form
                    // <uuid>voice.amr, so repeated downloads of one message do not share a file.
                    filename = path + "/" + UUID.randomUUID() + "voice.amr";
                }
                File file = new File(filename);
                if (file.exists()) {
                    file.delete();
                }
                int len = 0;
                byte[] buf = new byte[4096];
                // contentLength is -1 when the response carries no length, and then no progress is
                // reported.
                sumlenght = responseBody.contentLength();
                is = responseBody.byteStream();
                os = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    total += len;
                    // Progress is a whole percentage; e.g. 2048 of 8192 bytes reports 25. The
                    // multiplication happens in long arithmetic, so large files do not overflow
                    // before the cast to int.
                    if (callback != null && sumlenght > 0) {
                        callback.onProgress((int) ((100 * total) / sumlenght));
                    }
                }
                // Called on this worker thread; DownloadListener moves the path onto the UI
                // thread.
                if (callback != null) {
                    callback.onFinish(file.getPath());
                }
                os.flush();
                return true;
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage() + "");
                }
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            // a stream that fails to close counts as a failed download
            return false;
        }
    }

    /**
     * Stops whatever is playing, if anything, and restores the still icon of its row when that
     * row's view and message can still be found. Requires context to be an Activity. playingUid is
     * left for the caller to clear.
     */
    public void stopPlaying() {
        if (playingId != -1) {
            Activity act = (Activity) context;
            View v = act.findViewById(playingId);
            int position = findPositionByUid(playingUid);
            if (v != null && position >= 0) {
                // An incoming voice row (code 103) gets the receiver icon, and any other code gets
                // the send icon.
                v.setBackgroundResource(getItemViewType(position) == VIEW_TYPE_VOICE_MESSAGE ? R.mipmap.im_receiver_voice_node_playing003 : R.mipmap.im_send_voice_node_playing);
            }
            // Pauses the shared player through MediaPlayerManager even when the row's view was not
            // found.
            MediaPlayerManager.pause();
            playingId = -1;
        }


    }
}
