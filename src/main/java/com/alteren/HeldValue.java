package com.alteren;

/**
 * The value that a ValueHolder holds; it declares no members.
 */
public interface HeldValue {
}
