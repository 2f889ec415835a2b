/*
 * A job-state node that lives either as a job's only state or inside the job's linked nodeList,
 * and removes itself from there on dispose. dispose loops over the job's current state. When the
 * job holds this node alone, it swaps the state back to JobStates.EMPTY_ACTIVE. When the state
 * carries a nodeList, it unlinks the node lock-free by replacing its next reference with a
 * RemovedMarker. Subclasses supply handle.
 */
package com.alteren

abstract class JobChildNode : LinkedNode(), Disposable, JobState, (Throwable?) -> Unit {
    /**
     * lateinit: dispose, getParent and toString throw UninitializedPropertyAccessException if they
     * run before this is assigned.
     */
    lateinit var job: JobCore

    final override fun isActive(): Boolean = true

    final override val nodeList: NodeChain? get() = null

    final override fun dispose() {
        val job = job
        while (true) {
            val state = job.currentState()
            if (state !is JobChildNode) {
                if (state is JobState && state.nodeList != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        val next = nextNode()
                        if (next is RemovedMarker) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as LinkedNode
                        val removedRefUpdater = LinkedNode.removedRefUpdater
                        var removed = removedRefUpdater.get(next) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(next)
                            removedRefUpdater.lazySet(next, removed)
                        }
                        // The CAS is retried while next still follows this node; if the successor
                        // changed, the outer loop reads the new one.
                        do {
                            val nextUpdater = LinkedNode.nextUpdater
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.finishRemoval()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // The job holds only this node: reset it to the empty state
            val emptyState = JobStates.EMPTY_ACTIVE
            do {
                val stateUpdater = JobCore.stateUpdater
                if (stateUpdater.compareAndSet(job, state, emptyState)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    open fun getParent(): JobHandle = job

    final override fun toString(): String =
        javaClass.simpleName + "@" + hexAddress(this) + "[job@" + hexAddress(job) + "]"

    abstract fun handle(cause: Throwable?)
}
