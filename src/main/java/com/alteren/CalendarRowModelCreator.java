/*
 * Rebuilds a CalendarRowModel from a Parcel, reading its fields strictly in write order and
 * handing the class event to ClassEvent's own CREATOR.
 */
package com.alteren;

import android.os.Parcel;
import android.os.Parcelable;

import com.alteren.network.responsedaos.ClassEventsDao;

/**
 * Reads a CalendarRowModel in the order CalendarRowModel.writeToParcel writes it: circleColor,
 * timeRange, className, class event, trainerImageUrl.
 */
public final class CalendarRowModelCreator implements Parcelable.Creator<CalendarRowModel> {
    @Override
    public CalendarRowModel createFromParcel(Parcel parcel) {
        int circleColor = parcel.readInt();
        String timeRange = parcel.readString();
        String className = parcel.readString();
        // The event's CREATOR must read exactly what its writeToParcel wrote, or the trailing
        // readString starts mid-event.
        ClassEventsDao.ClassEvent classEvent = ClassEventsDao.ClassEvent.CREATOR.createFromParcel(parcel);
        return new CalendarRowModel(circleColor, timeRange, className, classEvent, parcel.readString());
    }

    @Override
    public CalendarRowModel[] newArray(int size) {
        // Returns an array of nulls for Parcel to fill.
        return new CalendarRowModel[size];
    }
}
