package com.alteren;

/**
 * A row of a list: the adapters pick the row layout by its view type.
 */
public interface ListItem {
    int getViewType();
}
