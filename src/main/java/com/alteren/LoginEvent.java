package com.alteren;

/**
 * What the login screen is told to show next (LoginViewModel.loginState, handled by
 * CaseDispatcher kind 15): a LoginState step, or the studios or accounts to choose from.
 */
public interface LoginEvent {
}
