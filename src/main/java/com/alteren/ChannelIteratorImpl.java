/*
 * Iterates over a segmented channel buffer in two steps: hasNext2 fetches one element and stores
 * it, and next hands it out. hasNext2 claims receive slots by atomically bumping the channel's
 * receiver counter and finds the segment and cell for each slot. It then either takes an element
 * at once or parks a claimed continuation in the cell, with this object as the waiter. nextElement
 * carries the result between the two calls, so next must follow a hasNext2 that returned or
 * resumed with true.
 */
package com.alteren;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements CancellableWaiter {
    /**
     * Set only while hasNext2 waits inside a cell and cleared once an element or a close is
     * delivered; onCancellation reads it.
     */
    public ResumableContinuation continuation;
    public final ChannelCore channel;
    /**
     * Holds NO_RESULT between iterations, a received element after a successful hasNext2, or
     * CLOSED once the channel was found closed.
     */
    public Object nextElement;

    public ChannelIteratorImpl(ChannelCore channel) {
        this.channel = channel;
        this.nextElement = ChannelSymbols.NO_RESULT;
    }

    public final Object hasNext2(SuspendFrame frame) {
        try {
            AtomicReferenceFieldUpdater receiveSegment = ChannelCore.RECEIVE_SEGMENT;
            ChannelCore chan = this.channel;
            BufferSegment op = (BufferSegment) receiveSegment.get(chan);
            Boolean result;
            while (!chan.isClosedForReceive()) {
                // Every attempt takes a fresh slot, even one that then fails. The slot splits into
                // segment and cell: with a segment size of 32, index 70 gives segment 2, cell 6.
                long receiveIndex = ChannelCore.RECEIVERS.getAndIncrement(chan);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                long segmentId = receiveIndex / segmentSize;
                int cell = (int) (receiveIndex % segmentSize);
                // Moves to the segment that holds this slot; a null result makes the loop try
                // again with a new slot.
                if (op.id != segmentId) {
                    BufferSegment found = chan.findSegmentReceive(segmentId, op);
                    if (found == null) {
                        continue;
                    }
                    op = found;
                }
                Object received = chan.updateCellReceive(op, cell, receiveIndex, null);
                MarkerSymbol suspended = ChannelSymbols.SUSPENDED;
                if (received == suspended) {
                    throw new IllegalStateException("unreachable");
                }
                MarkerSymbol failed = ChannelSymbols.CELL_FAILED;
                // A failed cell is skipped: earlier segments are cleaned only when this slot is
                // below the senders counter, then a new slot is tried.
                if (received == failed) {
                    if (receiveIndex < chan.getSendersCounter()) {
                        op.cleanPrev();
                    }
                    continue;
                }
                // When the cell requires suspension, the same slot is tried again with this
                // iterator registered as waiter on a claimed continuation.
                if (received == ChannelSymbols.SUSPEND_REQUIRED) {
                    // Suspends until an element arrives or the channel is closed
                    ChannelCore waitChannel = this.channel;
                    ResumableContinuation cont = ThemeAttrs.claimCancellable(Interception.intercepted(frame));
                    await: {
                        Object obj2;
                        Throwable throwable;
                        try {
                            // Stored before the cell update so that a sender filling the cell can
                            // find and resume this continuation.
                            this.continuation = cont;
                            obj2 = waitChannel.updateCellReceive(op, cell, receiveIndex, this);
                            // The waiter now sits in the cell; cancellation must clear exactly
                            // this segment and cell.
                            if (obj2 == suspended) {
                                onCancellation(op, cell);
                                break await;
                            }
                        } catch (Throwable t) {
                            throwable = t;
                            // On any exception the claimed continuation is released before
                            // rethrowing.
                            cont.releaseClaimed();
                            throw throwable;
                        }
                        UndeliveredElementHandler handler = null;
                        SuspendScope scope = cont.context;
                        Function1 onUndelivered = waitChannel.onUndeliveredElement;
                        try {
                            Boolean resultValue;
                            if (obj2 == failed) {
                                if (receiveIndex < waitChannel.getSendersCounter()) {
                                    op.cleanPrev();
                                }
                                BufferSegment seg2 = (BufferSegment) ChannelCore.RECEIVE_SEGMENT.get(waitChannel);
                                Object next;
                                // Repeats the fast path while registered as waiter; each round
                                // takes a new slot until an element arrives, the waiter parks, or
                                // the channel closes.
                                while (true) {
                                    // Closed: the parked continuation resumes with false when
                                    // there is no cause, or with the cause as a failure.
                                    if (waitChannel.isClosedForReceive()) {
                                        ResumableContinuation current = this.continuation;
                                        pB.m(current);
                                        this.continuation = null;
                                        this.nextElement = ChannelSymbols.CLOSED;
                                        Throwable th = chan.getCloseCause();
                                        if (th == null) {
                                            current.resumeWith(Boolean.FALSE);
                                            break await;
                                        }
                                        current.resumeWith(ViewFinder.createFailure(th));
                                        break await;
                                    }
                                    long receiveIndex2 = ChannelCore.RECEIVERS.getAndIncrement(waitChannel);
                                    long segmentSize2 = ChannelSymbols.SEGMENT_SIZE;
                                    long segmentId2 = receiveIndex2 / segmentSize2;
                                    int cell2 = (int) (receiveIndex2 % segmentSize2);
                                    if (seg2.id != segmentId2) {
                                        BufferSegment found = waitChannel.findSegmentReceive(segmentId2, seg2);
                                        if (found == null) {
                                            continue;
                                        }
                                        seg2 = found;
                                    }
                                    next = waitChannel.updateCellReceive(seg2, cell2, receiveIndex2, this);
                                    if (next == ChannelSymbols.SUSPENDED) {
                                        onCancellation(seg2, cell2);
                                        break await;
                                    }
                                    if (next != ChannelSymbols.CELL_FAILED) {
                                        break;
                                    }
                                    if (receiveIndex2 < waitChannel.getSendersCounter()) {
                                        seg2.cleanPrev();
                                    }
                                }
                                if (next == ChannelSymbols.SUSPEND_REQUIRED) {
                                    throw new IllegalStateException("unexpected");
                                }
                                seg2.cleanPrev();
                                this.nextElement = next;
                                this.continuation = null;
                                resultValue = Boolean.TRUE;
                                // With an undelivered-element callback, the resume carries a
                                // handler so an element that cannot be delivered still reaches
                                // that callback.
                                if (onUndelivered != null) {
                                    handler = new UndeliveredElementHandler(onUndelivered, next, scope);
                                }
                            } else {
                                op.cleanPrev();
                                this.nextElement = obj2;
                                this.continuation = null;
                                resultValue = Boolean.TRUE;
                                if (onUndelivered != null) {
                                    handler = new UndeliveredElementHandler(onUndelivered, obj2, scope);
                                }
                            }
                            cont.resume(resultValue, handler);
                            break await;
                        } catch (Throwable t) {
                            throwable = t;
                        }
                        cont.releaseClaimed();
                        throw throwable;
                    }
                    // Yields the suspension marker while parked, or the value already resumed
                    // with.
                    Object outcome = cont.getResult();
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return outcome;
                }
                op.cleanPrev();
                this.nextElement = received;
                result = Boolean.TRUE;
                return result;
            }
            // Closed channel: false on a normal close, otherwise the close cause is thrown.
            this.nextElement = ChannelSymbols.CLOSED;
            Throwable th2 = chan.getCloseCause();
            if (th2 != null) {
                int debugLevel = DebugFlags.level;
                throw th2;
            }
            result = Boolean.FALSE;
            return result;
        } catch (Throwable err) {
            throw sneakyThrow(err);
        }
    }

    /**
     * The generic cast lets any Throwable, checked or not, leave a method that does not declare
     * it.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        throw (E)error;
    }

    /**
     * Passes the cell location to the parked continuation on cancellation; does nothing when no
     * waiter is parked.
     */
    @Override
    public final void onCancellation(SegmentBase segment, int index) {
        ResumableContinuation continuation;
        if ((continuation = this.continuation) != null) {
            continuation.invokeOnCancellation(segment, index);
        }
    }

    /**
     * Resets nextElement to NO_RESULT before returning, so a second next without hasNext2 throws
     * IllegalStateException; a stored CLOSED throws the channel's receive exception instead.
     */
    public final Object next() {
        try {
        Object element = this.nextElement;
        MarkerSymbol noResult = ChannelSymbols.NO_RESULT;
        if (element != noResult) {
            this.nextElement = noResult;
            if (element == ChannelSymbols.CLOSED) {
                Throwable cause = this.channel.getReceiveException();
                int debugLevel = DebugFlags.level;
                throw cause;
            }
            return element;
        }
        throw new IllegalStateException("`hasNext()` has not been invoked");
        } catch (Throwable err) {
            throw sneakyThrow(err);
        }
    }
}
