/*
 * Three date kinds, with ordinals 0 to 2 in the order declared.
 */
package com.alteren;

public enum DateType {
    InDate,
    RangeDate,
    OutDate
}
