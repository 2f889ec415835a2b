/*
 * Parcelable pair made of a string list and a TagListItem list. The constructor reads the fields
 * in the order writeToParcel writes them, so the two must stay in step.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TagListBundle implements Parcelable {

    public static final Creator<TagListBundle> CREATOR = new ParcelCreators(9);
    public final ArrayList<String> tags;
    public final ArrayList<TagListItem> items;

    public TagListBundle(Parcel parcel) {
        this.tags = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(TagListItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.items);
    }
}
