package com.alteren;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Actions a fragment runs on its next start or resume, in the order they were queued.
 */
public final class AnimationHolder {
    public final Fragment owner;
    public final ConcurrentLinkedQueue<Action> queue = new ConcurrentLinkedQueue<>();

    public AnimationHolder(Fragment owner) {
        this.owner = owner;
    }
}
