/*
 * Holds an owner together with two sets that start empty, one for registered entries and one for
 * removed ones.
 */
package com.alteren;

import java.util.HashSet;

public final class ListenerRegistry {
    public final ListenerOwner owner;
    public final HashSet registered;
    public final HashSet removed;

    public ListenerRegistry(final ListenerOwner owner) {
        this.registered = new HashSet();
        this.removed = new HashSet();
        this.owner = owner;
    }
}
