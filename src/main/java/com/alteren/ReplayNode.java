package com.alteren;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A node of LinkedReplayBuffer's list, pointing to the next one; stands for RxJava's
 * package-private ObservableReplay.Node.
 */
public final class ReplayNode extends AtomicReference<ReplayNode> {
    public final Object value;

    public ReplayNode(Object value) {
        this.value = value;
    }
}
