package com.alteren;

import androidx.appcompat.widget.Toolbar;

/**
 * kind 0 collapses the toolbar's expanded action view. Every other value calls showOverflowMenu() on the toolbar.
 */
public final class ToolbarRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar p1, int p2) {
        this.kind = p2;
        this.toolbar = p1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                // When no item is expanded there is nothing to collapse.
                this.toolbar.collapseActionView();
                return;
            }
            default:
                this.toolbar.showOverflowMenu();
        }
    }
}
