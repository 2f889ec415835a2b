package com.alteren;

/**
 * The flow that a SuspendContinuation2 frame keeps across a suspension (an obfuscated type that
 * nothing else in the app names); it declares no members.
 */
public interface xT {
}
