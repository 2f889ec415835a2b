package com.alteren;

/**
 * The state part of a ScreenState; it declares no members.
 */
public interface StateInfo {
}
