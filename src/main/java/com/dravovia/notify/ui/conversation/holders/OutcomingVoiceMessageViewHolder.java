/*
 * Caches the views of an outgoing voice message row in a conversation list: avatar, time, duration
 * label, bubble container and the recording animation view.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

public class OutcomingVoiceMessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView headicon;
    public TextView chat_time;
    public TextView duration;
    public LinearLayout voice_group;
    public View voice_anim;

    /**
     * The animation is found under R.id.id_recorder_anim, not the receiver-side id used by
     * incoming voice rows, so each layout needs its own id.
     */
    public OutcomingVoiceMessageViewHolder(View view) {
        super(view);
        headicon = view.findViewById(R.id.messageUserAvatar);
        chat_time = view.findViewById(R.id.time);
        duration = view.findViewById(R.id.duration);
        voice_anim = view.findViewById(R.id.id_recorder_anim);
        voice_group = view.findViewById(R.id.bubble);
    }
}
