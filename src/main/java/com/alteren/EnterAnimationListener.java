package com.alteren;

import android.view.animation.Animation;

/**
 * Listens to a fragment's enter animation (resource id transit); when it ends the fragment is
 * marked as settled.
 */
public final class EnterAnimationListener implements Animation.AnimationListener {
    public final ModelFragment fragment;
    public final int transit;

    public EnterAnimationListener(ModelFragment fragment, int transit) {
        this.fragment = fragment;
        this.transit = transit;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.markStopped();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
