package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.chatkit.commons.models.IMessage;

/**
 * The chat's message list. It lays its MessagesListAdapter out bottom-up, so the newest message
 * (position 0) sits at the bottom, and tells the adapter when the oldest row comes into view
 * while the user scrolls up.
 */
public class MessagesList extends RecyclerView {

    public MessagesList(@NonNull Context context) {
        super(context);
    }

    public MessagesList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Rebinding a row (e.g. a voice row starting to play) should not crossfade it.
        animator.setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setItemAnimator(animator);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up towards older messages gives a negative dy in a reversed list.
                if (dy < 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    adapter.onScrolledToOldest();
                }
            }
        });
        super.setAdapter(adapter);
    }
}
