package com.alteren;

import java.util.Random;

/**
 * Gives each thread its own Random, created on that thread's first get.
 */
public final class RandomThreadLocal extends ThreadLocal {
    public Object initialValue() {
        return new Random();
    }
}
