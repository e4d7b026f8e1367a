/*
 * Caches the avatar, sender name, text and time views of an incoming text row for binding.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomingTextHolder extends RecyclerView.ViewHolder {

    public CircleImageView avatar;

    public TextView name;

    public TextView text;

    public TextView time;

    public IncomingTextHolder(View itemView) {
        super(itemView);

        // The cast requires the layout's avatar to be a CircleImageView.
        avatar = (CircleImageView) itemView.findViewById(R.id.messageUserAvatar);
        time = (TextView) itemView.findViewById(R.id.messageTime);
        text = (TextView) itemView.findViewById(R.id.messageText);
        name = itemView.findViewById(R.id.tv_name);
    }
}
