package com.alteren;

/**
 * Empty abstract class with no members or behavior of its own.
 */
public abstract class Placeholder {
}
