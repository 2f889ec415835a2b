/*
 * Writes one line to a PrintStream when kind is 0, and otherwise to a PrintWriter.
 */
package com.alteren;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends PrintTarget {
    public final int kind; // 0 PrintStream, 1 PrintWriter
    public final Object stream;

    public LinePrinter(final int kind, final Object stream) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public void printLine(final String s) {
        switch (kind) {
            case 0: ((PrintStream)stream).println(s); break;
            // Any kind other than 0 casts stream to PrintWriter, so stream must match kind or the
            // cast throws.
            default: ((PrintWriter)stream).println(s); break;
        }
    }
}
