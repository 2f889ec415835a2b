package com.alteren;

public final class MessagingEvents implements fK {
    public static final MessagingEvents INSTANCE = new MessagingEvents();

    static {
        // Runs once at class load, after INSTANCE has already been created.
        zt.a("messagingClientEventExtension");
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
