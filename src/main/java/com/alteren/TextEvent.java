package com.alteren;

/**
 * An error text to show.
 */
public final class TextEvent extends UiEvent {
    public final TextSource text;

    public TextEvent(TextSource text) {
        this.text = text;
    }
}
