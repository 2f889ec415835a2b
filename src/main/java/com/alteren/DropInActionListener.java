package com.alteren;

/**
 * Listener that a screen keeps for the option list sheet it opened (ModelFragment.resultListener):
 * told when an option is selected, and when an option row is clicked.
 */
public interface DropInActionListener {
    void onOptionSelected(FormOption option);

    default void onOptionClicked(FormOption option) {
    }
}
