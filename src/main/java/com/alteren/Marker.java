package com.alteren;

/**
 * A tag interface with no members.
 * Declares no methods; implementing it only tags a type.
 * Empty interface that adds no members or behavior to its implementers.
 */
public interface Marker {
}
