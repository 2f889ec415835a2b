/*
 * Abstract subclass of AbstractBase that adds no members of its own.
 */
package com.alteren;

public abstract class AbstractBase2 extends AbstractBase {
}
