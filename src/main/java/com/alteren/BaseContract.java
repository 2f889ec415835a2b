package com.alteren;

/**
 * The interface that ObserverContract extends; it declares no members.
 */
public interface BaseContract {
}
