/*
 * Adapts an in-memory okio Buffer or a file stream to the OutputStream API so callers can write
 * through one type. Single bytes and array ranges go straight to the held sink with no buffering
 * of their own, and flush forwards only when a file stream is held.
 */
package com.alteren;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

/**
 * Wraps an okio Buffer (mode 0) or a FileOutputStream (mode 1) as an OutputStream. The constructor fixes
 * mode, and every method switches on it to pick the target.
 */
public final class SinkOutputStream extends OutputStream {
    public final int mode;
    /**
     * Held as Object; each method casts it according to mode, and the two constructors keep the
     * two in step.
     */
    public final Object sink;

    public SinkOutputStream(Buffer peek) {
        this.mode = 0;
        this.sink = peek;
    }

    private final void releaseResources() {
    }

    private final void resetBuffer() {
    }

    private final void markClosed() {
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        int mode = this.mode;
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        // The Buffer is in memory, so there is nothing to push in mode 0.
        switch (this.mode) {
            case 0:
                return;
            default:
                ((FileOutputStream) this.sink).flush();
                return;
        }
    }

    public final String toString() {
        switch (this.mode) {
            case 0:
                // Shows the Buffer's own text followed by ".outputStream()"; mode 1 falls back to
                // the default class-and-hash form.
                return ((Buffer) this.sink) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        // Only the low eight bits of i are written in both modes, so write(0x141) stores the byte
        // 0x41.
        switch (this.mode) {
            case 0:
                ((Buffer) this.sink).writeByte(i);
                return;
            default:
                ((FileOutputStream) this.sink).write(i);
                return;
        }
    }

    public SinkOutputStream(FileOutputStream fileOutputStream) {
        this.mode = 1;
        this.sink = fileOutputStream;
    }

    @Override // java.io.OutputStream
    public void write(byte[] b) throws IOException {
        // Only mode 1 overrides whole-array writes. In mode 0, OutputStream.write(byte[]) forwards
        // to write(b, 0, b.length), which reaches Buffer.write.
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(b, "b");
                ((FileOutputStream) this.sink).write(b);
                return;
            default:
                super.write(b);
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] data, int i, int i2) throws IOException {
        // i is the start offset and i2 the byte count. They are not checked here, so bad ranges
        // fail in the target's own checks. The null check names the parameter "data" in mode 0 and
        // "bytes" in mode 1.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "data");
                ((Buffer) this.sink).write(data, i, i2);
                return;
            default:
                Intrinsics.checkNotNullParameter(data, "bytes");
                ((FileOutputStream) this.sink).write(data, i, i2);
                return;
        }
    }
}
