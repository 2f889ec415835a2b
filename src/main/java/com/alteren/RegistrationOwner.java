package com.alteren;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * What DisposeOnCancelHandler lets go when a waiting registration is cancelled (in kotlinx, a
 * mutex, whose owner updater is private): state is whom it is held for, STATE_UPDATER sets it,
 * release lets the holder go.
 */
public abstract class RegistrationOwner {
    public static final AtomicReferenceFieldUpdater<RegistrationOwner, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(RegistrationOwner.class, Object.class, "state");

    public volatile Object state;

    public abstract void release(Object owner);
}
