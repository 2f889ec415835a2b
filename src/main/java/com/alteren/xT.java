package com.alteren;

/**
 * The flow that a SuspendContinuation2 frame keeps across a suspension (an obfuscated type that
 * the first commit names only there); it declares no members.
 */
public interface xT {
}
