package com.alteren;

import java.math.BigInteger;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value producers; {@code kind} picks what invoke() computes from {@code owner}:
 * 19 the fragment itself (LoginFragment's view model owner; 3 for ClassEditorFragment, 9 for
 * ClientSubscriptionsFragment, 12 for DashboardFragment, 14 for DropInFragment, 17 for InvoicesFragment), 20 the value of the owner producer it holds (the owner lazy; 4 for
 * ClassEditorFragment, 10 for ClientSubscriptionsFragment, 13 for DashboardFragment, 15 for DropInFragment, 18 for InvoicesFragment, 23 for RetailSubscriptionFragment); 26 the numeric value of a Version (major, minor and patch in 32-bit
 * steps).
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
            case 9:
            case 12:
            case 14:
            case 17:
            case 19:
                return this.owner;
            case 4:
            case 10:
            case 13:
            case 15:
            case 18:
            case 20:
            case 23:
                return ((Function0) this.owner).invoke();
            case 26:
                Version version = (Version) this.owner;
                return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor))
                        .shiftLeft(32).or(BigInteger.valueOf(version.patch));
            default:
                throw new IllegalStateException("Unknown lazy initializer kind " + this.kind);
        }
    }
}
