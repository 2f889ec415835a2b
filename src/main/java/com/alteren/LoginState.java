package com.alteren;

/**
 * Steps of the login screen: HIDE_ALL while signing in with the saved account, the reset
 * password flow (code sent, code accepted, password changed), and COMPLETED once the sign-in
 * chain has filled the session (the activity then shows the home screen); SHOW_ALL brings back
 * what HIDE_ALL hid when the saved account is refused.
 */
public enum LoginState implements LoginEvent {
    HIDE_ALL,
    OTP_REQUESTED,
    OTP_VALIDATED,
    PASSWORD_CHANGED,
    COMPLETED,
    SHOW_ALL
}
