/*
 * Caches the avatar, time and message text views of an outgoing text row in a conversation list,
 * so a binder can update them on reuse.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

public class OutcomingTextMessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView headicon;
    public TextView chat_time;
    public TextView contents;

    /**
     * These are the same three ids as the incoming text row, but the avatar is cast only to
     * ImageView.
     */
    public OutcomingTextMessageViewHolder(View view) {
        super(view);
        headicon = (ImageView) view.findViewById(R.id.messageUserAvatar);
        chat_time = (TextView) view.findViewById(R.id.messageTime);
        contents = (TextView) view.findViewById(R.id.messageText);
    }
}
