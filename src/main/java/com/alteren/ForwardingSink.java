package com.alteren;

import java.io.IOException;

/**
 * Every call goes straight to the sink given at construction; subclasses override single methods
 * to intercept data.
 */
public abstract class ForwardingSink implements o00 {
    private final o00 delegate;

    public ForwardingSink(o00 sink) {
        this.delegate = sink;
    }

    /**
     * Returns the same object as delegate().
     */
    public final o00 _deprecated_delegate() {
        return delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }

    public final o00 delegate() {
        return delegate;
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public t40 timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + delegate + ')';
    }

    @Override
    public void write(Sa buffer, long byteCount) throws IOException {
        delegate.write(buffer, byteCount);
    }
}
