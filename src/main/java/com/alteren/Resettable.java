package com.alteren;

/**
 * Session callbacks extended with a single reset2 operation.
 */
public interface Resettable extends SessionCallbacks {
    void reset2();
}
