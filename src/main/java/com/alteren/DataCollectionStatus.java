/*
 * Value type holding the performance and crashlytics data collection states plus a session
 * sampling rate, with equals, hashCode and toString over all three fields. Both states must be
 * non-null.
 */
package com.alteren;

import com.google.firebase.sessions.DataCollectionState;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performanceState, DataCollectionState crashlyticsState, double d) {
        Intrinsics.checkNotNullParameter(performanceState, "performance");
        Intrinsics.checkNotNullParameter(crashlyticsState, "crashlytics");
        this.performance = performanceState;
        this.crashlytics = crashlyticsState;
        this.sessionSamplingRate = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        // States are compared by reference. The rate uses Double.compare, so NaN equals NaN while
        // 0.0 and -0.0 differ.
        return this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0;
    }

    public final int hashCode() {
        // Works out to (performance * 31 + crashlytics) * 31 + rate hash. Equal rates under
        // Double.compare hash equally, which keeps this consistent with equals.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
