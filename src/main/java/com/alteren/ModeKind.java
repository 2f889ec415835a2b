package com.alteren;

/** The mode kinds of DefaultsHolder: the default one is all it names. */
public enum ModeKind {
    DEFAULT
}
