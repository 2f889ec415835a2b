package com.alteren;

import com.alteren.network.responsedaos.EventDetailsDao;

/**
 * A class event's drop-in details were loaded (UiUpdateLambda kind 5); action is what the screen
 * asked them for, or null.
 */
public final class EventDetailsLoaded extends ClassScreenEvent {
    public final EventDetailsDao.EventDetails details;
    public final Integer action;

    public EventDetailsLoaded(EventDetailsDao.EventDetails details, Integer action) {
        this.details = details;
        this.action = action;
    }
}
