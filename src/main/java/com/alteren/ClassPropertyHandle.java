package com.alteren;

/**
 * A PropertyHandle bound to a class, as RuleSet binds its one rule to itself.
 */
public final class ClassPropertyHandle implements PropertyHandle {
    public final Class owner;

    public ClassPropertyHandle(Class owner) {
        this.owner = owner;
    }
}
