package com.alteren;

/**
 * The outcome of registering a client or a group to a class (RegisteredSuccess).
 */
public abstract class RegisterResult extends ClassDetailsResult {
}
