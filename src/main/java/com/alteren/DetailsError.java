package com.alteren;

/**
 * A failure of the class screen: loading the details, or an action on the class.
 */
public final class DetailsError extends ClassDetailsResult {
    public static final DetailsError LOAD_FAILED = new DetailsError("LOAD_FAILED");
    public static final DetailsError ACTION_FAILED = new DetailsError("ACTION_FAILED");

    public final String name;

    private DetailsError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
