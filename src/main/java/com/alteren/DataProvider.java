package com.alteren;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * getData exposes state. fetch takes a mapper and a continuation.
 */
public interface DataProvider {
    Flow getData();

    Object fetch(Function2 pairMapper, Continuation continuationImpl2);
}
