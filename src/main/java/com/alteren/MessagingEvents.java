/*
 * Shared single Firebase ObjectEncoder. Loading the class builds a field descriptor, and encode
 * throws for every input: null or otherwise.
 */
package com.alteren;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class MessagingEvents implements ObjectEncoder {
    public static final MessagingEvents INSTANCE = new MessagingEvents();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
