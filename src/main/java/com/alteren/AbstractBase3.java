/*
 * Empty abstract base class with no members; it cannot be instantiated directly.
 */
package com.alteren;

public abstract class AbstractBase3 {
}
