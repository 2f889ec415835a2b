package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that a SuspendContinuation2 frame re-enters (an obfuscated
 * class that nothing else in the app names).
 */
public interface SZ {
    Object a(Object obj, Continuation continuation);
}
