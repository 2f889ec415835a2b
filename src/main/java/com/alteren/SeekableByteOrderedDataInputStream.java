/*
 * Adds backward seeking to the ts stream by marking the underlying stream b at its start and
 * resetting to it when the target is below counter d.
 */
package com.alteren;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ts {
    public SeekableByteOrderedDataInputStream(byte[] bArray) {
        super(bArray);
        // Marking with Integer.MAX_VALUE keeps the start reachable however far the stream is read.
        b.mark(Integer.MAX_VALUE);
    }

    // Seeks to an absolute position, rewinding to the marked start when moving backwards.
    public final void c(long j) throws IOException {
        int position = d;
        // Example: at 100, seeking 40 resets, zeroes d and passes 40 to a; at 40, seeking 100
        // passes 60.
        if (position > j) {
            d = 0;
            b.reset();
        }

        a((int)(j - d));
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Streams without mark support are rejected because backward seeks depend on reset.
        if (inputStream.markSupported()) {
            b.mark(Integer.MAX_VALUE);
        } else {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
    }
}
