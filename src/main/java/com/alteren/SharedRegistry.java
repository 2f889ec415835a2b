package com.alteren;

/** The registry of which GlobalHolder holds the one instance; nothing reads it yet. */
public final class SharedRegistry {
}
