package com.alteren;

/**
 * Something with an animation progress that ValueAnimatorUpdateListener kind 5 animates.
 */
public interface ProgressAnimatable {
    void setAnimationProgress(float progress);
}
