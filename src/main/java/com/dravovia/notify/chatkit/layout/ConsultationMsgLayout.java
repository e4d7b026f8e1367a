/*
 * Builds the chat row for consultation event messages by turning the message type and the
 * signed-in user's role into a sentence that starts with the sender's name. The sentence then
 * picks one of three displays. Text containing the accept-and-start phrase shows a card with the
 * sender's avatar and time. Text containing the view-detail phrase shows a date line with a
 * tappable green tail, and anything else is plain text. Taps go to the listener from
 * setClickListener, which is read at click time, so it can be attached after the constructor runs.
 */
package com.dravovia.notify.chatkit.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.commons.models.IMessage;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.ui.conversation.holders.ConsultationMessageViewHolder;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ConsultationMsgLayout<MESSAGE extends IMessage> {
    Context mContext;
    AppPreferences mPrefer;
    private ClickSpanableListener clickSpanableListener;

    public interface ClickSpanableListener {
        void clickSpanableText(Message message, String text);
    }

    public ConsultationMsgLayout(ConsultationMessageViewHolder holder,
                                 final MESSAGE message,
                                 final int position,
                                 Context context, List<ChannelMemberEntity> membersModels) {
        mPrefer = new AppPreferences(context);
        mContext = context;
        String text = getConsultationTextWithType(message, membersModels);
        // Both the English phrase and the localised resource are checked, so stored text in either
        // language matches.
        if (text.contains("Accept and initiate consultation") || text.contains(context.getString(R.string.accept_and_start_consultation))) {
            holder.consultationLayout.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);

            // Only the first member whose id matches the sender supplies the avatar, with the
            // doctor mipmap passed to loadPic.
            for (ChannelMemberEntity memberEntity : membersModels) {
                if (memberEntity.getUserId().equals(message.getSender())) {
                    GlideCacheUtil.loadPic(mContext, memberEntity.getHead(), R.mipmap.select_role_doctor, holder.headerImage);
                    break;
                }
            }

            // created_at strings longer than 28 characters are parsed with INITIAL_TIME_NOZ and
            // shorter ones with INITIAL_TIME; on a parse error the time text is left as it was.
            Date now = new Date();
            try {
                now = DateUtils.stringToDate(message.getCreated_at(),
                        (message.getCreated_at().length() > 28) ? DateFormatter.Template.INITIAL_TIME_NOZ.get() : DateFormatter.Template.INITIAL_TIME.get());
                holder.timeTxt.setText(DateUtils.chatMsgTime(now, false));
            } catch (ParseException e) {
                Log.e("ParseException", e.toString());
            }

            // The click passes both the message and the sentence built for it, so the listener can
            // tell which event was tapped.
            holder.consultationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSpanableListener.clickSpanableText((Message) message, text);
                }
            });
        } else if (text.contains("View Detail") || text.contains(context.getString(R.string.view_detail))) {
            holder.consultationLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpan inside the text to receive taps.
            holder.dateText.setText(getClickableSpan(context, text, (Message) message));
            holder.dateText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Types with no sentence produce an empty string and end up here as an empty date
            // line.
            holder.consultationLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(text);
        }
    }

    /**
     * Looks up the sender's display name, where the last matching member wins and the name stays
     * empty if none match, then adds a space and the role-specific string for the type. Role 0
     * selects the patient wording and any other role the doctor wording; unknown types return an
     * empty string.
     */
    private String getConsultationTextWithType(MESSAGE message, List<ChannelMemberEntity> membersModels) {
        String text = "";
        String userName = "";
        for (ChannelMemberEntity memberEntity : membersModels) {
            if (memberEntity.getUserId().equals(message.getSender())) userName = AppUtil.getUserName(mContext, memberEntity);
        }
        String type = message.getType();
        if (type.equals("consultation_accept")) {
            if(mPrefer.getUser().role == 0) {
                text = userName + " " + mContext.getString(R.string.pat_accepted_the_consultation);
            }else {
                text = userName + " " + mContext.getString(R.string.doc_accepted_the_consultation);
            }
        } else if (type.equals("consultation_reject")) {
            if(mPrefer.getUser().role == 0) {
                text = userName + " " + mContext.getString(R.string.pat_rejected_the_consultation);
            }else {
                text = userName + " " + mContext.getString(R.string.doc_rejected_the_consultation);
            }
        } else if (type.equals("consultation_cancel")) {
            if(mPrefer.getUser().role == 0) {
                text = userName + " " + mContext.getString(R.string.pat_canceled_the_consultation);
            }else {
                text = userName + " " + mContext.getString(R.string.doc_canceled_the_consultation);
            }
        } else if (type.equals("consultation_leave")) {
            if(mPrefer.getUser().role == 0) {
                text = userName + " " + mContext.getString(R.string.pat_left_the_consultation);
            }else {
                text = userName + " " + mContext.getString(R.string.doc_left_the_consultation);
            }
        } else if (type.equals("new_consultation_request")) {
            if (mPrefer.getUser().getRole() == 0) {
                text = userName + " " + mContext.getString(R.string.pat_send_consultation_request_start);
            } else {
                text = userName + " " + mContext.getString(R.string.doc_send_consultation_request);
            }
        } else if (type.equals("consultation_close")) {
            if(mPrefer.getUser().role == 0) {
            text= userName + " "+mContext.getString(R.string.pat_ended_the_consultation);
            }else {
                text = userName + " "+mContext.getString(R.string.doc_ended_the_consultation);
            }
        } else if (type.equals("ehr_status_msg")) {
            if (mPrefer.getUser().getRole() == 1) {
                text = userName + mContext.getString(R.string.pat_ehr_message);
            } else {
                text = mContext.getString(R.string.doc_ehr_message);
            }
        }

        return text;
    }

    /**
     * Wraps the sentence so its trailing part is both clickable and green; a click reports the
     * message together with the whole sentence.
     */
    private SpannableString getClickableSpan(final Context context, final String text, final Message message) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                clickSpanableListener.clickSpanableText(message, text);
            }
        };
        SpannableString spanableInfo = new SpannableString(text);
        int start = 0;
        // When the sentence contains "View Detail" the span covers the last 11 characters, the
        // length of that phrase, so the phrase has to end the sentence; the other branches use
        // fixed tails of 4, 7 and 31 characters.
        if (text.contains("View Detail")) {
            start = spanableInfo.length() - 11;
        } else if (text.contains(context.getString(R.string.view_detail))) {
            start = spanableInfo.length() - 4;
        } else if (text.contains("接受并开启")) {
            start = spanableInfo.length() - 7;
        } else {
            start = spanableInfo.length() - 31;
        }
        int end = spanableInfo.length();
        spanableInfo.setSpan(new Clickable(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GREEN);
        spanableInfo.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    public ConsultationMsgLayout setClickListener(ClickSpanableListener listener) {
        this.clickSpanableListener = listener;
        return this;
    }

    /**
     * Span that forwards clicks to a plain View.OnClickListener and draws in the paint's link
     * colour with no underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


}
