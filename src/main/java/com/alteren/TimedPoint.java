/*
 * Mutable holder pairing a millisecond timestamp with an x/y position.
 */
package com.alteren;

public final class TimedPoint {

    public long timeMillis;
    
    public float positionX;

    public float positionY;
}
