package com.alteren;

/**
 * Holds the host whose child's parent ValueAnimatorUpdateListener redraws on each frame (its
 * default kind).
 */
public class HostWrapper {
    public Object host;
}
