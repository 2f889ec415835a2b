/*
 * Immutable message carrying a list of events, with equality and hashing based on the list's
 * contents.
 */
package com.alteren;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EventsArrived extends AbstractMarker3 {
    public final ArrayList events;

    public EventsArrived(ArrayList events) {
        this.events = events;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EventsArrived)) {
            return false;
        } else {
            EventsArrived other = (EventsArrived) o;
            // Intrinsics.areEqual also accepts a null list on either side, but hashCode below
            // needs a non-null list.
            return !Intrinsics.areEqual(this.events, other.events) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "EventsArrived(events=" + this.events + ')';
    }
}
