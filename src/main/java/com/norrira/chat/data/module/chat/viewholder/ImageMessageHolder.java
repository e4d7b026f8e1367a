/*
 * Caches the avatar, sender name, time and image views of an image message row for the adapter's
 * bind step.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageMessageHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as the circleimageview library's CircleImageView, so the layout's avatar must be one.
     */
    public CircleImageView avatar;

    public TextView name;

    public TextView time;

    public ImageView image;

    public ImageMessageHolder(View itemView) {
        super(itemView);

        avatar = (CircleImageView) itemView.findViewById(R.id.messageUserAvatar);
        time = (TextView) itemView.findViewById(R.id.messageTime);
        image = (ImageView) itemView.findViewById(R.id.image);
        // The name is the only lookup here without an explicit cast; its type comes from the
        // field.
        name = itemView.findViewById(R.id.tv_name);

    }
}
