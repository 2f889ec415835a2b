package com.alteren;

/** Hears a click on a row of a ListItemListener adapter: the row's item, holder and position. */
public interface ItemSelectionListener {
    void onItemClick(Object item, ListItemHolder holder, int position);
}
