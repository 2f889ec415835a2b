package com.alteren;

/**
 * The interface that ValueSource extends; it declares no members.
 */
public interface ValueContract {
}
