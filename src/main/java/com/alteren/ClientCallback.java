package com.alteren;

/**
 * Owner of client rows (ClientRowView): hears a click on a row's client.
 */
public interface ClientCallback {
    void onRowClick(Object client, ListItemHolder holder, int position);
}
