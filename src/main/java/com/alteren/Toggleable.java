package com.alteren;

/**
 * Reports two separate states: enabled and checked.
 */
public interface Toggleable {
  /**
   * Indicates whether this Toggleable is enabled.
   *
   * @return true if this Toggleable is enabled, false otherwise
   */
  boolean isEnabled();

  /**
   * Indicates whether this Toggleable is checked.
   *
   * @return true if this Toggleable is checked, false otherwise
   */
  boolean isChecked();
}
