package com.alteren;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/** Logs that the chat socket opened after sign-in (ResponseHandler) is connected. */
public final class SocketConnectListener implements Emitter.Listener {
    public final Socket socket;

    public SocketConnectListener(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object... args) {
        AppLog.forest.debug("socket connected %s", this.socket.id());
    }
}
