/*
 * Declares an empty abstract base type with no members at all.
 */
package com.alteren;

public abstract class EmptyBase {}
