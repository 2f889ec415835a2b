/*
 * Kotlin one-argument function that receives a Throwable, which it ignores, and releases the
 * owner. Variant 0 only calls release(null). Any other variant first clears the owner's field
 * through STATE_UPDATER. The registration.getClass() calls throw if registration is null.
 */
package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisposeOnCancelHandler extends Lambda implements Function1 {
    public final int variant;
    public final RegistrationOwner owner;
    public final Registration registration;

    public DisposeOnCancelHandler(RegistrationOwner registrationOwner, Registration registration, int i) {
        super(1);
        this.variant = i;
        this.owner = registrationOwner;
        this.registration = registration;
    }

    @Override // com.alteren.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.variant) {
            case 0:
                this.registration.getClass();
                this.owner.release(null);
                return Unit.INSTANCE;
            default:
                this.registration.getClass();
                // Clears the owner's state before release runs, so release sees it already null.
                RegistrationOwner.STATE_UPDATER.set(this.owner, null);
                this.owner.release(null);
                return Unit.INSTANCE;
        }
    }
}
