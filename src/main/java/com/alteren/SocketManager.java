package com.alteren;

/** Holder of the chat socket that sign-in opens (ResponseHandler). */
public final class SocketManager {
    public static final SocketManager INSTANCE = new SocketManager();

    private SocketManager() {
    }
}
