package com.alteren;

/**
 * Adds nothing to BaseLayoutView.
 */
public final class PlaceholderView extends BaseLayoutView {
}
