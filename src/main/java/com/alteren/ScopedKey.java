package com.alteren;

/**
 * Built only through this constructor, baseKey is never itself a ScopedKey.
 */
public final class ScopedKey implements Dj {
    public final ArityLambda scope;

    public final Dj baseKey;

    public ScopedKey(Dj baseKey, nx scope) {
        this.scope = (ArityLambda)scope;

        Dj dj;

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
