package com.alteren;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model that every screen creates on construction, so it outlives the
 * screens.
 */
public final class SharedViewModel extends ViewModel {
}
