package com.alteren;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * The short name the retail form uses for Kotlin's collection builders:
 * {@code gh.L(elements)} is {@link CollectionsKt#arrayListOf(Object[])}.
 */
public final class gh {
    private gh() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> L(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
