package com.alteren;

import kotlinx.coroutines.internal.Symbol;

/**
 * The constants of a SemaphoreSegment (private in kotlinx's Semaphore.kt): the slots a segment
 * holds and the marker of a cancelled slot.
 */
public final class SemaphoreSymbols {
    public static final int SEGMENT_SIZE = 16;
    public static final Symbol SLOT_MARKER = new Symbol("CANCELLED");

    private SemaphoreSymbols() {
    }
}
