/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.alteren;

public abstract class AbstractMarker2 {
}
