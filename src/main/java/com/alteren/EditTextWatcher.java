package com.alteren;

import android.text.Editable;

import androidx.annotation.NonNull;

/**
 * Passes edit text changes to the host's end icon delegate.
 */
public final class EditTextWatcher extends SimpleTextWatcher {
  public final EndIconLayout host;
  public EditTextWatcher(@NonNull EndIconLayout editTextInputLayout) {
    this.host = editTextInputLayout;
  }

  @Override
  public final void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
    // The delegate is fetched on every call, so a replaced delegate takes effect at once.
    EndIconBehavior delegate = host.getEndIconDelegate();
    delegate.beforeEditTextChanged();
  }

  @Override
  public final void afterTextChanged(@NonNull Editable s) {
    EndIconBehavior delegate = host.getEndIconDelegate();
    delegate.afterEditTextChanged();
  }
}
