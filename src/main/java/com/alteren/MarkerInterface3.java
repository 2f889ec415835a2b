package com.alteren;

/**
 * A typical Marker interface.
 */
public interface MarkerInterface3 {
}
