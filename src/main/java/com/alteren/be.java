/*
 * Adds to DisposableHandle a boolean method taking a Throwable cause and a parent Job getter.
 */
package com.alteren;

public interface be extends kotlinx.coroutines.DisposableHandle {
    boolean b(Throwable cause);

    kotlinx.coroutines.Job getParent();
}
