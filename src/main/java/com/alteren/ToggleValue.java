/*
 * Creates a coroutines JobSupport that passes the given flag to its constructor and also carries
 * the ToggleMarker type.
 */
package com.alteren;

public final class ToggleValue extends kotlinx.coroutines.JobSupport implements ToggleMarker {

    public ToggleValue(boolean z) {
        super(z);
    }
}
