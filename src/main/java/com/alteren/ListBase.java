/*
 * Mutable list base whose size and index removal are final and forward to computeSize and
 * removeAt, which subclasses implement.
 */
package com.alteren;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
