/*
 * Four ways a dimension can be sized, in this fixed ordinal order.
 */
package com.alteren;

public enum DimensionBehavior {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
