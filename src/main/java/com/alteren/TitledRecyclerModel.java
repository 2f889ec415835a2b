package com.alteren;

import java.util.ArrayList;

/**
 * What a TitledHorizontalRecyclerView shows: a title, an optional badge text (null or empty hides
 * it) and the items of its list.
 */
public final class TitledRecyclerModel {
    public final String title;
    public final String badge;
    public final ArrayList items;

    public TitledRecyclerModel(String title, String badge, ArrayList items) {
        this.title = title;
        this.badge = badge;
        this.items = items;
    }
}
