package com.alteren;

public interface ViewStateHandler {
    boolean isActive();

    /**
     * Returns another handler, so handlers can be linked in a chain.
     */
    ViewStateHandler next();

    boolean addItem(StateItem data);

    boolean removeItem(StateItem data);

    void onItemAdded(StateItem data);

    boolean canHandle(StateItem data);

    void onItemRemoved(StateItem data);
}
