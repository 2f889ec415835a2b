package com.alteren;

/**
 * The parent entry that a ParentRef links to; it declares no members.
 */
public interface ParentEntry {
}
