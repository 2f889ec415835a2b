/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.alteren;

public interface Marker2 {
}
