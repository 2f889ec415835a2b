/*
 * Iterates a SortedArrayMap by walking its entries list by index first, then its overflowEntries
 * map. remove() deletes the current entry from whichever store it came from, and is allowed only
 * once per next().
 */
package com.alteren;

import java.util.Iterator;
import java.util.Map;

public final class HybridIterator implements Iterator {

    public Iterator mapIterator;
    public boolean nextCalled;

    public int index;

    public final SortedArrayMap owner;


    public HybridIterator(SortedArrayMap owner) {
        super();
        this.owner = owner;
        this.index = -1;
    }

    public final Iterator getMapIterator() {
        // Created on first use and then reused, so the map is walked in a single pass.
        if (this.mapIterator == null) {
            this.mapIterator = this.owner.overflowEntries.entrySet().iterator();
        }

        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.owner.entries.size() || !this.owner.overflowEntries.isEmpty() && this.getMapIterator().hasNext();
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        ++this.index;
        // Indexes below the list size read from entries; past it, each call advances the map
        // iterator.
        return this.index < this.owner.entries.size() ? (Map.Entry) this.owner.entries.get(this.index) : (Map.Entry) this.getMapIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.nextCalled = false;
            int arraySize = SortedArrayMap.maxArraySize;
            this.owner.checkMutable();
            if (this.index < this.owner.entries.size()) {
                // Decrementing index makes the next call return the entry that shifted into the
                // removed slot.
                this.owner.removeEntryAt(this.index--);
            } else {
                this.getMapIterator().remove();
            }

        }
    }
}
