/*
 * Saves a string-keyed map of Bundles alongside the parent view state. writeToParcel writes the
 * entry count, then all keys, then all Bundles. The Parcel constructor reads them back in exactly
 * that order and pairs each key with its Bundle by index.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new SavedStateCreator(6);
  public final SimpleArrayMap states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap(0);
  }

  @Override
  public final String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    int size = states.size();
    parcel.writeInt(size);
    String[] keysString = new String[size];
    Bundle[] valuesBundle = new Bundle[size];
    for (int i1 = 0; i1 < size; i1++) {
      // Keys and values are cast to String and Bundle here, so any other type stored in states
      // throws ClassCastException when saving.
      keysString[i1] = (String) states.keyAt(i1);
      valuesBundle[i1] = (Bundle) states.valueAt(i1);
    }
    parcel.writeStringArray(keysString);
    parcel.writeTypedArray(valuesBundle, 0);
  }

  public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    int size = parcel.readInt();
    String[] keysString = new String[size];
    parcel.readStringArray(keysString);
    Bundle[] valuesBundle = new Bundle[size];
    parcel.readTypedArray(valuesBundle, Bundle.CREATOR);
    // The map is presized to the saved count before the entries are restored.
    states = new SimpleArrayMap(size);
    for (int i = 0; i < size; i++) {
      states.put(keysString[i], valuesBundle[i]);
    }
  }
}
