package com.alteren;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import java.lang.reflect.Field;

/**
 * The queue of SerializedObserver: RxJava's AppendOnlyLinkedArrayList with four items per chunk
 * (slot 4 links to the next chunk). b is the list's first chunk, its package-private head array,
 * which SerializedObserver walks when it drains.
 */
public final class T3 extends AppendOnlyLinkedArrayList<Object> {
    private static final Field HEAD;

    static {
        try {
            HEAD = AppendOnlyLinkedArrayList.class.getDeclaredField("head");
            HEAD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Object b;

    public T3() {
        super(4);
        try {
            b = HEAD.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void a(Object value) {
        add(value);
    }
}
