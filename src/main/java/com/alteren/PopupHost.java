package com.alteren;

/**
 * The owner of a popup that a PopupDismissListener tells of each dismissal (AppCompat's
 * MenuPopupHelper, whose onDismiss is protected).
 */
public interface PopupHost {
    void onPopupDismissed();
}
