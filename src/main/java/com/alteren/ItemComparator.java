package com.alteren;

import com.alteren.network.responsedaos.ClassEventsDao;

import java.util.Comparator;

/**
 * Orders list items; kind 1: class events by start (occuranceDate, an ISO date, so text order is
 * time order; a missing date comes first).
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((ClassEventsDao.ClassEvent) first).getOccuranceDate();
        String b = ((ClassEventsDao.ClassEvent) second).getOccuranceDate();
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }
}
