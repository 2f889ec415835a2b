package com.alteren;

import java.util.ArrayList;

/**
 * The attendee rows (ClassClientRow) of the class, waiting-list rows last.
 */
public final class AttendeesLoaded extends ClassDetailsResult {
    public final ArrayList attendees;

    public AttendeesLoaded(ArrayList attendees) {
        this.attendees = attendees;
    }

    @Override
    public String toString() {
        return "AttendeesLoaded(attendees=" + attendees + ")";
    }
}
