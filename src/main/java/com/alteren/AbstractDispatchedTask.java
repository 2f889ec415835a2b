/*
 * Abstract subtype of DispatchedTaskBase that adds no members of its own.
 */
package com.alteren;

public abstract class AbstractDispatchedTask extends DispatchedTaskBase {
}
