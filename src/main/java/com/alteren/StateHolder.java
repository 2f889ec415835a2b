package com.alteren;

/**
 * A holder of state that SharedDefaults extends and a SuspendContinuation frame keeps; it declares
 * no members.
 */
public interface StateHolder {
}
