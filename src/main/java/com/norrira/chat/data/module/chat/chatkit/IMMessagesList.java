/*
 * RecyclerView for chat messages that accepts only IMMessagesListAdapter. The typed setAdapter
 * builds a vertical LinearLayoutManager. It passes that manager and the style read from XML
 * attributes to the adapter, adds an EndlessScrollListener and then attaches the adapter.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class IMMessagesList extends RecyclerView {

    /**
     * Read from XML attributes; stays null when the context-only constructor is used, and that is
     * the value setAdapter passes to the adapter.
     */
    private MessagesListStyle messageStyle;

    public IMMessagesList(Context context) {
        super(context);
    }

    public IMMessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public IMMessagesList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        messageStyle = MessagesListStyle.fromAttributes(context, attrs);
    }

    /**
     * Blocks plain adapters so the layout manager, style and scroll listener setup below cannot be
     * skipped.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        throw new IllegalArgumentException("You can't set adapter to MessagesList." +
                " Use #setAdapter(MessagesListAdapter) instead.");
    }

    /**
     * Uses reverse layout by default, so position 0 sits at the bottom of the list.
     */
    public <MESSAGE extends IMMessageItem> void setAdapter(IMMessagesListAdapter<MESSAGE> adapter) {
        setAdapter(adapter, true);
    }

    public <MESSAGE extends IMMessageItem> void setAdapter(IMMessagesListAdapter<MESSAGE> adapter,
                                                           boolean reverseLayout) {
        SimpleItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, an updated item is redrawn in place instead of cross-fading.
        animator.setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout);
        setItemAnimator(animator);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setObserver(messageStyle);
        addOnScrollListener(new EndlessScrollListener(layoutManager, adapter));
        // Calls the superclass directly because this class's own untyped overload throws.
        super.setAdapter(adapter);
    }
}
