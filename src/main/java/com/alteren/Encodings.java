/*
 * Holds the UTF-8 Charset, looked up once when the class loads.
 */
package com.alteren;

import java.nio.charset.Charset;

public abstract class Encodings {
    public static final Charset UTF8;

    static {
        final Charset charset = Charset.forName("UTF-8");
        UTF8 = charset;
    }
}
