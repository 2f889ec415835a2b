package com.alteren;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Has no members; loading the class only runs its static block.
 */
public final class WeakSetHolder {
    // Creates a weakly keyed set that is not kept anywhere.
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
