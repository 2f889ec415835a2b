/*
 * Mutable pair of doubles handed out by a shared ObjectPool with capacity 64 and a replenish
 * percentage of 0.5. getInstance takes a point from the pool and recycleInstance gives it back.
 */
package com.alteren;

import com.github.mikephil.charting.utils.ObjectPool;

public final class DoublePoint extends ObjectPool.Poolable {
    public static final ObjectPool POOL;
    public double x = 0.0d;
    public double y = 0.0d;

    static {
        // Pool capacity is 64, built from a prototype instance, and the replenish percentage is set to 0.5
        // after creation.
        ObjectPool pool = ObjectPool.create(64, new DoublePoint());
        POOL = pool;
        pool.setReplenishPercentage(0.5f);
    }

    /**
     * Both coordinates are overwritten because the pool hands back used objects. A caller must not
     * use a point after passing it to recycleInstance.
     */
    public static DoublePoint getInstance(double d, double d2) {
        DoublePoint doublePoint = (DoublePoint) POOL.get();
        doublePoint.x = d;
        doublePoint.y = d2;
        return doublePoint;
    }

    public static void recycleInstance(DoublePoint doublePoint) {
        POOL.recycle(doublePoint);
    }

    @Override // com.github.mikephil.charting.utils.ObjectPool.Poolable
    public final ObjectPool.Poolable instantiate() {
        return new DoublePoint();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }
}
