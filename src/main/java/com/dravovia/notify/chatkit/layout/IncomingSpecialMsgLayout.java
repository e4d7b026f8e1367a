/*
 * Binds an incoming special message row (progress note, document request or PDF). The row shows
 * the sender's avatar found among the channel members, an icon and label for the type, the
 * formatted send time, and a tap handler on the message group. The listener from setClickListener
 * is read only on tap, so it may be set after construction.
 */
package com.dravovia.notify.chatkit.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.commons.models.IMessage;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.ui.conversation.holders.IncomingSpecialMessageViewHolder;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomingSpecialMsgLayout<MESSAGE extends IMessage> {
    private ClickSpecialMessageListener clickSpecialMessageListener;
    private Context mContext;

    public interface ClickSpecialMessageListener {
        void IncommingItemClick(Message message);
    }
    public IncomingSpecialMsgLayout(IncomingSpecialMessageViewHolder holder,
                                    final MESSAGE message,
                                    final int position,
                                    Context context,
                                    List<ChannelMemberEntity> channelMemberModels,
                                    Fragment chatFragment) {
        mContext = context;
        // For each member matching the sender, initials come from the first name: split on spaces,
        // empty pieces dropped, then the first letter of the first two pieces, uppercased, so "ana
        // maria lee" gives "AM" and "ana" gives "A".
        for(ChannelMemberEntity memeberEntity : channelMemberModels) {
            if(memeberEntity.getUserId().equals(message.getSender())) {
                String[] namearr = memeberEntity.getFirstName().split(" ");
                List<String> list = new ArrayList<>();
                for(int i = 0; i < namearr.length; i++) {
                    if(!namearr[i].equals("")) list.add(namearr[i]);
                }
                String name = "";
                if(list.size() > 1){
                    name = list.get(0).substring(0,1) + list.get(1).substring(0,1);
                }else {
                    name = list.get(0).substring(0,1);
                }
                // The initials bitmap from BitUtil is wrapped as a drawable and passed to loadPic
                // together with the member's head value.
                BitmapDrawable idd = new BitmapDrawable(
                        BitUtil.GetUserImageByNickName(mContext,name.toUpperCase()));
                GlideCacheUtil.loadPic(mContext, memeberEntity.getHead(), idd, holder.headicon);

                holder.headicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }


        if(message.getType().equals("diagnosis_new")) {
            holder.specialIcon.setImageResource(R.mipmap.message_note_incoming);
        }else if(message.getType().equals("ehr_request")) {
            holder.specialIcon.setImageResource(R.mipmap.message_doc_incoming);
        }else if(message.getType().equals("pdf")) {
            holder.specialIcon.setImageResource(R.mipmap.message_pdf_incoming);
        }
        holder.specialText.setText(getShowTextWithType(message.getType(), message.getText()));
        // If created_at cannot be parsed, now keeps the current time, so the row shows the moment
        // of binding instead.
        Date now = new Date();
        try {
            now = DateUtils.stringToDate(message.getCreated_at(),
                    (message.getCreated_at().length() > 28) ? DateFormatter.Template.INITIAL_TIME_NOZ.get() : DateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            Log.e("ParseException", e.toString());
        }
        holder.chat_time.setText(DateUtils.chatMsgTime(now, false));

       holder.voice_group.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               clickSpecialMessageListener.IncommingItemClick((Message) message);
            }
        });
    }

    public IncomingSpecialMsgLayout setClickListener(ClickSpecialMessageListener listener) {
        this.clickSpecialMessageListener = listener;
        return this;
    }

    /**
     * Maps the type to a label: fixed strings for ehr_request and diagnosis_new, the message text
     * for pdf or "PDF" when that text is null or empty, and an empty string for any other type.
     */
    private String getShowTextWithType(String type, String text) {
        switch (type) {
            case "ehr_request" :
                return mContext.getString(R.string.request_for_doc);
            case "pdf" :
                if(text != null && text.length() > 0) {
                    return text;
                }else {
                    return "PDF";
                }
            case "diagnosis_new" :
                return mContext.getString(R.string.progress_note);
            default:
                return "";
        }
    }
}
