/*
 * A failure result holding a throwable, possibly null, and compared by it: two Closed with equal
 * or both-null throwables are equal, and null hashes to 0.
 */
package com.alteren;

import kotlin.jvm.internal.Intrinsics;

public final class Closed extends FailureResult {

    public final Throwable throwable;

    public Closed(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.throwable + ")";
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.throwable;
        return this.throwable != null ? throwable.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof Closed && Intrinsics.areEqual(this.throwable, ((Closed) object).throwable);
    }

}
