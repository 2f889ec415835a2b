package com.alteren;

/**
 * Interface with no members, usable only as a type marker.
 */
public interface Marker8 {
}
