/*
 * Holds the one text view of a plain text row.
 */
package com.norrira.chat.data.module.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.chat.R;

public class TextMessageHolder extends RecyclerView.ViewHolder {

    public TextView messageText;

    /**
     * Looks up only messageText; the row has no avatar or time.
     */
    public TextMessageHolder(View itemView) {
        super(itemView);
        messageText = (TextView) itemView.findViewById(R.id.messageText);
    }
}
