package com.alteren;

/**
 * One priority's entry of SchedulerConfig: the values of datatransport's
 * SchedulerConfig.ConfigValue (delta and maxAllowedDelay), whose getters are package-private.
 */
public final class BackoffValues {
    public final long base;
    public final long max;

    public BackoffValues(long base, long max) {
        this.base = base;
        this.max = max;
    }
}
