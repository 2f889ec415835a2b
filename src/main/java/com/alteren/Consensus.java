/*
 * Lets several threads agree on one decision for an operation. The first proposal stored by
 * compare-and-set wins, and every call to perform returns that same value. Subclasses supply
 * proposals through proposeValue. Each caller of perform then runs onConsensus with the agreed
 * value.
 */
package com.alteren;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.AtomicKt;
import kotlinx.coroutines.internal.OpDescriptor;
import kotlinx.coroutines.internal.Symbol;

public abstract class Consensus extends OpDescriptor {
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER;
    /**
     * Starts as NO_DECISION. Only compareAndSet from NO_DECISION writes it, so it moves away from
     * NO_DECISION at most once.
     */
    private volatile Object _consensus;

    static {
        CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    }

    public Consensus() {
        super();
        this._consensus = AtomicKt.NO_DECISION;
    }

    @Override
    public final Object perform(Object affected) {
        Object decision = Consensus.CONSENSUS_UPDATER.get(this);
        if(decision == AtomicKt.NO_DECISION) {
            Symbol proposal = this.proposeValue(affected);
            // Read again after proposing, because another thread may have decided while
            // proposeValue ran. In that case this proposal is dropped.
            decision = Consensus.CONSENSUS_UPDATER.get(this);
            if(decision == AtomicKt.NO_DECISION) {
                do {
                    if(Consensus.CONSENSUS_UPDATER.compareAndSet(this, AtomicKt.NO_DECISION, proposal)) {
                        decision = proposal;
                        break;
                    }
                    decision = Consensus.CONSENSUS_UPDATER.get(this);
                }
                while(decision == AtomicKt.NO_DECISION);
            }
        }
        this.onConsensus(affected, decision);
        return decision;
    }

    public abstract void onConsensus(Object arg1, Object arg2);

    public abstract Symbol proposeValue(Object arg1);
}
