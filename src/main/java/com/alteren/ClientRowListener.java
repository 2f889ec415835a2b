package com.alteren;

/**
 * The screen that answers the clicks of a class attendee row (ClassClientRowView): the row's
 * click listeners cast it back to the attendees fragment.
 */
public interface ClientRowListener {
}
