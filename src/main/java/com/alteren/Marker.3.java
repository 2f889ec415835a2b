package com.alteren;

/**
 * Empty interface that adds no members or behavior to its implementers.
 */
public interface Marker {
}
