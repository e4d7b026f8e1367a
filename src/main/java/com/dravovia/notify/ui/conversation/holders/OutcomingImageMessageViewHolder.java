/*
 * Caches the avatar, time and picture views of an outgoing image row in a conversation list for
 * reuse across binds.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

public class OutcomingImageMessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView headicon;
    public TextView chat_time;
    public ImageView picImage;

    /**
     * The avatar is typed as ImageView here, unlike the CircleImageView of incoming rows, so the
     * layout may use any ImageView under that id.
     */
    public OutcomingImageMessageViewHolder(View view) {
        super(view);
        headicon = view.findViewById(R.id.messageUserAvatar);
        chat_time = view.findViewById(R.id.messageTime);
        picImage= view.findViewById(R.id.image);
    }
}
