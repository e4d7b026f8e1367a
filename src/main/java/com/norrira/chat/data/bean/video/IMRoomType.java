package com.norrira.chat.data.bean.video;

/**
 * Room type of a call request, sent as its index. No caller names a type yet.
 */
public enum IMRoomType {
    ;

    private final int index;

    IMRoomType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
