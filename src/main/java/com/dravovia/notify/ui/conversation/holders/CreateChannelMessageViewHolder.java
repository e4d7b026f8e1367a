/*
 * Wraps a conversation row that caches no child views, so anything bound to it must go through
 * itemView.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreateChannelMessageViewHolder extends RecyclerView.ViewHolder {

    public CreateChannelMessageViewHolder(View view) {
        super(view);
    }
}
