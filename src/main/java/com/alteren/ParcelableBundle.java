package com.alteren;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding extras, feature values, flags and config data.
 */
public final class ParcelableBundle extends SafeParcelableBase
{
    public static final Parcelable.Creator<ParcelableBundle> CREATOR;
    public Bundle extras;
    public FeatureInfo[] values;
    public int flags;
    public ConfigData info;
    
    static {
        CREATOR = new ParcelableCreators(0);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int parcelFlags) {
        // finishHeader later fills in the total length at headerPosition, so every field is
        // written between the two calls.
        final int headerPosition = FormFields.beginHeader(parcel, 20293);
        FormFields.writeBundle(parcel, 1, this.extras);
        FormFields.writeTypedArray(parcel, 2, this.values, parcelFlags);
        // The int field has an explicit 4-byte header; field ids 1 to 4 must match what the reader
        // expects.
        FormFields.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        FormFields.writeParcelable(parcel, 4, this.info, parcelFlags);
        FormFields.finishHeader(parcel, headerPosition);
    }
}
