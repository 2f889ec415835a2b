/*
 * Saves two ints to a Parcel, anchorPosition first and then anchorOffset, so that they can be
 * restored later. Anything that reads the Parcel back must take the two values in that same order.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnchorSavedState implements Parcelable {
    public static final Parcelable.Creator<AnchorSavedState> CREATOR = new ParcelCreators(24);
    public int anchorOffset;
    public int anchorPosition;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }

    /**
     * The label text uses the mAnchorPosition and mAnchorOffset spellings, not the field names, so
     * log searches should look for those strings.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedState{mAnchorPosition=");
        sb.append(this.anchorPosition);
        sb.append(", mAnchorOffset=");
        return sb.append(this.anchorOffset).append('}').toString();
    }
}
