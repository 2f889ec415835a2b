package com.alteren;

/**
 * The tag interface that MarkerInterface6 extends; it declares no members.
 */
public interface MarkerBase {
}
