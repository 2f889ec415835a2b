/*
 * Immutable row for a calendar list that pairs a display color, time range text and class name
 * with the underlying class event and an optional trainer image URL. It reports view type 0 to the
 * list, can be written to a Parcel, and is compared by value across all five fields.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

import com.alteren.network.responsedaos.ClassEventsDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRowModel implements ListItem, Parcelable {

    /**
     * Rebuilds instances from a Parcel, so it has to read the fields back in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<CalendarRowModel> CREATOR = new CalendarRowModelCreator();
    public final int circleColor;
    public final String timeRange;
    public final String className;

    public final ClassEventsDao.ClassEvent classEvent ;
    public final String trainerImageUrl;

    /**
     * The color is stored unchanged as an int; the two strings and the event are checked for null,
     * while the image URL may be null.
     */
    public CalendarRowModel(int circle_color, @NotNull String timeRange,
    @NotNull String className,
    @NotNull ClassEventsDao.ClassEvent classEvent,
    @Nullable String trainerImageUrl
    ) {
        super();
        Intrinsics.checkNotNullParameter(timeRange, "timeRange");
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(classEvent, "classEvent");
        this.circleColor = circle_color;
        this.timeRange = timeRange;
        this.className = className;
        this.classEvent = classEvent;
        this.trainerImageUrl = trainerImageUrl;
    }
    public int getViewType() {
        return 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is color, time range, class name, the event's own parcel data, then the URL;
     * changing it without changing the creator would misread every field after the change.
     */
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.circleColor);
        dest.writeString(this.timeRange);
        dest.writeString(this.className);
        this.classEvent.writeToParcel(dest, flags);
        dest.writeString(this.trainerImageUrl);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CalendarRowModel)) {
            return false;
        } else {
            CalendarRowModel that = (CalendarRowModel)other;
            if (this.circleColor != that.circleColor) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeRange, that.timeRange)) {
                return false;
            } else if (!Intrinsics.areEqual(this.className, that.className)) {
                return false;
            } else if (!Intrinsics.areEqual(this.classEvent, that.classEvent)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.trainerImageUrl, that.trainerImageUrl);
            }
        }
    }

    public int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, with a null URL
        // contributing 0; for example, color 1 with every other hash 0 gives 31^4 = 923521.
        return ((((this.circleColor * 31 + this.timeRange.hashCode()) * 31 + this.className.hashCode()) * 31 + this.classEvent.hashCode()) * 31) + (this.trainerImageUrl == null ? 0 : this.trainerImageUrl.hashCode());
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CalendarRowModel(circleColor=");
        builder.append(this.circleColor);
        builder.append(", timeRange=");
        builder.append(this.timeRange);
        builder.append(", className=");
        builder.append(this.className);
        builder.append(", classEvent=");
        builder.append(this.classEvent);
        builder.append(", trainerImageUrl=");
        return builder.append(this.trainerImageUrl).append(')').toString();
    }
}
