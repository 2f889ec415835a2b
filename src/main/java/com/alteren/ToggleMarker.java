package com.alteren;

/**
 * The tag interface of ToggleValue; it declares no members.
 */
public interface ToggleMarker {
}
