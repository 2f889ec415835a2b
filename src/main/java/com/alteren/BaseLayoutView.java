package com.alteren;

/**
 * The base of PlaceholderView; it holds nothing.
 */
public abstract class BaseLayoutView {
}
