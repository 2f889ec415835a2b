package com.alteren;

/**
 * The venues are loaded, so the venue picker can open.
 */
public final class VenuesLoaded extends ClassEditorEvent {
    public static final VenuesLoaded INSTANCE = new VenuesLoaded();

    private VenuesLoaded() {
    }

    @Override
    public String toString() {
        return "VenuesLoaded";
    }
}
