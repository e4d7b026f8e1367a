/*
 * Caches the child views of one consultation row in a conversation list, so an adapter can fill
 * the avatar, texts and layout on each bind without searching the view tree again.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultationMessageViewHolder extends RecyclerView.ViewHolder {

    public TextView timeTxt;
    public TextView dateText;
    public CircleImageView headerImage;
    public RelativeLayout consultationLayout;

    /**
     * All four lookups run once, when the holder is created. findViewById returns null for an id
     * missing from the inflated layout.
     */
    public ConsultationMessageViewHolder(View view) {
        super(view);
        this.headerImage = view.findViewById(R.id.messageUserAvatar);
        this.dateText = view.findViewById(R.id.messageText);
        this.timeTxt = view.findViewById(R.id.messageTime);
        this.consultationLayout = view.findViewById(R.id.consultation_layout);
    }


}
