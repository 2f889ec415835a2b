package com.alteren;

import androidx.appcompat.widget.SearchView;

/**
 * Search box listener; kind picks the screen. 14: the clients list searches as the text changes.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public QueryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (kind) {
            case 14:
                ((ClientsFragment) target).getViewModel().searchQuery.setValue(newText != null ? newText : "");
                return true;
            default:
                return false;
        }
    }
}
