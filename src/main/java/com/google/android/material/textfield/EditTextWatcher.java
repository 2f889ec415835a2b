/*
 * Forwards the before- and after-text-change callbacks to the host's end icon delegate. The
 * delegate is fetched again on every callback, so a replaced delegate receives later events.
 */
package com.google.android.material.textfield;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.google.android.material.internal.TextWatcherAdapter;

public final class EditTextWatcher extends TextWatcherAdapter {
  public final EndCompoundLayout host;
  public EditTextWatcher(@NonNull EndCompoundLayout editTextInputLayout) {
    this.host = editTextInputLayout;
  }

  @Override
  public final void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
    EndIconDelegate delegate = host.getEndIconDelegate();
    // The host must already have a delegate, because the returned value is called without a null
    // check.
    delegate.beforeEditTextChanged(s, start, count, after);
  }

  @Override
  public final void afterTextChanged(@NonNull Editable s) {
    EndIconDelegate delegate = host.getEndIconDelegate();
    delegate.afterEditTextChanged(s);
  }
}
