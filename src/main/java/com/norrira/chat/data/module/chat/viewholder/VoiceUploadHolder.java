/*
 * Caches the avatar, time, duration, animation view, bubble and upload progress bar of a voice row
 * being sent; it has no name view.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

public class VoiceUploadHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;

    public TextView time;

    public TextView duration;

    public View recorderAnim;

    public LinearLayout bubble;

    /**
     * Looked up under the loading id; the row layout must give it a ProgressBar.
     */
    public ProgressBar progress;

    public VoiceUploadHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.messageUserAvatar);
        time = (TextView) itemView.findViewById(R.id.time);
        duration = itemView.findViewById(R.id.duration);
        // Uses id_recorder_anim, where VoiceMessageHolder uses the receiver variant.
        recorderAnim = itemView.findViewById(R.id.id_recorder_anim);
        bubble = itemView.findViewById(R.id.bubble);
        progress = itemView.findViewById(R.id.loading);
    }
}
