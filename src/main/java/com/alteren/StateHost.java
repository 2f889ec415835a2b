package com.alteren;

import androidx.fragment.app.Fragment;

/**
 * A screen that hands itself out as the Fragment that owns its lifecycle.
 */
public interface StateHost {
    Fragment asFragment();
}
