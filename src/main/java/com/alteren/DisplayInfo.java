package com.alteren;

/**
 * The display part of a ScreenState; it declares no members.
 */
public interface DisplayInfo {
}
