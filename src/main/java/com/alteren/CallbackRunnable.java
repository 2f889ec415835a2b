package com.alteren;

public final class CallbackRunnable implements Runnable {
    public final ResultListener target;
    public final ResultData argument;
    public final int kind;

    public CallbackRunnable(ResultListener callback, ResultData value, int kind) {
        this.kind = kind;
        this.target = callback;
        this.argument = value;
    }

    @Override
    public final void run() {
        // Both kinds call onResult with the same argument, so kind does not change what run does.
        switch (kind) {
            case 0:
                target.onResult(argument);
                return;
            default:
                target.onResult(argument);
                return;
        }
    }
}
