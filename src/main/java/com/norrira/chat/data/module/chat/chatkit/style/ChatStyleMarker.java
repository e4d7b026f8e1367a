package com.norrira.chat.data.module.chat.chatkit.style;

import android.widget.ImageView;

/**
 * Loads the picture at url into an image view; payload is whatever the caller passes along.
 */
public interface ChatStyleMarker {
    void loadImage(ImageView imageView, String url, Object payload);
}
