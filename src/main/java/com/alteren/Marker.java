package com.alteren;

/**
 * A tag interface with no members.
 */
public interface Marker {
}
