package com.alteren;

/**
 * The injector that Hilt generates for LoginFragment: the fragment component implements it.
 * LoginFragment has no injected fields, so BaseHiltFragment only checks the component's type.
 */
public interface LoginFragment_GeneratedInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
