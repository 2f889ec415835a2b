package com.alteren;

import com.alteren.network.responsedaos.ClassEventDetailsDao;

/**
 * One attendee row of a class: a reservation or a drop-in reservation, with its attendance status
 * ("waitinglist", "present", "absence" or "enrolled"), its 1-based position and, when the client
 * needs assistance, the remarks shown behind the med-kit icon.
 */
public final class ClassClientRow implements ListItem {
    public final String name;
    public final String status;
    /** The reservation id (registrationId or dropinId of the presence requests). */
    public final int id;
    /** The customer id; used as the recipient of class messages. */
    public final Integer clientId;
    public final boolean dropIn;
    /** The remarks, or null when the client needs no assistance. */
    public final String medKit;
    public final int index;
    public final ClassEventDetailsDao.ReservationBaseClass reservation;
    public final ClassEventDetailsDao.ClassEventDetails eventDetails;

    public ClassClientRow(String name, String status, int id, Integer clientId, boolean dropIn, String medKit, int index,
                          ClassEventDetailsDao.ReservationBaseClass reservation, ClassEventDetailsDao.ClassEventDetails eventDetails) {
        this.name = name;
        this.status = status;
        this.id = id;
        this.clientId = clientId;
        this.dropIn = dropIn;
        this.medKit = medKit;
        this.index = index;
        this.reservation = reservation;
        this.eventDetails = eventDetails;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ClassClientRow(name=" + name + ", status=" + status + ", id=" + id + ", clientId=" + clientId
                + ", dropIn=" + dropIn + ", index=" + index + ")";
    }
}
