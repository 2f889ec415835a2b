package com.alteren;

/**
 * An item of a list adapter; its view type picks the row view that shows it.
 */
public interface ListItem {
    int getViewType();
}
