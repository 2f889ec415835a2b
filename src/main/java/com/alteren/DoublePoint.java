package com.alteren;

/**
 * Pooled mutable point. Obtain instances from getInstance and return them with recycleInstance.
 */
public final class DoublePoint extends PoolableObject {
    public static final RecyclingPool POOL;
    public double x = 0.0d;
    public double y = 0.0d;

    static {
        // Pool capacity is 64, built from a prototype instance, and refillRatio is set to 0.5
        // after creation.
        RecyclingPool pool = RecyclingPool.create(64, new DoublePoint());
        POOL = pool;
        pool.refillRatio = 0.5f;
    }

    public static DoublePoint getInstance(double d, double d2) {
        DoublePoint doublePoint = (DoublePoint) POOL.get();
        doublePoint.x = d;
        // Reused objects keep their old coordinates until set here, so getInstance always
        // overwrites both fields.
        doublePoint.y = d2;
        return doublePoint;
    }

    public static void recycleInstance(DoublePoint doublePoint) {
        POOL.recycle(doublePoint);
    }

    @Override // com.alteren.PoolableObject
    public final PoolableObject instantiate() {
        return new DoublePoint();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }
}
