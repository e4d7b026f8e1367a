/*
 * Caches the views of an incoming special message row in a conversation list: the sender avatar,
 * an icon, a text, the time, and the bubble container that holds them.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingSpecialMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView specialText;
    public ImageView specialIcon;
    public CircleImageView headicon;
    public TextView chat_time;
    public LinearLayout voice_group;

    /**
     * The time is read from R.id.time, not R.id.messageTime as in the text and image rows.
     * voice_group takes R.id.bubble, so the special layout must share that id.
     */
    public IncomingSpecialMessageViewHolder(View view) {
        super(view);
        headicon = view.findViewById(R.id.messageUserAvatar);
        chat_time = view.findViewById(R.id.time);
        specialText = view.findViewById(R.id.special_text);
        specialIcon = view.findViewById(R.id.special_icon);
        voice_group = view.findViewById(R.id.bubble);

    }
}
