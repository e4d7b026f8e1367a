package com.norrira.chat.data.bean.chat;

/**
 * Minimal user view with a string id, a display name and an avatar.
 */
public interface IMIUser {

    /**
     * Returns user's id.
     *
     * @return the user's id.
     */
    String getId();

    /**
     * Returns user's name.
     *
     * @return the user's name.
     */
    String getName();

    /**
     * Returns user's avatar.
     *
     * @return the user's avatar.
     */
    String getAvatar();
}
