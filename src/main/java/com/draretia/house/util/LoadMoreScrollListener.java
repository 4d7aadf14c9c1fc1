/*
 * Asks a Pageable for the next page when a RecyclerView holding at least 10 items is scrolled to
 * its bottom.
 */
package com.draretia.house.util;

import android.support.v7.widget.RecyclerView;

import com.draretia.house.base.Pageable;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private Pageable listener;

    public LoadMoreScrollListener(Pageable listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically with 1 asks about scrolling down, so loadMore may run on several
        // consecutive scroll events while the list sits at its bottom.
        if (recyclerView != null && recyclerView.getLayoutManager().getItemCount() >= 10
                && !android.support.v4.view.ViewCompat.canScrollVertically(recyclerView, 1)) {
            if (listener != null) {
                listener.loadMore();
            }
        }
    }
}
