package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The suspend handler that a SuspendResultState frame re-enters on each resume.
 */
public interface SuspendingHandler {
    Object handle(Object first, Object second, Continuation continuation);
}
