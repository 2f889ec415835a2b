package com.alteren;

/** The marker type that ContentRectProvider extends; it declares nothing. */
public interface ContentAware {
}
