package com.alteren;

/** The item of an ItemKey, compared by its own equals and hashCode. */
public interface ItemDescriptor {
}
