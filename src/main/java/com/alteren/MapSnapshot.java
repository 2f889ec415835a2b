package com.alteren;

/** A snapshot of a map, built from the map it holds (EmptyMapHolder's shared empty one). */
public final class MapSnapshot {
    public final Object map;

    public MapSnapshot(Object map) {
        this.map = map;
    }
}
