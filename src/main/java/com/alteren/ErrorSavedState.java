/*
 * Saves an error text and an error flag together with the parent view state. The text is written
 * first and then the flag as a 0/1 int, and the Parcel constructor reads them back in that same
 * order.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new SavedStateCreator(17);
    public CharSequence errorText;
    public boolean hasError;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any stored value other than 1 reads back as false.
        this.hasError = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.errorText, parcel, i);
        parcel.writeInt(this.hasError ? 1 : 0);
    }

    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.errorText) + "}";
    }

    /**
     * Wraps only the superclass state. errorText stays null and hasError stays false until they
     * are assigned.
     */
    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
