/*
 * A row of a client detail form that a list shows with view type 0 and that can be written to a
 * Parcel. It holds the entered text, title and id numbers, a header flag, optional picker options,
 * a date, a country code and a number-input flag. equals, hashCode and toString cover all eight
 * fields. Parcels are read back by the creator from ParcelCreators(17), so its read order must
 * match writeToParcel.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class ClientDetail implements ListItem, Parcelable {
    public static final Parcelable.Creator<ClientDetail> CREATOR = new ParcelCreators(17);


    /**
     * May be null; writeToParcel writes a presence flag before the list.
     */
    public final ArrayList<FormOption> pickerSelections;
    public final int title;
    public final int detailId;
    public final boolean isHeader;
    /**
     * value, dateTime and countryCode can change after construction and take part in hashCode, so
     * changing them on an instance already stored in a hash set or map breaks later lookups.
     */
    public DateTime dateTime;
    public String countryCode;
    public final boolean inputIsNumber;
    public String value;

    public ClientDetail(String value,  int title,  int detailId,  boolean isHeader,  ArrayList pickerSelections,  DateTime dateTime,  String countryCode,  boolean inputIsNumber) {
        super();
        this.value = value;
        this.title = title;
        this.detailId = detailId;
        this.isHeader = isHeader;
        this.pickerSelections = pickerSelections;
        this.dateTime = dateTime;
        this.countryCode = countryCode;
        this.inputIsNumber = inputIsNumber;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientDetail)) {
            return false;
        }
        ClientDetail other = (ClientDetail) o;
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        if (title != other.title) {
            return false;
        }
        if (detailId != other.detailId) {
            return false;
        }
        if (isHeader != other.isHeader) {
            return false;
        }
        if (!Intrinsics.areEqual(pickerSelections, other.pickerSelections)) {
            return false;
        }
        if (!Intrinsics.areEqual(dateTime, other.dateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, other.countryCode)) {
            return false;
        }
        return inputIsNumber == other.inputIsNumber;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /** The entered text (value), as the save form reads it. */
    public final String getText() {
        return value;
    }

    public final DateTime getDate() {
        return dateTime;
    }

    public final ArrayList<FormOption> getOptions() {
        return pickerSelections;
    }

    @Override
    public final int hashCode() {
        String value = this.value;
        // Each step multiplies by 31, and each boolean adds 1231 or 1237, the same values
        // Boolean.hashCode uses.
        int result = ((((value == null ? 0 : value.hashCode()) * 31 + title) * 31 + detailId) * 31 + (isHeader ? 1231 : 1237)) * 31;
        ArrayList pickerSelections = this.pickerSelections;
        int result1 = (result + (pickerSelections == null ? 0 : pickerSelections.hashCode())) * 31;
        AbstractInstant dateTime = this.dateTime;
        int result2 = (result1 + (dateTime == null ? 0 : dateTime.hashCode())) * 31;
        String countryCode = this.countryCode;
        return (result2 + (countryCode != null ? countryCode.hashCode() : 0)) * 31 + (this.inputIsNumber ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ClientDetail(value=").append(value).append(", title=").append(title).append(", detailId=")
                .append(detailId).append(", isHeader=").append(isHeader).append(", pickerSelections=").append(pickerSelections).append(", dateTime=")
                .append(dateTime).append(", countryCode=").append(countryCode).append(", inputIsNumber=").append(inputIsNumber).append(')')).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.value);
        dest.writeInt(this.title);
        dest.writeInt(this.detailId);
        dest.writeInt(this.isHeader ? 1 : 0);
        ArrayList<FormOption> selections = this.pickerSelections;
        // Writes 0 for a null list; otherwise writes 1, then the size, then each option in order.
        if (selections == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(selections.size());
            for (FormOption option : selections) {
                option.writeToParcel(dest, flags);
            }
        }

        // The DateTime is written as a Serializable, including when it is null.
        dest.writeSerializable(this.dateTime);
        dest.writeString(this.countryCode);
        dest.writeInt(this.inputIsNumber ? 1 : 0);
    }

    // Bits of defaultsMask select the default (null or false) for the matching argument.
    public ClientDetail( int  title, int detailId, ArrayList pickerSelections, String countryCode, boolean inputIsNumber, int defaultsMask) {
        // The text starts as "-", the row is never a header and has no date; a mask of 80, that is
        // 16 plus 64, nulls the options and the country code but keeps inputIsNumber.
        this("-", title,detailId, false, (defaultsMask & 16) != 0 ? null : pickerSelections,  null, (defaultsMask & 64) != 0 ? null : countryCode, (defaultsMask & 128) != 0 ? false : inputIsNumber);
    }
}
