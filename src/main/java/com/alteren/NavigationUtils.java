package com.alteren;

import androidx.fragment.app.Fragment;

import com.alteren.ui.base.BaseActivity;

/**
 * Navigation helpers of the screens.
 */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** Goes back one screen in the hosting BaseActivity; does nothing without one. */
    public static void navigateBack(Fragment fragment) {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).navigateBack();
        }
    }
}
