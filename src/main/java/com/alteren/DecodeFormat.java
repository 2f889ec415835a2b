package com.alteren;

/**
 * DEFAULT is ARGB_8888 at 4 bytes per pixel; RGB_565 uses 2 and drops alpha.
 */
public enum DecodeFormat {
  PREFER_ARGB_8888,

  PREFER_RGB_565,
  ;

  /**
   * The default value for this option.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
