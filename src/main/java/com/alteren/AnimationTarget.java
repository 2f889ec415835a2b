package com.alteren;

/** What a CyclingAnimatorDelegate animates, as AnimationEndCallback is told of it. */
public interface AnimationTarget {
}
