/*
 * Forwards focus changes from a view inside a SearchView to the SearchView's query-text focus
 * listener, reporting the SearchView itself as the view that gained or lost focus.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusForwarder implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusForwarder(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchView searchView = this.searchView;
        // The listener is read on each event, so one set after this forwarder was built is still
        // used; when it is null the event is dropped.
        View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(searchView, z);
        }
    }
}
