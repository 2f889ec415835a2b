/*
 * Presents a List or an Iterator as a Kotlin Sequence. For kind 0 each iterator() call starts a
 * new pass over the list; any other kind returns the same stored iterator every time, so the
 * sequence can be walked through only once.
 */
package com.alteren;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence {

    public final int kind;

    // A List for kind 0, otherwise an Iterator
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((List) this.source).iterator();
            default:
                return (Iterator) this.source;
        }
    }
}
