/*
 * Screen event that carries the future events for a class, with an optional client and group. It
 * gives value equality, hashing and a readable string over all three fields.
 */
package com.alteren;

import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the future events received for a class, with its optional client and group.
 */
public final class FutureEventsForClassReceived extends ClassScreenEvent {
    public final ArrayList futureEvents;

    /**
     * client and group may be null, and equals, hashCode and toString all accept that;
     * futureEvents must be non-null, since hashCode calls its hashCode directly.
     */
    public final ClientsDao.Client client;

    public final ClassEventDetailsDao.Group group;

    public FutureEventsForClassReceived(ArrayList futureEvents, ClientsDao.Client client, ClassEventDetailsDao.Group group) {
        super();
        this.futureEvents = futureEvents;
        this.client = client;
        this.group = group;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FutureEventsForClassReceived)) {
            return false;
        }
        FutureEventsForClassReceived futureEventsForClassReceived = (FutureEventsForClassReceived) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals, so the lists
        // compare by their contents.
        if (!Intrinsics.areEqual(this.futureEvents, futureEventsForClassReceived.futureEvents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.client, futureEventsForClassReceived.client)) {
            return false;
        }
        return Intrinsics.areEqual(this.group, futureEventsForClassReceived.group);
    }

    @Override
    public final int hashCode() {
        // The field hashes fold as ((events * 31) + client) * 31 + group, with a null field
        // counted as 0. For hashes 1, 2 and 3: 31 + 2 = 33, 33 * 31 = 1023, 1023 + 3 = 1026.
        int hashCode = this.futureEvents.hashCode() * 31;
        ClientsDao.Client client = this.client;
        int iHashCode = (hashCode + (client == null ? 0 : client.hashCode())) * 31;
        ClassEventDetailsDao.Group group = this.group;
        return iHashCode + (group != null ? group.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FutureEventsForClassReceived(futureEvents=" + this.futureEvents + ", client=" + this.client + ", group=" + this.group + ")";
    }
}
