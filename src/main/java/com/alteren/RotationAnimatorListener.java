package com.alteren;

import android.animation.Animator;

public final class RotationAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable controller;
    public final RingState ringState;

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    public RotationAnimatorListener(CircularProgressDrawable controller, RingState ringState) {
        this.controller = controller;
        this.ringState = ringState;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        CircularProgressDrawable c = this.controller;
        RingState ring = this.ringState;
        c.applyTransformation(1.0f, ring, true);
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // The colour index wraps around; with 3 colours, index 2 goes to 0. An empty colors array
        // would throw ArithmeticException.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        // A pending restart is consumed once: the animation restarts at 1332 ms and the arrow is
        // hidden. Otherwise rotationOffset grows by 1 per repeat and is reset to 0 on start.
        if (c.restarting) {
            c.restarting = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            if (ring.showArrow) {
                ring.showArrow = false;
            }
        } else {
            c.rotationOffset += 1.0f;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.controller.rotationOffset = 0.0f;
    }
}
