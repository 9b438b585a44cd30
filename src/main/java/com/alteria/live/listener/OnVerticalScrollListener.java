package com.alteria.live.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Reports the vertical scrolling of a RecyclerView: every scroll step (onScrolledBy, with the
 * step's dx and dy in px), and reaching the top or the bottom end of the list.
 */
public class OnVerticalScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScrolledBy(dx, dy);
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        }
    }

    public void onScrolledBy(int dx, int dy) {
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }
}
