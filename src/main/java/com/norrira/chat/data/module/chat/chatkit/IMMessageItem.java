/*
 * Read-only view of one chat message for the list adapter, plus a settable local file path, the
 * only setter here.
 */
package com.norrira.chat.data.module.chat.chatkit;

import com.norrira.chat.data.bean.chat.IMMessage;

/**
 * 适配器item 接口
 */
public interface IMMessageItem {

    String getUid();

    IMMessage.Voice getVoice();

    String getCreated_at();

    String getType();

    String getSender();

    String getName();

    String getText();

    String getFile();

    String getFilePath();

    void setFilePath(String path);

}
