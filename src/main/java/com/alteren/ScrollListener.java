/*
 * Watches the clients list as it scrolls and, when the user nears the last loaded rows, asks the
 * fragment's view model to reload with false.
 */
package com.alteren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging of the clients list: near the end of the loaded rows, the next page is asked for.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ClientsFragment fragment;
    public final RecyclerView.LayoutManager layoutManager;

    public ScrollListener(ClientsFragment fragment, RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (dy above 0) with a linear layout manager are checked; scrolling
        // up, a zero dy or any other layout manager never asks for more.
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Fires within the last five rows: with 40 rows loaded, a last visible position of 35 or
        // more calls reload(false), and it does so on every downward scroll step while in that
        // range.
        if (lastVisible >= layoutManager.getItemCount() - 5) {
            fragment.getViewModel().reload(false);
        }
    }
}
