package com.alteren;

/**
 * Maps a lifecycle state to the event that leaves it or reaches it. States with no such event map
 * to null.
 */
public final class LifecycleEventMapper {
    /**
     * Gives the event that moves down out of the state. Any state other than CREATED, STARTED or
     * RESUMED yields null.
     */
    public static LifecycleEvent downFrom(LifecycleState lifecycleState) {
        NullChecks.checkParameter("state", lifecycleState);
        LifecycleEvent event;
        switch (lifecycleState) {
            case CREATED:
                event = LifecycleEvent.ON_DESTROY;
                break;
            case STARTED:
                event = LifecycleEvent.ON_STOP;
                break;
            case RESUMED:
                event = LifecycleEvent.ON_PAUSE;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }

    /**
     * Gives the event that moves up out of the state. RESUMED and any unlisted state yield null.
     */
    public static LifecycleEvent upFrom(LifecycleState lifecycleState) {
        NullChecks.checkParameter("state", lifecycleState);
        LifecycleEvent event;
        switch (lifecycleState) {
            case CREATED:
                event = LifecycleEvent.ON_START;
                break;
            case STARTED:
                event = LifecycleEvent.ON_RESUME;
                break;
            case INITIALIZED:
                event = LifecycleEvent.ON_CREATE;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }

    /**
     * Gives the event whose dispatch arrives at the state, so upTo(STARTED) equals
     * upFrom(CREATED). INITIALIZED and other unlisted states yield null.
     */
    public static LifecycleEvent upTo(LifecycleState lifecycleState) {
        NullChecks.checkParameter("state", lifecycleState);
        LifecycleEvent event;
        switch (lifecycleState) {
            case CREATED:
                event = LifecycleEvent.ON_CREATE;
                break;
            case STARTED:
                event = LifecycleEvent.ON_START;
                break;
            case RESUMED:
                event = LifecycleEvent.ON_RESUME;
                break;
            default:
                event = null;
                break;
        }
        return event;
    }
}
