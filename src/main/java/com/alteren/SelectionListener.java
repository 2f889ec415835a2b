package com.alteren;

/**
 * onSelected passes the chosen value; onCleared reports that nothing is selected.
 */
public interface SelectionListener {
    void onSelected(int selection);

    void onCleared();
}
