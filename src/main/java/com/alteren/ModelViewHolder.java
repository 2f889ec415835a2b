package com.alteren;

import android.view.View;

/**
 * Holder of a ModelRecyclerAdapter row; modelView is the row view that shows the item.
 */
public final class ModelViewHolder extends ListItemHolder {
    public ModelView modelView;

    public ModelViewHolder(View view, ModelRecyclerAdapter adapter) {
        super(view, adapter);
    }
}
