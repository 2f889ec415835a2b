/*
 * Coroutine body that reloads the add-client view model with true and ignores the string it
 * receives.
 */
package com.alteren;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClassLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddClientViewModel viewModel;

    public ClassLoadLambda(AddClientViewModel addClientViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addClientViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClassLoadLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        this.viewModel.reload(true);
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once with Unit,
     * so the reload finishes before Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Continuation continuation = (Continuation) obj2;
        ClassLoadLambda classLoadLambda = new ClassLoadLambda(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        classLoadLambda.invokeSuspend(unit);
        return unit;
    }
}
