package com.alteren;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A fixed-size segment of semaphore slots.
 */
public final class SemaphoreSegment extends LinkedSegment {
    

    public SemaphoreSegment(final long n, final SemaphoreSegment s, final int n2) {
        super(n, s, n2);
        // Always SEGMENT_SIZE slots, matching what getSize reports.
        this.slots = new AtomicReferenceArray(SemaphoreSymbols.SEGMENT_SIZE);
    }
    
    public final AtomicReferenceArray slots;
    
    @Override
    public final int getSize() {
        return SemaphoreSymbols.SEGMENT_SIZE;
    }
    
    @Override
    public final void setSlot(final int n, final SuspendScope scope) {
        this.slots.set(n, SemaphoreSymbols.SLOT_MARKER);
        this.onSlotCleaned();
    }
    
    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }
}
