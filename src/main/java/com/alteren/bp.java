package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that a ContinuationWrapper frame re-enters (an obfuscated
 * class that nothing else in the app names).
 */
public interface bp {
    Object a(Object obj, Continuation continuation);
}
