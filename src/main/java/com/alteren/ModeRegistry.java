package com.alteren;

/** The mode value that DefaultsHolder reads once when it sets its default mode. */
public final class ModeRegistry {
    public static final int VALUE = 0;
}
