/*
 * Sequence wrapper holding a source and a non-negative count; a negative limit throws
 * IllegalArgumentException, so -1 gives the message "count must be non-negative, but was -1.".
 * Each iterator call builds a new ArrayIterator over this wrapper.
 */
package com.alteren;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class LimitedIterable
    implements Sequence {
    public final Sequence source;
    public final int count;

    public LimitedIterable(@NotNull Sequence source, int limit) {
        super();
        this.source = source;
        this.count = limit;
        if (limit < 0) {
            String message = "count must be non-negative, but was " + limit + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @NotNull
    public Iterator iterator() {
        return new ArrayIterator(this);
    }
}
