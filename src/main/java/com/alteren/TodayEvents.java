/*
 * An immutable pair of a count and a list of today's events, with equals, hashCode and toString
 * covering both fields.
 */
package com.alteren;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TodayEvents {
    public final int count;
    public final ArrayList todayEvents;

    public TodayEvents(int count, ArrayList todayEvents) {
        super();
        this.count = count;
        this.todayEvents = todayEvents;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TodayEvents)) {
            return false;
        }
        TodayEvents other = (TodayEvents) o;
        int count = other.count;
        if (this.count != count) {
            return false;
        }
        if (!Intrinsics.areEqual(todayEvents, other.todayEvents)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list must be non-null here, although equals accepts null; count 2 with an empty list
        // gives 1 + 62 = 63.
        int result = count * 31;
        return todayEvents.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TodayEvents(count=").append(count).append(", todayEvents=").append(todayEvents).append(')').toString();
    }
}
