/*
 * Wraps one boxed String, Integer or Float per subclass as a format argument. value() returns the
 * wrapped object unchanged, and toString renders it, so a %s placeholder filled from any of the
 * three gets the value's own text.
 */
package com.alteren;

/**
 * A format argument of a TextSource, by type; its text is the value's, for %s placeholders.
 */
public abstract class FormatArg {
    public abstract Object value();

    @Override
    public String toString() {
        // String.valueOf turns a null wrapped value into the text "null" instead of throwing.
        return String.valueOf(value());
    }
}

final class StringFormatArg extends FormatArg {
    private final String value;

    StringFormatArg(String value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}

final class IntFormatArg extends FormatArg {
    private final Integer value;

    IntFormatArg(Integer value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}

final class FloatFormatArg extends FormatArg {
    private final Float value;

    FloatFormatArg(Float value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}
