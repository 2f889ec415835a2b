package com.alteren;

/**
 * The view property that ViewPropertyUpdater's kind 1 animates: 4 is translation X, 5 translation
 * Y, 6 uniform scale, any other type alpha.
 */
public final class PropertyType {
    public final int type;

    public PropertyType(int type) {
        this.type = type;
    }
}
