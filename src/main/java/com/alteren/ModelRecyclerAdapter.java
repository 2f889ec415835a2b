/*
 * RecyclerView adapter over ListItem rows. Each item's getViewType picks the view type,
 * viewFactory creates a ModelView for that type, and binding hands the item to setModel.
 */
package com.alteren;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ModelRecyclerAdapter extends ListItemListener {

    /**
     * When true, rows created from then on get MATCH_PARENT width and WRAP_CONTENT height, which
     * is the (-1, -2) pair.
     */
    public boolean matchParentWidth;
    /**
     * Must be set before the first onCreateViewHolder, since it is dereferenced there.
     */
    public ViewFactory viewFactory;

    public ModelRecyclerAdapter(ArrayList arrayList, ItemSelectionListener adapterCallback) {
        super(arrayList, adapterCallback);
    }

    @Override // com.alteren.ListItemListener
    public final int getItemViewType(int i) {
        ArrayList arrayList = this.items;
        // A null list or a null element fails checkNotNull and throws.
        Object obj = arrayList != null ? arrayList.get(i) : null;
        Intrinsics.checkNotNull(obj);
        return ((ListItem) obj).getViewType();
    }

    @Override // com.alteren.ListItemListener
    public final void onBindViewHolder(ListItemHolder listItemHolder, Object obj) {
        ModelViewHolder holder = (ModelViewHolder) listItemHolder;
        ListItem listItem = (ListItem) obj;
        holder.modelView.setModel(listItem);
    }

    @Override // com.alteren.ListItemListener
    public final ListItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.viewFactory.createView(i).getView();
        if (this.matchParentWidth) {
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        Intrinsics.checkNotNullParameter(view, "v");
        ModelViewHolder holder = new ModelViewHolder(view, this);
        // The factory's view must implement ModelView, or this cast throws.
        holder.modelView = (ModelView) view;
        return holder;
    }
}
