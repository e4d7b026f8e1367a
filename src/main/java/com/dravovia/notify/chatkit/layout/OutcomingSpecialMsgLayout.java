/*
 * Binds an outgoing special message row for the signed-in user's own note, document request or PDF
 * messages. It sets their avatar, the label and icon for the type, and a tap handler on the
 * message group. The avatar comes from a local header path when one is set; otherwise the remote
 * avatar is loaded through GlideCacheUtil with an initials bitmap. The click listener is read at
 * tap time, so setClickListener may be chained after the constructor.
 */
package com.dravovia.notify.chatkit.layout;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.commons.models.IMessage;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.conversation.holders.OutcomingSpecialMessageViewHolder;
import com.dravovia.notify.util.BitUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OutcomingSpecialMsgLayout<MESSAGE extends IMessage> {
    private ClickSpecialMessageListener clickSpecialMessageListener;
    private Context mContext;

    public interface ClickSpecialMessageListener {
        void OutcommingItemClick(Message message);
    }

    public OutcomingSpecialMsgLayout(OutcomingSpecialMessageViewHolder holder,
                                     final MESSAGE message,
                                     final int position,
                                     Context context,
                                     User userModel) {
        mContext = context;
        Date now = new Date();
        try {
            now = DateUtils.stringToDate(message.getCreated_at(),
                    (message.getCreated_at().length() > 28) ? DateFormatter.Template.INITIAL_TIME_NOZ.get() : DateFormatter.Template.INITIAL_TIME.get());
        } catch (ParseException e) {
            Log.e("ParseException", e.toString());
        }

        // Initials come from the username: non-empty space-separated pieces, the first letters of
        // the first two, uppercased, so "ana maria lee" gives "AM".
        String[] namearr = userModel.getUsername().split(" ");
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

        BitmapDrawable idd = new BitmapDrawable(
                BitUtil.GetUserImageByNickName(mContext, name.toUpperCase()));

        // A non-empty local header path is shown directly by URI and takes precedence over the
        // remote avatar.
        if (userModel.getHeaderPath() != null && userModel.getHeaderPath().length() > 0) {
            holder.messageUserAvatar.setImageURI(Uri.parse(userModel.getHeaderPath()));
        } else {
            GlideCacheUtil.loadPic(mContext, userModel.getAvatar(), idd, holder.messageUserAvatar);
        }
        holder.specialText.setText(getShowTextWithType(message.getType(), message.getText()));

        holder.voice_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSpecialMessageListener.OutcommingItemClick((Message)message);
            }
        });

        // Outgoing rows use the outcoming variants of the three type icons.
        if(message.getType().equals("diagnosis_new")) {
            holder.specialIcon.setImageResource(R.mipmap.message_note_outcoming);
        }else if(message.getType().equals("ehr_request")) {
            holder.specialIcon.setImageResource(R.mipmap.message_doc_outcoming);
        }else if(message.getType().equals("pdf")) {
            holder.specialIcon.setImageResource(R.mipmap.message_pdf_outcoming);
        }
    }

    public OutcomingSpecialMsgLayout setClickListener(ClickSpecialMessageListener listener) {
        this.clickSpecialMessageListener = listener;
        return this;
    }

    /**
     * pdf rows show the message text, or "PDF" when it is null or empty; ehr_request and
     * diagnosis_new map to fixed strings, and unknown types give an empty label.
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
