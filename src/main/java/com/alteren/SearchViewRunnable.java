package com.alteren;

import androidx.appcompat.widget.SearchView;

/**
 * The kind picks the action. 0 runs one call on the view. Any other value runs the other branch.
 */
public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView view;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.view = searchView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.view.u();
                return;
            default:
                fl target = this.view.Q;
                // Null is passed only when the target is an F20. Otherwise nothing happens.
                if (target instanceof F20) {
                    target.b(null);
                }
                return;
        }
    }
}
