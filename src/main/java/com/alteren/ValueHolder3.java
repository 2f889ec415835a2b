package com.alteren;

/**
 * Mutable int box whose value starts at 0 and can be updated in place.
 */
public final class ValueHolder3 {
    public int value;

    public ValueHolder3() {
    }
}
