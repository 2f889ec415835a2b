package com.alteren;

/**
 * Empty abstract base that declares no members.
 */
public abstract class AbstractPlaceholder {
}
