package com.alteren;

/**
 * What a screen keeps while its option list sheet is open (BaseFragment.pendingDialog): the screen
 * the chosen options go to (target) and how they are applied there (payload, e.g. the PairMapper
 * that turns them into a calendar filter).
 */
public final class SelectionCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SelectionCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
