/*
 * Caches the avatar, time and picture views of an incoming image row in a conversation list, so a
 * binder can fill them on each reuse without new lookups.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingImageMessageViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView headicon;
    public TextView chat_time;
    public ImageView picImage;

    /**
     * The avatar result is assigned to CircleImageView, so a view of another type under that id
     * throws ClassCastException here.
     */
    public IncomingImageMessageViewHolder(View view) {
        super(view);
        headicon = view.findViewById(R.id.messageUserAvatar);
        chat_time = view.findViewById(R.id.messageTime);
        picImage = view.findViewById(R.id.image);
    }
}
