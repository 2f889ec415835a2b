/*
 * An Okio Sink that passes write, flush, close and timeout unchanged to the wrapped sink;
 * subclasses may override any of these. Both delegate accessors return that same sink.
 */
package com.alteren;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink sink) {
        this.delegate = sink;
    }

    public final Sink _deprecated_delegate() {
        return delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    public final Sink delegate() {
        return delegate;
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime class, so a subclass named CountingSink prints as
        // CountingSink(delegate).
        return getClass().getSimpleName() + '(' + delegate + ')';
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        delegate.write(buffer, byteCount);
    }
}
