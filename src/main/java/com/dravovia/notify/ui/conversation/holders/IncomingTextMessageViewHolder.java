/*
 * Caches the avatar, time and message text views of an incoming text row in a conversation list,
 * so a binder can update them when the row is reused.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingTextMessageViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView headicon;
    public TextView chat_time;
    public TextView contents;

    /**
     * The explicit casts do the same as generic inference would. A view of the wrong type under an
     * id fails with ClassCastException.
     */
    public IncomingTextMessageViewHolder(View view) {
        super(view);
        headicon = (CircleImageView) view.findViewById(R.id.messageUserAvatar);
        chat_time = (TextView) view.findViewById(R.id.messageTime);
        contents = (TextView) view.findViewById(R.id.messageText);
    }
}
