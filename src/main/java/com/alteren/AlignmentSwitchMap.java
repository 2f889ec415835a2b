package com.alteren;

/**
 * Maps each AnchorType ordinal to a fixed case number from 1 to 9. Any ordinal that is not set
 * stays 0.
 */
public abstract class AlignmentSwitchMap {
  public static final int[] $SwitchMap$com$alteren$AnchorType = new int[AnchorType.values().length];

  static {
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.TOP.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.BASELINE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.CENTER_X.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.CENTER_Y.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$alteren$AnchorType[AnchorType.NONE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
  }
}
