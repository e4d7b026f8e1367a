/*
 * Caches the avatar, time, image and loading container of an image message row so binding need not
 * search the view tree again.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

public class ImageLoadingHolder extends RecyclerView.ViewHolder {

    public ImageView avatar;

    public TextView time;

    public ImageView image;

    /**
     * Found under the loading id, which TextUploadHolder reads as a ProgressBar, so each row
     * layout must give that id the widget type its holder expects.
     */
    public FrameLayout loading;

    public ImageLoadingHolder(View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.messageUserAvatar);
        time = (TextView) itemView.findViewById(R.id.messageTime);
        image = (ImageView) itemView.findViewById(R.id.image);
        loading = itemView.findViewById(R.id.loading);

    }
}
