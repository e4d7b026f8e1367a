/*
 * Lists the accessors the chat UI uses on a message, on top of IMMessageItem, and IMMessage
 * implements both this interface and its nested Image interface. Image repeats the same accessors
 * and adds getImageUrl, so code holding only an Image reference can still read every message field
 * as well as the image url.
 */
package com.norrira.chat.data.bean.chat;

import com.norrira.chat.data.module.chat.chatkit.IMMessageItem;

import java.util.Date;

public interface IMMessageContentType extends IMMessageItem {
    String getId();
    String getChannel_id();
    String getCreated_at();
    String getSender();
    String getReceiver();
    String getFile();
    String getAdditional();
    String getUid();
    String getText();
    String getType();
    IMMessage.User getUser();

    IMMessage.Voice getVoice();
    String getName();
    Date getCreatedAt();
    void setFilePath(String filePath);
    String getFilePath();

    interface Image extends IMMessageItem { String getImageUrl();
        String getId();
        String getChannel_id();
        String getCreated_at();
        String getSender();
        String getReceiver();
        String getFile();
        String getAdditional();
        String getUid();
        String getText();
        String getType();
        String getName();
        IMMessage.User getUser();
        void setFilePath(String filePath);
        String getFilePath();
        IMMessage.Voice getVoice();
        Date getCreatedAt();
    }
}
