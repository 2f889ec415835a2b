package com.alteren;

/**
 * Creates the row view for a view type of a ModelRecyclerAdapter.
 */
public interface ViewFactory {
    ModelView<?> createView(int viewType);
}
