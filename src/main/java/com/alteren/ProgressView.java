package com.alteren;

/**
 * A view with a progress that ValueAnimatorUpdateListener kind 4 animates.
 */
public interface ProgressView {
    void setProgress(float progress);
}
