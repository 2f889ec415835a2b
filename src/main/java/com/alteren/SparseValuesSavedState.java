/*
 * Saved view state that carries a SparseArray of Parcelables alongside the superclass state.
 * writeToParcel writes a count, then the keys as an int array, then the values as a Parcelable
 * array. The Parcel constructor reads them back in that same order to rebuild the array, and
 * CREATOR is the Parcelable.Creator used for restoring.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SparseValuesSavedState extends AbsSavedState {

    public static final Parcelable.Creator<SparseValuesSavedState> CREATOR = new SavedStateCreator(4);
    public SparseArray sparseValues;

    public SparseValuesSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int i = parcel.readInt();
        // Keys and values are paired by index. For example, count 2, keys [5, 9] and values [a, b]
        // rebuild {5→a, 9→b}.
        int[] iArr = new int[i];
        parcel.readIntArray(iArr);
        Parcelable[] parcelableArray = parcel.readParcelableArray(classLoader);
        this.sparseValues = new SparseArray(i);
        for (int i2 = 0; i2 < i; i2++) {
            // keyAt returns keys in ascending order when writing, so append receives them already
            // sorted.
            this.sparseValues.append(iArr[i2], parcelableArray[i2]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.sparseValues;
        // A null array is written as count 0 with empty arrays, so restoring yields an empty,
        // non-null SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.sparseValues.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.sparseValues.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }

    /**
     * sparseValues starts null here, and writeToParcel treats null as empty.
     */
    public SparseValuesSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
