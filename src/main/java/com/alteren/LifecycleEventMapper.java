/*
 * Maps a lifecycle state to the event that moves across it. Each method returns null for states
 * that have no such event, and throws if the state is null.
 */
package com.alteren;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleEventMapper {
    /**
     * Event that leaves the state downward: CREATED gives ON_DESTROY, STARTED gives ON_STOP and
     * RESUMED gives ON_PAUSE. INITIALIZED and DESTROYED give null.
     */
    public static Lifecycle.Event downFrom(Lifecycle.State lifecycleState) {
        Intrinsics.checkNotNullParameter(lifecycleState, "state");
        Lifecycle.Event event;
        switch (lifecycleState) {
            case CREATED:
                event = Lifecycle.Event.ON_DESTROY;
                break;
            case STARTED:
                event = Lifecycle.Event.ON_STOP;
                break;
            case RESUMED:
                event = Lifecycle.Event.ON_PAUSE;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }

    /**
     * Event that leaves the state upward: INITIALIZED gives ON_CREATE, CREATED gives ON_START and
     * STARTED gives ON_RESUME. RESUMED and DESTROYED give null.
     */
    public static Lifecycle.Event upFrom(Lifecycle.State lifecycleState) {
        Intrinsics.checkNotNullParameter(lifecycleState, "state");
        Lifecycle.Event event;
        switch (lifecycleState) {
            case CREATED:
                event = Lifecycle.Event.ON_START;
                break;
            case STARTED:
                event = Lifecycle.Event.ON_RESUME;
                break;
            case INITIALIZED:
                event = Lifecycle.Event.ON_CREATE;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }

    /**
     * Event that arrives at the state from below: CREATED comes from ON_CREATE, STARTED from
     * ON_START and RESUMED from ON_RESUME. Other states give null.
     */
    public static Lifecycle.Event upTo(Lifecycle.State lifecycleState) {
        Intrinsics.checkNotNullParameter(lifecycleState, "state");
        Lifecycle.Event event;
        switch (lifecycleState) {
            case CREATED:
                event = Lifecycle.Event.ON_CREATE;
                break;
            case STARTED:
                event = Lifecycle.Event.ON_START;
                break;
            case RESUMED:
                event = Lifecycle.Event.ON_RESUME;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }
}
