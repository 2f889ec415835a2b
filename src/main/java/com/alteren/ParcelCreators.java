package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator shared by saved states; {@code kind} picks the class: 24 AnchorSavedState.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 24:
                AnchorSavedState state = new AnchorSavedState();
                // Same order as AnchorSavedState.writeToParcel: position, then offset.
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                return state;
            default:
                throw new IllegalStateException("Unknown parcel creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 24:
                return new AnchorSavedState[size];
            default:
                throw new IllegalStateException("Unknown parcel creator kind " + this.kind);
        }
    }
}
