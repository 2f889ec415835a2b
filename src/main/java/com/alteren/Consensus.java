package com.alteren;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A decision that settles once to the first proposal stored. Every caller then acts on that same
 * decided value.
 */
public abstract class Consensus extends AtomicOperation {
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER;
    private volatile Object _consensus;

    static {
        CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    }

    public Consensus() {
        super();
        this._consensus = ConcurrencyHelpers.NO_DECISION;
    }

    @Override
    public final Object perform(Object affected) {
        Object decision = Consensus.CONSENSUS_UPDATER.get(this);
        if(decision == ConcurrencyHelpers.NO_DECISION) {
            // Several threads may each call proposeValue, but only one proposal is stored.
            MarkerSymbol proposal = this.proposeValue(affected);
            // Re-read after proposing, so the compare-and-set is skipped if another thread decided
            // meanwhile.
            decision = Consensus.CONSENSUS_UPDATER.get(this);
            if(decision == ConcurrencyHelpers.NO_DECISION) {
                do {
                    if(Consensus.CONSENSUS_UPDATER.compareAndSet(this, ConcurrencyHelpers.NO_DECISION, proposal)) {
                        decision = proposal;
                        break;
                    }
                    // On a lost compare-and-set, this caller adopts the winner's decision instead
                    // of its own proposal.
                    decision = Consensus.CONSENSUS_UPDATER.get(this);
                }
                while(decision == ConcurrencyHelpers.NO_DECISION);
            }
        }
        // Runs on every call, including calls made after the decision was settled.
        this.onConsensus(affected, decision);
        return decision;
    }

    public abstract void onConsensus(Object arg1, Object arg2);

    public abstract MarkerSymbol proposeValue(Object arg1);
}
