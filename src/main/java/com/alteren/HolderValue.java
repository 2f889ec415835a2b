package com.alteren;

/**
 * A value that SuspendLambdaInvoker hands to a LiveDataHolder; it declares no members.
 */
public interface HolderValue {
}
