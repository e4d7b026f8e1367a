/*
 * Maps each list item to a signed view type and inflates the matching row layout for it.
 * MessagesListAdapter calls getViewType for every position and hands the result back to
 * createViewHolder, so the two switches must stay in step: each value getViewType can return needs
 * its own case, and anything else falls through to a date header row. A message counts as the
 * signed-in user's own when its sender equals the user id stored in AppPreferences. The adapter
 * also reads that user and the server address through mPrefer.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.commons.models.IMessage;
import com.dravovia.notify.ui.conversation.holders.ConsultationMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.CreateChannelMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.DateHeaderViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingImageMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingSpecialMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingTextMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.IncomingVoiceMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingImageMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingSpecialMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingTextMessageViewHolder;
import com.dravovia.notify.ui.conversation.holders.OutcomingVoiceMessageViewHolder;

import javax.inject.Inject;

/**
 * Chooses the row of each list item and builds its view holder. Incoming rows have a positive
 * view type and the same row sent by the signed-in user its negation; consultation, channel
 * creation and date header rows look the same on both sides.
 */
public class MessageHolders {

    /**
     * The values are positive and distinct, so negating one for an own message never collides with
     * another type. The date header value is only ever used unsigned.
     */
    static final int VIEW_TYPE_DATE_HEADER = 100;
    static final int VIEW_TYPE_TEXT = 101;
    static final int VIEW_TYPE_IMAGE = 102;
    static final int VIEW_TYPE_VOICE = 103;
    static final int VIEW_TYPE_SPECIAL = 104;
    static final int VIEW_TYPE_CONSULTATION = 105;
    static final int VIEW_TYPE_CREATE = 106;

    /**
     * The constructor assigns this directly. It is package-private because MessagesListAdapter
     * reads the signed-in user and the server address through it.
     */
    @Inject
    AppPreferences mPrefer;

    public MessageHolders(Context context) {
        mPrefer = new AppPreferences(context);
    }

    /**
     * item is a message or the created_at text of a date header. Unknown message types show as
     * text.
     */
    int getViewType(Object item) {
        // setMessages stores date headers as created_at strings, so anything that is not a message
        // is a header.
        if (!(item instanceof IMessage)) {
            return VIEW_TYPE_DATE_HEADER;
        }
        IMessage message = (IMessage) item;
        int viewType;
        switch (message.getType()) {
            case "photo":
                viewType = VIEW_TYPE_IMAGE;
                break;
            case "voice":
                viewType = VIEW_TYPE_VOICE;
                break;
            case "pdf":
            case "ehr_request":
            case "diagnosis_new":
                viewType = VIEW_TYPE_SPECIAL;
                break;
            case "consultation_accept":
            case "consultation_reject":
            case "consultation_cancel":
            case "consultation_leave":
            case "consultation_close":
            case "new_consultation_request":
            case "ehr_status_msg":
                // Consultation and creation rows return at once, so they skip the negation below
                // and get the same value whoever sent them.
                return VIEW_TYPE_CONSULTATION;
            case "create":
                return VIEW_TYPE_CREATE;
            default:
                viewType = VIEW_TYPE_TEXT;
                break;
        }
        // E.g. a "voice" message whose sender is the signed-in user gives -103, and the same
        // message from anyone else gives 103. An unknown type such as "sticker" from someone else
        // gives 101.
        return isOutcoming(message) ? -viewType : viewType;
    }

    boolean isOutcoming(IMessage message) {
        // A null sender counts as incoming. The stored user is read again on every call.
        return message.getSender() != null && message.getSender().equals(mPrefer.getUser().getUserId());
    }

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new IncomingTextMessageViewHolder(inflate(parent, R.layout.item_incoming_text_message));
            case -VIEW_TYPE_TEXT:
                return new OutcomingTextMessageViewHolder(inflate(parent, R.layout.item_outcoming_text_message));
            case VIEW_TYPE_IMAGE:
                return new IncomingImageMessageViewHolder(inflate(parent, R.layout.item_incoming_image_message));
            case -VIEW_TYPE_IMAGE:
                return new OutcomingImageMessageViewHolder(inflate(parent, R.layout.item_outcoming_image_message));
            case VIEW_TYPE_VOICE:
                return new IncomingVoiceMessageViewHolder(inflate(parent, R.layout.item_incoming_voice_message));
            case -VIEW_TYPE_VOICE:
                return new OutcomingVoiceMessageViewHolder(inflate(parent, R.layout.item_outcoming_voice_message));
            case VIEW_TYPE_SPECIAL:
                return new IncomingSpecialMessageViewHolder(inflate(parent, R.layout.item_incoming_special_message));
            case -VIEW_TYPE_SPECIAL:
                return new OutcomingSpecialMessageViewHolder(inflate(parent, R.layout.item_outcoming_special_message));
            case VIEW_TYPE_CONSULTATION:
                return new ConsultationMessageViewHolder(inflate(parent, R.layout.item_consultation_message));
            case VIEW_TYPE_CREATE:
                return new CreateChannelMessageViewHolder(inflate(parent, R.layout.item_create_channel_message));
            // Covers VIEW_TYPE_DATE_HEADER and any value without its own case.
            default:
                return new DateHeaderViewHolder(inflate(parent, R.layout.item_date_header));
        }
    }

    private static View inflate(ViewGroup parent, int layout) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
