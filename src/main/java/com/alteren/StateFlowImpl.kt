package com.alteren

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds one state value. Setting a value equal to the current one notifies nobody, and collectors
 * may see only the latest of several quick updates.
 */
class StateFlowImpl(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>, FusibleFlow<Any?> {
    @Volatile
    private var _state: Any? = initialState // value | AppUtils.NULL, accessed through stateUpdater

    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    var value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === AppUtils.NULL) null else state
        }
        set(value) {
            updateState(value ?: AppUtils.NULL)
        }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    /**
     * Only one caller fires notifications at a time. For example, sequence 0 becomes 1 while
     * firing, and a concurrent update bumps it to 3 and returns. The firer then sees 3 instead of
     * 1, loops once more, and finally sets 4.
     */
    private fun updateState(newState: Any) {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // Equality uses equals, so an equal but distinct object is not stored either.
            if (oldState == newState) return // Don't do anything if value is not changing
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 != 0) { // update is in progress
                sequence = curSequence + 2 // change sequence to notify
                return
            }
            curSequence++ // make it odd
            sequence = curSequence // update is started
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock.
           Loop until we're done firing all the changes.
         */
        while (true) {
            // Mark every collector slot as pending, resuming a collector that is waiting
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val updater = StateFlowSlot.stateUpdater
                    pending@ while (true) {
                        val state = updater.get(slot) ?: break // slot is free
                        if (state === SlotStates.PENDING) break // already pending
                        if (state === SlotStates.NONE) {
                            do {
                                // If the CAS fails because the slot changed, the outer loop
                                // rereads the new state.
                                if (updater.compareAndSet(slot, state, SlotStates.PENDING)) break@pending
                            } while (updater.get(slot) === state)
                            continue
                        }
                        // Any other state is a waiting collector. Moving it to NONE before
                        // resuming means only the winner of the CAS resumes it.
                        do {
                            if (updater.compareAndSet(slot, state, SlotStates.NONE)) {
                                (state as CancellableWaiter).resumeWith(Result.success(Unit))
                                break@pending
                            }
                        } while (updater.get(slot) === state)
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[JobKey]
            // Null means nothing has been emitted yet. Stored states are never null, so the first
            // pass always emits.
            var oldState: Any? = null // previously emitted value | AppUtils.NULL
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = stateUpdater.get(this)
                // always check for cancellation
                if (collectorJob != null && !collectorJob.isActive) throw collectorJob.getCancellationException()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === AppUtils.NULL) null else newState)
                    oldState = newState
                }
                // try fast-path without suspending first
                val pendingState = StateFlowSlot.stateUpdater.getAndSet(slot, SlotStates.NONE)!!
                if (pendingState === SlotStates.PENDING) continue
                // only suspend for new values when needed;
                // if this wait is cancelled, it bails out of this loop and the slot is freed
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val cont = CancellableWaiter(1, uCont.intercepted())
                    cont.initCancellability()
                    while (true) {
                        val updater = StateFlowSlot.stateUpdater
                        // If the CAS fails and the slot is no longer NONE, an updater marked it
                        // PENDING meanwhile. Resuming at once keeps that update from being missed.
                        if (updater.compareAndSet(slot, SlotStates.NONE, cont)) break
                        if (updater.get(slot) !== SlotStates.NONE) {
                            cont.resumeWith(Result.success(Unit))
                            break
                        }
                    }
                    cont.getResult()
                }
            }
        } finally {
            // Runs on cancellation and on a collector exception too, so the slot is always
            // returned.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()
    /**
     * Initial room for two collectors.
     */
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    /**
     * The listed capacity and overflow pairs return this flow unchanged. Any other request wraps
     * it in ChannelFlowOperatorImpl.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
        when {
            (capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST ||
                (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND -> this
            else -> ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow)
        }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
