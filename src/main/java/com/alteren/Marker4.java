/*
 * An empty marker interface; implementing it adds no members or behavior.
 */
package com.alteren;

public interface Marker4 {
}
