/*
 * Watches a RecyclerView's scrolling and asks a PageLoader for more data when the last visible
 * item gets near the end of the list. Each onScrolled call reads the item count and last visible
 * position from the layout manager. It resets its bookkeeping when the count drops and clears the
 * loading flag once the count grows past the remembered total. After that it requests a page, then
 * stays quiet until the item count grows again.
 */
package com.norrira.chat.data.module.chat.chatkit;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int loadCount = 0;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private RecyclerView.LayoutManager layoutManager;
    private PageLoader callback;

    /**
     * Supplied by the owner: loadPage receives whatever getCurrentPage reports plus the item count
     * at request time, so the loader keeps its own page counter.
     */
    interface PageLoader {
        void loadPage(int page, int totalItemCount);

        int getCurrentPage();
    }

    EndlessScrollListener(LinearLayoutManager layoutManager, PageLoader callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    // Requests the next page once the last visible item comes within
    // visibleThreshold items of the end of the list.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Without a loader the listener does nothing, not even its bookkeeping.
        if (callback == null) return;
        int visibleThreshold = 5;
        int itemCount = layoutManager.getItemCount();
        int lastVisiblePosition;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest of them is used.
            lastVisiblePosition = findMaxPosition(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisiblePosition = 0;
        }
        if (itemCount < previousTotal) {
            // The item count shrank: reset the paging state
            loadCount = 0;
            this.previousTotal = itemCount;
            // Emptying the list raises the loading flag, so no request fires until items arrive
            // and the next block lowers it again.
            if (itemCount == 0) {
                this.loading = true;
            }
        }
        if (loading && (itemCount > previousTotal)) {
            loading = false;
            previousTotal = itemCount;
        }

        // Example: with 20 items and last visible position 16, 16 + 5 = 21 > 20, so a page is
        // requested; at position 14, 19 is not greater than 20 and nothing happens.
        if (!loading
                && ((lastVisiblePosition + visibleThreshold) > itemCount)) {
            loadCount++;
            callback.loadPage(callback.getCurrentPage(), itemCount);
            loading = true;
        }
    }


    /**
     * Returns the largest entry, or 0 for an empty array.
     */
    private int findMaxPosition(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];

            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }
}
