package com.alteren;

public final class EmptyState2 implements IncompleteState {
    public final boolean active;

    public EmptyState2(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateNodeList getList() {
        return null;
    }

    @Override
    public final String toString() {
        // Gives "Empty{Active}" or "Empty{New}". getList always returns null.
        return StringBuilderUtils.appendAndClose(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
