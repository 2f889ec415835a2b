package com.alteren;

/**
 * Parcel helper state that ObjectWrapperProxy reads before writing its arguments (Play services'
 * internal parcel helper); it carries no value of its own.
 */
public final class ParcelSupport {
    public static int version;

    private ParcelSupport() {
    }
}
