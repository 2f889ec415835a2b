package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The suspend operation that a ContinuationWrapper2 frame re-enters on each resume.
 */
public interface SuspendingOperation {
    Object invoke(Object value, Continuation continuation);
}
