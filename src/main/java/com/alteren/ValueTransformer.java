package com.alteren;

public interface ValueTransformer extends kotlin.Function {

    /**
     * Takes three arguments plus a SuspendTripleAdapter continuation.
     */
    Object apply(Object first, Object second,  Object third, SuspendTripleAdapter continuation);
}
