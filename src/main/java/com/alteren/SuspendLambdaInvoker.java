/*
 * Two-argument suspend lambda that pushes a fixed value into a holder: apply builds a fresh copy
 * bound to the caller's continuation and runs its body at once. The body rethrows a failed result,
 * updates the holder and completes with Unit without suspending.
 */
package com.alteren;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendLambdaInvoker extends SuspendLambda {
    public final LiveDataHolder holder;
    public final HolderValue holderValue;

    public SuspendLambdaInvoker(LiveDataHolder holder, HolderValue holderValue, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.holderValue = holderValue;
    }

    @NotNull
    public final Continuation create(Object value, @NotNull Continuation completion) {
        return (Continuation)(new SuspendLambdaInvoker(holder, holderValue, completion));
    }

    public final Object apply(Object p1, Object p2) {
        return ((SuspendLambdaInvoker)this.create((CoroutineScope) p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        this.holder.update(this.holderValue);
        return Unit.INSTANCE;
    }
}
