/*
 * Carries UnderlinePageIndicator's current page through a Parcel: the view's own state is written
 * first, then the page as an int.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of UnderlinePageIndicator: the current page.
 */
public class SavedState extends View.BaseSavedState {
    public int currentPage;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * The superclass reads its part of the parcel first, so the page must be read after it, in the
     * same order that writeToParcel writes.
     */
    public SavedState(Parcel in) {
        super(in);
        currentPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(currentPage);
    }

    /**
     * The Parcelable framework needs this static field to rebuild the state when the view is
     * restored.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
