/*
 * A coroutine job state with no handler list, reporting only whether it is active, as set when it
 * is built.
 */
package com.alteren;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class EmptyState2 implements Incomplete {
    public final boolean active;

    public EmptyState2(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final NodeList getList() {
        // Always null, because this state holds no list of handlers.
        return null;
    }

    @Override
    public final String toString() {
        // Prints "Empty{Active}" or "Empty{New}".
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
