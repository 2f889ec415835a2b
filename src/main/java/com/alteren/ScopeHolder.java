package com.alteren;

/**
 * A holder of a scope that SharedDefaults extends; it declares no members.
 */
public interface ScopeHolder {
}
