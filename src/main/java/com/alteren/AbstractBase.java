/*
 * Declares an empty abstract base class that has no members and no behavior of its own.
 */
package com.alteren;

public abstract class AbstractBase {
}
