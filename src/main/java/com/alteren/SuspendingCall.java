package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The suspend call that a ResumingContinuation frame re-enters on each resume.
 */
public interface SuspendingCall {
    Object run(Object value, Continuation continuation);
}
