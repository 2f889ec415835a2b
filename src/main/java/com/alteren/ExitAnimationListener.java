package com.alteren;

import android.view.animation.Animation;

/**
 * Listens to a fragment's exit animation; the fragment is leaving, so nothing is done with it.
 */
public final class ExitAnimationListener implements Animation.AnimationListener {
    public final ModelFragment fragment;

    public ExitAnimationListener(ModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
