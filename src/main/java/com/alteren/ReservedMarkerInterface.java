package com.alteren;

/**
 * Note: A marker interface has no methods or fields.
 */
 
public interface ReservedMarkerInterface {
}
