package com.alteren;

/**
 * Asks a class screen to show an error message (UiUpdateLambda kind 6).
 */
public final class ShowError extends ClassScreenEvent {
    public final TextSource message;

    public ShowError(TextSource message) {
        this.message = message;
    }
}
