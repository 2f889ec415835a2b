package com.alteren;

/** A target that DragStateListener is asked about and told of; it declares nothing. */
public interface DragTarget {
}
