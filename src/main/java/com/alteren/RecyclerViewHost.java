package com.alteren;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's private ItemAnimatorRestoreListener, through which an
 * ItemAnimatorBase hands finished animations back: the RecyclerView it belongs to.
 */
public final class RecyclerViewHost {
    public RecyclerView recyclerView;
}
