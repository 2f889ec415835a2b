/*
 * Tracks cancellation for an m90 callback set: b marks the run as cancelled, a acts only when not
 * cancelled, and c clears the flag. Only a view that is an ActionBarContextView is touched, so a
 * FloatingActionButton changes nothing but the flag.
 */
package com.alteren;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewAnimationListener implements m90 {
    public boolean cancelled = false;
    public int visibility = 0;
    public final View view;

    public ViewAnimationListener(FloatingActionButton view) {
        this.view = view;
    }

    @Override
    public void b() {
        this.cancelled = true;
    }

    @Override
    public void a() {
        if (this.cancelled || !(this.view instanceof ActionBarContextView)) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        // g is cleared before the stored visibility is passed to ActionBarContextView.b.
        actionBarContextView.g = null;
        ActionBarContextView.b(actionBarContextView,
                this.visibility);
    }

    @Override
    public void c() {
	    if (this.view instanceof ActionBarContextView) {
	        ActionBarContextView.a((ActionBarContextView) this.view);
	    }
	    // Reset after the view call, so the next a call acts unless b runs again first.
	    this.cancelled = false;
    }

    public ViewAnimationListener(ActionBarContextView view) {
        this.view = view;
    }
}
