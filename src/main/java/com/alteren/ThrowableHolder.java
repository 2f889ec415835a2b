/*
 * Pairs a Throwable with a handled flag stored as a volatile int, 1 for true and 0 for false, so
 * handledUpdater can change it atomically.
 */
package com.alteren;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThrowableHolder {

    /**
     * Bound by reflection to the field name "_handled", so renaming that field makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ThrowableHolder.class, "_handled");
    public final Throwable error;

    private volatile int _handled;

    public ThrowableHolder(Throwable th, boolean z) {
        this.error = th;
        this._handled = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Uses the runtime class name, e.g. ThrowableHolder[java.io.IOException: x].
        return getClass().getSimpleName() + "[" + this.error + "]";
    }
}
