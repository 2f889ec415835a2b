/*
 * A list item holder that keeps, next to its view and listener, the drawer row it currently shows.
 */
package com.alteren;

import android.view.View;

import com.alteren.ui.drawer.DrawerRow;

public final class DrawerRowViewHolder extends ListItemHolder {

    public DrawerRow drawerRow;
    
    public DrawerRowViewHolder(final View view, final ListItemListener listItemListener) {
        super(view, listItemListener);
    }
}
