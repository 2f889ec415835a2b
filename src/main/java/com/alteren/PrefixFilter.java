/*
 * Filename filter whose mode picks the required name prefix; any mode other than 0, 1 or 2 also
 * rejects names ending in an underscore.
 */
package com.alteren;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final int mode;

    public PrefixFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.mode) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                return name.startsWith("event");
            // Same prefix as mode 2, but names ending with "_" are excluded.
            default:
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
