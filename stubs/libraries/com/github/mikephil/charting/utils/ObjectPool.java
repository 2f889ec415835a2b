// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;

/** A pool of reusable objects, built from a prototype that makes new instances. */
public class ObjectPool<T extends ObjectPool.Poolable> {
    public abstract static class Poolable {
        public abstract Poolable instantiate();
    }

    private final ArrayList<T> free = new ArrayList<>();
    private final int capacity;
    private final T prototype;
    private float replenishPercentage = 1.0f;

    private ObjectPool(int capacity, T prototype) {
        this.capacity = capacity;
        this.prototype = prototype;
        refill();
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T prototype) {
        return new ObjectPool<>(capacity, prototype);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void refill() {
        int count = Math.max(1, (int) (capacity * replenishPercentage));
        for (int i = 0; i < count && free.size() < capacity; i++) {
            free.add((T) prototype.instantiate());
        }
    }

    public synchronized T get() {
        if (free.isEmpty()) {
            refill();
        }
        return free.remove(free.size() - 1);
    }

    public synchronized void recycle(T object) {
        if (free.size() < capacity) {
            free.add(object);
        }
    }
}
