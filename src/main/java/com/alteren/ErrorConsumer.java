package com.alteren;

/**
 * Base for callbacks that receive failures through onError.
 */
public abstract class ErrorConsumer implements zJ, nx {
    abstract public void onError(Throwable err);
}
