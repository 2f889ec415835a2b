/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.alteren;

public interface MarkerInterface {}
