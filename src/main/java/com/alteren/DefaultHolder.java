/*
 * Exposes one shared instance through the static INSTANCE field and holds no state.
 */
package com.alteren;

public final class DefaultHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();
}
