package com.alteren;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that a ContinuationWrapper frame re-enters (an obfuscated
 * class that the first commit names only there).
 */
public interface bp {
    Object a(Object obj, Continuation continuation);
}
