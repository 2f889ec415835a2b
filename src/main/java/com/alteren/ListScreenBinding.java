/*
 * View binding for a layout with a text view and a recycler view under a ConstraintLayout root; it
 * only holds the three view references, and getRoot returns the root layout.
 */
package com.alteren;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public final class ListScreenBinding implements ViewBinding {
    @NotNull
    public final ConstraintLayout root;
    @NotNull
    public final TextView textView;
    @NotNull
    public final RecyclerView recyclerView;

    public ListScreenBinding(@NotNull ConstraintLayout root, @NotNull TextView textView, @NotNull RecyclerView recyclerView) {
        super();
        this.root = root;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @NotNull
    public View getRoot() {
        return (View)this.root;
    }
}
