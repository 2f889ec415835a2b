/*
 * Lets code switch on a ConstraintAnchor.Type by looking up its ordinal in a shared int table. The
 * table is filled once when the class initializes, so the case numbers stay fixed even if the
 * enum's declaration order changes.
 */
package com.alteren;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

/**
 * Maps each ConstraintAnchor.Type ordinal to a fixed case number from 1 to 9. Any ordinal that is not set
 * stays 0.
 */
public abstract class AlignmentSwitchMap {
  /**
   * The size comes from the loaded enum's own constant count at run time, so every ordinal present
   * has a slot.
   */
  public static final int[] $SwitchMap$com$alteren$AnchorType = new int[ConstraintAnchor.Type.values().length];

  static {
    // Each assignment is guarded on its own. If a named constant is absent from the loaded enum,
    // only that slot keeps 0 and class initialization still completes.
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.TOP.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.BASELINE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[ConstraintAnchor.Type.NONE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
  }
}
