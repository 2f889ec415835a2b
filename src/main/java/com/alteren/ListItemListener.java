package com.alteren;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: subclasses create the holders and bind one item to
 * a holder; listener hears the row clicks.
 */
public abstract class ListItemListener extends RecyclerView.Adapter<ListItemHolder> {
    public ArrayList items;
    public final ItemSelectionListener listener;

    public ListItemListener(ArrayList items, ItemSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public abstract void onBindViewHolder(ListItemHolder holder, Object item);

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        onBindViewHolder(holder, this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /** Shows the given items in place of the current ones. */
    public void submitItems(List newItems) {
        this.items = new ArrayList(newItems);
        notifyDataSetChanged();
    }
}
