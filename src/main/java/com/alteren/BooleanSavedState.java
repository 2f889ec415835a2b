package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Saved state that stores one boolean on top of the parent state. */
public final class BooleanSavedState extends AbsSavedState {
    /** The saved boolean value. */
    public boolean checked;

    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(3);

    /**
     * Restores the state from a parcel.
     *
     * @param in     The parcel to read from.
     * @param loader The classloader used to instantiate child classes.
     */
    public BooleanSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Read order must match writeToParcel: parent state first, then the boolean as an int.
        // Only exactly 1 restores true.
        checked = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }

    /**
     * Public constructor.
     *
     * @param superState The parent state to wrap.
     */
    public BooleanSavedState(Parcelable superState) {
        // checked starts false until it is set.
        super(superState);
    }
}
