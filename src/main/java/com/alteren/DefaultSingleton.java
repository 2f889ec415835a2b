/*
 * Single shared instance of a SealedBase subtype, reached through INSTANCE.
 */
package com.alteren;

public final class DefaultSingleton extends SealedBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
