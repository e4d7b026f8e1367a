/*
 * Caches the avatar, sender name, time, duration, playback animation view and bubble of a received
 * voice row.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceMessageHolder extends RecyclerView.ViewHolder {

    public CircleImageView avatar;

    public TextView name;
    /**
     * Found under the time id, not the messageTime id that the text and image holders use.
     */
    public TextView time;

    public TextView duration;

    /**
     * Looked up under id_receiver_recorder_anim, unlike the upload row's animation id.
     */
    public View recorderAnim;

    public LinearLayout bubble;

    public VoiceMessageHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.messageUserAvatar);
        time = (TextView) itemView.findViewById(R.id.time);
        duration = itemView.findViewById(R.id.duration);
        recorderAnim = itemView.findViewById(R.id.id_receiver_recorder_anim);
        bubble = itemView.findViewById(R.id.bubble);
        name = itemView.findViewById(R.id.tv_name);
    }
}
