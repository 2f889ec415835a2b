/*
 * Runnable that, when run, hands its stored result code and payload to the onResult method of its
 * dispatcher's target, so the delivery can be queued and done later.
 */
package com.alteren;

import java.io.Serializable;

public final class DeferredCallback implements Runnable {

    public final Serializable payload;

    public final ResultDispatcher dispatcher;
    public final int code;

    public DeferredCallback(ResultDispatcher dispatcher, int code, Serializable payload) {
        this.dispatcher = dispatcher;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.dispatcher.target.onResult(this.code, this.payload);
    }
}
