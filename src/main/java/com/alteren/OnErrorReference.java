package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference viewModel::onError, given as the failure callback of a request: it hands
 * the error to the view model's onError. kind only tells the call sites apart.
 */
public final class OnErrorReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public OnErrorReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public OnErrorReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this(arity, receiver, owner, name, signature, flags, 0);
    }

    @Override
    public Object invoke(Object error) {
        ((ReactiveViewModel) this.receiver).onError((ErrorResult) error);
        return Unit.INSTANCE;
    }
}
