/*
 * Builds a display message from a stored message model: Base64 text is decoded only for text and
 * pdf types, the additional field is kept except for photo and voice, and the sender's first and
 * last names are joined with a space.
 */
package com.norrira.chat.data.module.chat;

import android.util.Base64;

import com.norrira.chat.data.bean.chat.IMMessage;
import com.norrira.chat.data.bean.chat.IMMessageModel;

public class IMMessageConverter {
    public static IMMessage toIMMessage(IMMessageModel messageModel){
        String text = "";
        if(messageModel.getText() != null && messageModel.getText().length() > 0 && (messageModel.getType().equals("text") || messageModel.getType().equals("pdf"))){

            try{
                text = new String(Base64.decode(messageModel.getText().getBytes(), Base64.NO_WRAP));
            }catch (Exception e){
                // undecodable text is left empty
            }

        }
        String hpl = "";
        // A null or empty additional value, or a photo or voice type, leaves an empty string.
        if(messageModel.getAdditional() != null && messageModel.getAdditional().length() > 0 && !"photo".equals(messageModel.getType()) && !"voice".equals(messageModel.getType()) ){
            hpl = messageModel.getAdditional();
        }
        IMMessage message = new IMMessage(messageModel.getMessage_id(), messageModel.getChannelId(), messageModel.sender, messageModel.receiver, text, messageModel.type, messageModel.file, messageModel.created_at, hpl, messageModel.getSender_info().getFirst_name() +  " " + messageModel.getSender_info().getLast_name());
        return message;
    }

}
