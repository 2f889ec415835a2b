package com.alteren;

/** Told when a CyclingAnimatorDelegate's animation has ended, with its target. */
public interface AnimationEndCallback {
    void onEnd(AnimationTarget target);
}
