/*
 * Caches the avatar, time, text and upload progress bar of a text row still being sent.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

public class TextUploadHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;

    public TextView time;

    /**
     * Looked up under the loading id; the row layout must give it a ProgressBar.
     */
    public ProgressBar progress;

    public TextView text;

    public TextUploadHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.messageUserAvatar);
        time = itemView.findViewById(R.id.messageTime);
        text = itemView.findViewById(R.id.messageText);
        progress = itemView.findViewById(R.id.loading);
    }
}
