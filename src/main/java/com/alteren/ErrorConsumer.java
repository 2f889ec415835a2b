/*
 * A base for Kotlin one-argument callbacks that also accept a failure through onError.
 */
package com.alteren;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.NotCompleted;

public abstract class ErrorConsumer implements Function1, NotCompleted {
    abstract public void onError(Throwable err);
}
