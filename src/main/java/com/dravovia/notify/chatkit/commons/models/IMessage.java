package com.dravovia.notify.chatkit.commons.models;

/**
 * What the message list and its row layouts read from a message.
 */
public interface IMessage {

    String getSender();

    /**
     * The server's UTC timestamp, e.g. "2021-03-04T10:20:30Z".
     */
    String getCreated_at();

    /**
     * "text", "photo", "voice", "pdf", a consultation type, "create", ...
     */
    String getType();

    String getText();
}
