package com.alteren;

/** The one shared empty map that EmptyMapHolder's snapshot holds. */
public final class EmptyMaps {
    public static final Object EMPTY = java.util.Collections.emptyMap();
}
