package com.alteren;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The list builders of kotlin.collections (CollectionsKt.listOf, mutableListOf, arrayListOf) under
 * the name the decompiled callers use; each takes the elements as an array.
 */
public final class CollectionIndexes {
    private CollectionIndexes() {
    }

    /** A read-only list of the elements. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A new mutable list (an ArrayList) of the elements. */
    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** A new ArrayList of the elements. */
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
