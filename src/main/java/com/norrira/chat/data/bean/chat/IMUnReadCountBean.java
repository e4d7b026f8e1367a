package com.norrira.chat.data.bean.chat;

/**
 * Data of the unread-count call; no field of it is read.
 */
public class IMUnReadCountBean {
}
