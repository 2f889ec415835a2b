package com.alteren;

/**
 * A marker interface.
 */
public interface ExtraMarkerInterface {
}
