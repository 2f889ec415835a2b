package com.alteren;

/**
 * What an ItemAnimatorBase runs once its animations are over (the role of RecyclerView's
 * ItemAnimatorFinishedListener).
 */
public interface IdleCallback {
    void onIdle();
}
