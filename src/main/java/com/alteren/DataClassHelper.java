package com.alteren;

/**
 * String-building helpers that the compiler shares between classes.
 */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    /**
     * Joins prefix, first, separator and second, e.g. "at index 3 of 5".
     */
    public static String joinIndexed(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * Appends value and then suffix, and returns the whole text, e.g. "...value=v}".
     */
    public static String appendField(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends value and then suffix, and returns the whole text, e.g. "...orgId=null}".
     */
    public static String appendAndClose(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
