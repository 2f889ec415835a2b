package com.alteren;

/** The policy kinds of DefaultsHolder: the default one is all it names. */
public enum PolicyKind {
    DEFAULT
}
