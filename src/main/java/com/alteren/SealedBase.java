package com.alteren;

/** The base of DefaultSingleton, which adds no state to it. */
public abstract class SealedBase {
}
