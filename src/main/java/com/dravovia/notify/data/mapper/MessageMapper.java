package com.dravovia.notify.data.mapper;

import android.util.Base64;
import android.util.Log;

import com.dravovia.notify.model.Message;
import com.dravovia.notify.model.MessageModel;

/**
 * Turns a MessageModel into the Message the UI uses; the text is decoded and additional data is
 * filtered by message type.
 */
public class MessageMapper {
    public static Message messageModelMaptoMessage(MessageModel messageModel) {
        // Stays empty when the text is missing or empty, the type is neither text nor pdf, or decoding fails;
        // failures are only logged.
        String string = "";
        if (messageModel.getText() != null && messageModel.getText().length() > 0) {
            // text and pdf messages carry their text base64-encoded
            if (messageModel.getType().equals("text") || messageModel.getType().equals("pdf")) {
                try {
                    string = new String(Base64.decode(messageModel.getText().getBytes(), Base64.NO_WRAP));
                } catch (Exception e) {
                    Log.e("base64 error", e.getMessage());
                }
            }
        }
        String string2 = "";
        // Photo and voice messages never keep their additional value, even when one is present.
        if (messageModel.getAdditional() != null && !messageModel.getAdditional().isEmpty() && !messageModel.getType().equals("photo") && !messageModel.getType().equals("voice")) {
            string2 = messageModel.getAdditional();
        }
        return new Message(messageModel.getId(), messageModel.getChannelId(), messageModel.sender, messageModel.receiver, string, messageModel.type, messageModel.file, messageModel.created_at, string2);
    }
}
