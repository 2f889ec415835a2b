package com.alteren;

public final class StateContinuation extends wj {

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Cb0.f(null, null, this);
    }

    public StateContinuation(uj continuation) {
        super(continuation);
    }

    public StateHolder2 stateHolder;
}
