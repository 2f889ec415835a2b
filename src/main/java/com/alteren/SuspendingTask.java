package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that the SuspendContinuation and SuspendContinuation4 frames re-enter on each
 * resume, with or without a leading argument.
 */
public interface SuspendingTask {
    Object execute(Continuation continuation);

    Object execute(Object value, Continuation continuation);
}
