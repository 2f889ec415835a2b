package com.alteren;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map that keeps its first entries, in key order, in a list and the rest in an overflow map
 * (protobuf's SmallSortedMap, whose members are private), as HybridIterator walks it.
 */
public class SortedArrayMap {
    /** How many entries the list holds before the overflow map takes the rest. */
    public static int maxArraySize = 16;

    public final List entries = new ArrayList();
    public final Map overflowEntries = new TreeMap();
    public boolean immutable;

    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Removes the list's entry at index, returning its value; the first overflow entry moves up. */
    public Object removeEntryAt(int index) {
        checkMutable();
        Object value = ((Map.Entry) entries.remove(index)).getValue();
        if (!overflowEntries.isEmpty()) {
            Iterator it = overflowEntries.entrySet().iterator();
            entries.add(new AbstractMap.SimpleEntry((Map.Entry) it.next()));
            it.remove();
        }
        return value;
    }
}
