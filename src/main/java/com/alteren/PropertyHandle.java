package com.alteren;

/**
 * One rule of a RuleSet; it declares no members.
 */
public interface PropertyHandle {
}
