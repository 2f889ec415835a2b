package com.alteren;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A list header holding only a retry button (client subscriptions and reservations tabs).
 */
public final class SimpleHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView retryButton;
    public final int kind;

    public SimpleHeaderBinding(ConstraintLayout root, TextView retryButton, int kind) {
        this.root = root;
        this.retryButton = retryButton;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
