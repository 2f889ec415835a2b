package com.alteren;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Hands back its data as it is, with nothing to rewind or clean up (Glide's package-private
 * DataRewinderRegistry.DefaultRewinder).
 */
public final class PassthroughRewinder implements DataRewinder {
    public final Object data;

    public PassthroughRewinder(Object data) {
        this.data = data;
    }

    @Override
    public final Object rewindAndGet() {
        return this.data;
    }

    @Override
    public final void cleanup() {
    }
}
