/*
 * Three constants with no fields or methods; their meaning lies in code that switches on them.
 */
package com.alteren;

public enum DateMode {
    InDate,
    MonthDate,
    OutDate
}
