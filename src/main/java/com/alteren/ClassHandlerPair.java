package com.alteren;

/**
 * Pairs a class with the handler registered for it.
 */
public final class ClassHandlerPair {
  public final ClassHandler handler;

  public final Class type;

  public ClassHandlerPair(final Class type, final ClassHandler handler) {
    this.type = type;
    this.handler = handler;
  }
}
