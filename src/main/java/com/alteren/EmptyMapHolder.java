/*
 * Exposes one shared MapSnapshot that wraps EmptyMaps.EMPTY, built once when the interface is
 * initialised.
 */
package com.alteren;

public interface EmptyMapHolder {
    public static final MapSnapshot EMPTY_MAP = createEmptyMap();


    static MapSnapshot createEmptyMap() {
        Object emptyMap = EmptyMaps.EMPTY;
        return new MapSnapshot(EmptyMaps.EMPTY);
    }
}
