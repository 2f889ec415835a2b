package com.alteren;

import java.util.List;

/**
 * Shared helpers that the compiler pulled out of several methods.
 */
public final class Outlines {
    private Outlines() {
    }

    /**
     * The error for an element of the list that the caller can't use: it names the index and the element.
     */
    public static RuntimeException elementError(int index, List list) {
        return new IllegalStateException("Unexpected element at " + index + ": " + list.get(index));
    }
}
