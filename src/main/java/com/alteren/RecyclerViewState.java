/*
 * Plain mutable holder for a view holder and four integer position values.
 */
package com.alteren;

public final class RecyclerViewState {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder layoutManager;
    public int firstVisibleIndex;
    public int lastVisibleIndex;
    public int itemCount;
    public int offset;
}
