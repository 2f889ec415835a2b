package com.alteren;

public interface ValueTransformer extends kotlin.Function {

    /**
     * Takes three arguments plus a continuation.
     */
    Object apply(Object first, Object second,  Object third, kotlin.coroutines.Continuation continuation);
}
