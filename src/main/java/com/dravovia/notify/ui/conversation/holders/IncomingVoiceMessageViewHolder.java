/*
 * Caches the views of an incoming voice message row in a conversation list: avatar, time, duration
 * label, the bubble container and an animation view.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingVoiceMessageViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView headicon;
    public TextView chat_time;
    public TextView duration;
    public LinearLayout voice_group;
    public View voice_anim;
    /**
     * voice_anim is a plain View found under the receiver-side animation id, which differs from
     * the one used for outgoing voice rows. Time comes from R.id.time.
     */
    public IncomingVoiceMessageViewHolder(View view) {
        super(view);
        headicon =  view.findViewById(R.id.messageUserAvatar);
        chat_time =  view.findViewById(R.id.time);
        duration =  view.findViewById(R.id.duration);
        voice_anim = view.findViewById(R.id.id_receiver_recorder_anim);
        voice_group = view.findViewById(R.id.bubble);
    }
}
