/*
 * Extends Marker and declares no members of its own.
 */
package com.alteren;

public interface Marker5 extends Marker {
}
