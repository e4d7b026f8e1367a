package com.norrira.chat.data.bean.group;

/**
 * One entry of the join-channel reply; no field of it is read.
 */
public class IMGroupResponseBean {
}
