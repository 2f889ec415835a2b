package com.alteren;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendLambdaInvoker extends SuspendLambdaBase implements PairMapper {
    public final LiveDataHolder holder;
    public final HolderValue holderValue;

    public SuspendLambdaInvoker(LiveDataHolder holder, HolderValue holderValue, CoroutineContinuation completion) {
        // Arity 2: a scope and a continuation.
        super(2, completion);
        this.holder = holder;
        this.holderValue = holderValue;
    }

    @NotNull
    public final CoroutineContinuation create(Object value, @NotNull CoroutineContinuation completion) {
        return (CoroutineContinuation)(new SuspendLambdaInvoker(holder, holderValue, completion));
    }

    public final Object apply(Object p1, Object p2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((SuspendLambdaInvoker)this.create((CoroutineScopeHandle) p1, (CoroutineContinuation)p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the holder is touched.
        ViewFinder.throwOnFailure($result);
        // Never suspends: it applies the update and returns Unit directly.
        this.holder.update(this.holderValue);
        return UnitValue.INSTANCE;
    }
}
