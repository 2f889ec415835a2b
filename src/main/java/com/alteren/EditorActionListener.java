package com.alteren;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's done action in LoginFragment's password field presses the sign-in button. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordBinding binding;

    public EditorActionListener(ForgotPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return this.binding.loginButton.performClick();
    }
}
