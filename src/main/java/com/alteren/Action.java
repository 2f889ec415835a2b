package com.alteren;

/**
 * An action a fragment queued to run on its next start or resume (AnimationHolder.queue).
 */
public interface Action {
    void invoke();
}
