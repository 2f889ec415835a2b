/*
 * Holds a static one-element array whose only rule is a ClassPropertyHandle for RuleSet itself.
 */
package com.alteren;

public final class RuleSet {
    public static final PropertyHandle[] rules;

    static {
        ClassPropertyHandle handle = new ClassPropertyHandle(RuleSet.class);
        rules = new PropertyHandle[] {
                handle
        };
    }
}
