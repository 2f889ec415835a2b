package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a TagListBundle. The bundle only writes and reads it, so it carries no fields.
 */
public final class TagListItem implements Parcelable {
    public static final Parcelable.Creator<TagListItem> CREATOR = new ParcelCreators(29);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
