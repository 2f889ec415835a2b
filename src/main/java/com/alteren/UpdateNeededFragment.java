package com.alteren;

import android.os.Parcelable;

/**
 * The screen asking to update the app; while it is shown, BaseActivity ignores the back button.
 */
public class UpdateNeededFragment extends ModelFragment<Parcelable> {
}
