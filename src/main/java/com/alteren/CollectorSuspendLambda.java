package com.alteren;

/**
 * Flow stage that forwards collection to its source unchanged.
 */
public final class CollectorSuspendLambda extends FlowOperatorBase
{
    @Override
    public final FlowStage createChild(final SuspendScope suspendScope, final int n, final OverflowMode overflowMode) {
        return new CollectorSuspendLambda(this.source, suspendScope, n, overflowMode);
    }
    
    @Override
    public final StateCollector getScope() {
        return this.source;
    }
    
    @Override
    public final Object collectSuspend(final ValueCollector collector, final ResumeHandle continuation) {
        final Object s = this.source.collect(collector, continuation);
        // The suspended marker must pass through unchanged; any other outcome is reported as
        // VoidResult.
        if (s == SuspendMarker.COROUTINE_SUSPENDED) {
            return s;
        }
        return VoidResult.INSTANCE;
    }
    
    public CollectorSuspendLambda(final StateCollector source, final SuspendScope suspendScope, final int n, final OverflowMode overflowMode) {
        super(source, suspendScope, n, overflowMode);
    }
}
