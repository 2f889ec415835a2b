package com.alteren;

/**
 * Empty abstract base that declares no members.
 * Declares no members; all state and behavior come from subclasses.
 */
public abstract class AbstractPlaceholder {
}
