/*
 * Keeps the label view of a date header row in a conversation list, looked up once so it can be
 * set again whenever the row is reused.
 */
package com.dravovia.notify.ui.conversation.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.utils.DateFormatter;

/**
 * Default {@link RecyclerView.ViewHolder} for showing a date header.
 */
public class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    protected DateFormatter.Formatter dateHeadersFormatter;
    protected String dateFormat;

    /**
     * The label comes from R.id.messageText, so the header layout must define that id.
     */
    public DateHeaderViewHolder(View itemView) {
        super(itemView);
        dateText =  itemView.findViewById(R.id.messageText);
    }

}
