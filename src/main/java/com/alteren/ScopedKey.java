/*
 * A coroutine context key pairing a scope function with a base key. Each instance stores an
 * already flattened base, so the stored base is never itself a ScopedKey.
 */
package com.alteren;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScopedKey implements Key {
    public final Lambda scope;

    public final Key baseKey;

    public ScopedKey(Key baseKey, Function1 scope) {
        // The cast throws ClassCastException unless the function is a Kotlin Lambda.
        this.scope = (Lambda)scope;

        Key dj;

        // Nested keys collapse onto the outermost base key
        if (baseKey instanceof ScopedKey) {
            dj = ((ScopedKey)baseKey).baseKey;
        }
        else {
            dj = baseKey;
        }

        this.baseKey = dj;
    }
}
