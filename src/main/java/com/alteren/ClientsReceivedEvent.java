/*
 * Event value carrying a list of clients; it is compared, hashed and printed by that list alone.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ClientsReceivedEvent extends ClientsEvent {
    /**
     * Kept by reference, so later changes to the list show in equals, hashCode and toString.
     */
    public final ArrayList clients;

    public ClientsReceivedEvent(ArrayList arrayList) {
        this.clients = arrayList;
    }

    /**
     * Two events are equal when Intrinsics.areEqual accepts their client lists. The concrete class must be
     * ClientsReceivedEvent or a subtype.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientsReceivedEvent)) {
            return false;
        }
        ClientsReceivedEvent clientsreceivedevent = (ClientsReceivedEvent) obj;
        if (!Intrinsics.areEqual(this.clients, clientsreceivedevent.clients)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList arraylist = this.clients;
        // A null list hashes to 0, and two events with null lists are equal, so hashCode stays
        // consistent with equals.
        if (arraylist == null) {
            return 0;
        }
        return arraylist.hashCode();
    }

    @Override
    public final String toString() {
        // A list [a, b] prints as ClientsReceivedEvent(clients=[a, b]), and a null list as
        // clients=null.
        StringBuilder sb = new StringBuilder("ClientsReceivedEvent(clients=");
        return sb.append(this.clients).append(')').toString();
    }
}
