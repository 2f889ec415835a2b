package com.alteren;

/**
 * Steps of the login screen: HIDE_ALL while signing in with the saved account, then the reset
 * password flow (code sent, code accepted, password changed).
 */
public enum LoginState implements LoginEvent {
    HIDE_ALL,
    OTP_REQUESTED,
    OTP_VALIDATED,
    PASSWORD_CHANGED
}
