/*
 * Subclass of FragmentEffect that passes both constructor arguments to its superclass and adds
 * nothing else.
 */
package com.alteren;

public final class IntentReceiver extends FragmentEffect {

    public IntentReceiver(Object first, Object second) {
        super(first, second);
    }
}
