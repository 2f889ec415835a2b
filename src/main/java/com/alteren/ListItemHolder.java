package com.alteren;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one row of a ListItemListener; a click on the row goes to the adapter's listener. */
public class ListItemHolder extends RecyclerView.ViewHolder {
    public final ListItemListener adapter;

    public ListItemHolder(View view, ListItemListener adapter) {
        super(view);
        this.adapter = adapter;
        if (adapter != null && adapter.listener != null) {
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClick(adapter.items.get(position), this, position);
                }
            });
        }
    }
}
