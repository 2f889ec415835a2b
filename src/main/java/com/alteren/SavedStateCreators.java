package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by several saved-state classes; {@code kind} picks the class:
 * 17 ErrorSavedState.
 */
public final class SavedStateCreators implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 17:
                return new ErrorSavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("Unknown saved state kind " + this.kind);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 17:
                return new ErrorSavedState[size];
            default:
                throw new IllegalStateException("Unknown saved state kind " + this.kind);
        }
    }
}
