package com.alteren;

import java.util.Arrays;

import io.socket.emitter.Emitter;

/**
 * Listener of the chat socket opened after sign-in (ResponseHandler); kind tells the event:
 * 0 connect_error, 1 error, 2 twilio/instructor-connected, 3 twilio/room-completed,
 * 4 chat/room-new-message, 5 chat/room-created. Each is written to the app's log.
 */
public final class SocketEventListener implements Emitter.Listener {
    private static final String[] EVENTS = {"connect_error", "error", "twilio/instructor-connected", "twilio/room-completed", "chat/room-new-message", "chat/room-created"};

    public final int kind;

    public SocketEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void call(Object... args) {
        AppLog.forest.debug("socket %s %s", EVENTS[this.kind], Arrays.toString(args));
    }
}
