package com.alteren;

import io.socket.client.Socket;

/**
 * Runnable whose body is chosen by kind: 23 opens the chat socket that sign-in prepared
 * (ResponseHandler).
 */
public final class BottomSettleRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public BottomSettleRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 23:
                ((Socket) this.owner).connect();
                return;
            default:
                throw new IllegalStateException("Unknown runnable kind " + this.kind);
        }
    }
}
