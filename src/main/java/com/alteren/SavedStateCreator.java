/*
 * Rebuilds one of three saved-state classes from a Parcel, choosing the class by the kind given at
 * construction. createFromParcel and newArray switch on the same three kinds, so a kind added to
 * one switch must also be added to the other.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by several saved-state classes; {@code kind} picks the class:
 * 3 BooleanSavedState, 6 ExtendableSavedState, 17 ErrorSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 3:
                return new BooleanSavedState(parcel, classLoader);
            case 6:
                return new ExtendableSavedState(parcel, classLoader);
            case 17:
                return new ErrorSavedState(parcel, classLoader);
            default:
                // A creator built with any kind other than 3, 6 or 17 fails only here, when state
                // is being restored, not when it is constructed.
                throw new IllegalStateException("Unknown saved state kind " + this.kind);
        }
    }

    /**
     * Without a class loader, this call goes to the two-argument form with null, so the
     * saved-state constructor receives a null loader.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the concrete class, not Object[]; for example, kind 6 with size 2
        // gives an ExtendableSavedState[2] holding nulls.
        switch (this.kind) {
            case 3:
                return new BooleanSavedState[size];
            case 6:
                return new ExtendableSavedState[size];
            case 17:
                return new ErrorSavedState[size];
            default:
                throw new IllegalStateException("Unknown saved state kind " + this.kind);
        }
    }
}
