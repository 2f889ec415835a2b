package com.alteren;

/**
 * Receives a click on one of the buttons of a ButtonsView (or of a dialog built on one).
 */
public interface DialogCallback {
    void onDialogButtonClicked(int previousOption, int newOption);
}
