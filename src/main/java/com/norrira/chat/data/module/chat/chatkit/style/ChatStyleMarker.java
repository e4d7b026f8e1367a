package com.norrira.chat.data.module.chat.chatkit.style;

/**
 * Marker interface with no members.
 */
public interface ChatStyleMarker {
}
