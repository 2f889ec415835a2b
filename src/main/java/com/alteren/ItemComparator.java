package com.alteren;

import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.ClientReservationsDao;

import java.util.Comparator;

/**
 * Orders list items; kind 1: class events by start (occuranceDate, an ISO date, so text order is
 * time order; a missing date comes first); kind 2: client reservations by date.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Kind 2: a client's reservations by date (an ISO date too), earliest first
        // (CallbackHandler kind 6).
        if (kind == 2) {
            return ((ClientReservationsDao.ClientReservation) first).getDate().compareTo(((ClientReservationsDao.ClientReservation) second).getDate());
        }
        String a = ((ClassEventsDao.ClassEvent) first).getOccuranceDate();
        String b = ((ClassEventsDao.ClassEvent) second).getOccuranceDate();
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }
}
