package com.alteren;

/**
 * Declares no members; all state and behavior come from subclasses.
 */
public abstract class AbstractPlaceholder {
}
