/*
 * Row binder for channel-creation messages whose constructor takes a holder and position but
 * changes nothing.
 */
package com.dravovia.notify.chatkit.layout;

import com.dravovia.notify.ui.conversation.holders.CreateChannelMessageViewHolder;

public class CreateChannelMsgLayout {
    public CreateChannelMsgLayout(CreateChannelMessageViewHolder holder,
                                 final int position) {


    }
}
