/*
 * Caches the views of an outgoing special message row in a conversation list: avatar, icon, text,
 * time and the bubble container, so a binder can fill them on reuse.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

public class OutcomingSpecialMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView chat_time;
    public LinearLayout voice_group;
    public ImageView specialIcon;
    public TextView specialText;
    public ImageView messageUserAvatar;
    /**
     * Uses the same ids as the incoming special row, so both layouts can be bound the same way.
     * The avatar is only required to be an ImageView.
     */
    public OutcomingSpecialMessageViewHolder(View view) {
        super(view);
        this.messageUserAvatar = view.findViewById(R.id.messageUserAvatar);
        this.specialIcon = view.findViewById(R.id.special_icon);
        this.chat_time = view.findViewById(R.id.time);
        this.specialText = view.findViewById(R.id.special_text);
        voice_group = view.findViewById(R.id.bubble);
    }
}
