package com.alteren;

/**
 * Mutable holder for a single boolean flag, false until set.
 */
public final class FlagHolder {
    public boolean flag;
}
