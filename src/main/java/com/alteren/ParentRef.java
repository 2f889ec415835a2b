/*
 * Holds one ParentEntry reference, set once in the constructor and never reassigned.
 */
package com.alteren;

public final class ParentRef {
  public final ParentEntry parent;

  public ParentRef(ParentEntry parent) {
    this.parent = parent;
  }
}
