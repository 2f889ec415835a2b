/*
 * Adapts a list of drawer rows to a RecyclerView. Each row is a DrawerRow built in code and bound
 * by passing it a DrawerRowModel. Creation and binding meet through DrawerRowViewHolder, whose
 * drawerRow field is set when the holder is made and read when it is bound.
 */
package com.alteren;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alteren.ui.drawer.DrawerRow;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerAdapter extends ListItemListener {
    public DrawerAdapter(final ArrayList list, final ItemSelectionListener listener) {
        super(list, listener);
    }

    @Override
    public final void onBindViewHolder(final ListItemHolder listItemHolder, final Object item) {
        final DrawerRowViewHolder holder = (DrawerRowViewHolder) listItemHolder;
        // Items are cast without a check, so a list entry that is not a DrawerRowModel throws
        // ClassCastException during binding.
        final DrawerRowModel model = (DrawerRowModel) item;
        holder.drawerRow.setModel(model);
    }

    @Override
    public final ListItemHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNull(viewGroup);
        final Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        final DrawerRow drawerRow = new DrawerRow(context, null, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        drawerRow.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        final DrawerRowViewHolder holder = new DrawerRowViewHolder(drawerRow, this);
        // Assigned after construction because onBindViewHolder reads the row from this field.
        holder.drawerRow = drawerRow;
        return holder;
    }
}
