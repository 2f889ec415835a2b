package com.alteren;

import com.alteren.admin.R;

/**
 * The buttons of LoginFragment's reset password flow: kind 0 sends the code typed in otpEt for
 * checking, kind 1 sets the new password once both fields hold the same text.
 */
public final class ButtonsViewClickListener implements DialogCallback {
    public final LoginFragment fragment;
    public final ForgotPasswordBinding binding;
    public final int kind;

    public ButtonsViewClickListener(LoginFragment fragment, ForgotPasswordBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onDialogButtonClicked(int previousOption, int newOption) {
        this.fragment.hideKeyboard();
        if (this.kind == 0) {
            this.fragment.getViewModel().validateOtp(this.binding.otpEt.getText().toString());
            return;
        }
        String password = this.binding.newPassEt.getText().toString();
        if (password.length() == 0 || !password.equals(this.binding.newPassConfirmEt.getText().toString())) {
            this.fragment.showError(this.fragment.getString(R.string.Passwords_do_not_match));
            return;
        }
        this.fragment.getViewModel().resetPassword(password);
    }
}
